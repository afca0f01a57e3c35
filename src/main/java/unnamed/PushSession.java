package unnamed;

import android.content.Context;

/**
 * The task of push command 10: the state and data of the app's session with the push service go to the app.
 */
final class PushSession extends PushCommandTask {
    final PushMessageCallback callback = PushClientHelper.getCallback();
    final Context context = AppContext.getContext();

    PushSession(com.vivo.push.a command) {
        super(command);
    }

    @Override
    protected void processCommand(com.vivo.push.a command) {
        if (callback == null || !(command instanceof ResultCommand)) {
            return;
        }
        ResultCommand result = (ResultCommand) command;
        PushPayload payload = new PushPayload(result.getMessageId(), null, result.getResult(), result.getData());
        com.vivo.push.kaierteren.leiting(new MessageDispatchTask(this, null, payload));
    }
}
