package unnamed;

import android.content.Context;

/**
 * The task of push command 6: the command's message goes to the app.
 */
final class Command6Task extends PushCommandTask {
    final PushMessageCallback listener = PushClientHelper.getCallback();
    final Context context = AppContext.getContext();

    Command6Task(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected void processCommand(com.vivo.push.a command) {
        if (listener == null) {
            return;
        }
        long messageId = command instanceof BaseCommand ? ((BaseCommand) command).getMessageId() : -1;
        String content = command instanceof OnMessageCommand ? ((OnMessageCommand) command).getMessageText() : null;
        com.vivo.push.kaierteren.leiting(new SendTask(this, new PushPayload(messageId, content, 0, null)));
    }
}
