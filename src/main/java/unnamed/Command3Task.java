/*
 * Reads the push callback and app context when the task is built. If a callback exists, it wraps
 * the message command's id and text in a payload that a SendTask delivers through the push
 * library.
 */
package unnamed;

import android.content.Context;

/**
 * The task of push command 3 (OnMessage): the command's message goes to the app.
 */
final class Command3Task extends PushCommandTask {
    /**
     * Read once at construction, so a callback registered later is not seen by this task.
     */
    final PushMessageCallback listener = PushClientHelper.getCallback();
    final Context context = AppContext.getContext();

    Command3Task(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected void processCommand(com.vivo.push.a command) {
        if (listener == null) {
            return;
        }
        OnMessageCommand message = (OnMessageCommand) command;
        com.vivo.push.kaierteren.leiting(new SendTask(this, new PushPayload(message.getMessageId(), message.getMessageText(), 0, null)));
    }
}
