/*
 * When run, hands one PushPayload's message id and content, together with the Command3Task's
 * context, to that task's listener.
 */
package unnamed;

final class SendTask implements Runnable {

    final PushPayload payload;
    final Command3Task task;

    SendTask(Command3Task command, PushPayload message) {
        task = command;
        payload = message;
    }

    @Override
    public final void run() {
        task.listener.onMessage(task.context, payload.getMessageId(), payload.getContent());
    }
}
