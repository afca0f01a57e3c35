package unnamed;

final class SendTask implements Runnable {

    final PushPayload payload;
    final Command6Task task;

    SendTask(Command6Task command, PushPayload message) {
        task = command;
        payload = message;
    }

    @Override
    public final void run() {
        task.listener.onMessage(task.context, payload.getMessageId(), payload.getContent());
    }
}
