package unnamed;

import android.content.Context;

/**
 * The app's side of the push client: it hands commands to the client with their tasks and hears their state.
 */
public final class PushClientHelper {
    private static PushMessageCallback callback;
    private final Context context;

    public PushClientHelper(Context context) {
        this.context = context;
    }

    public static void setCallback(PushMessageCallback pushMessageCallback) {
        callback = pushMessageCallback;
    }

    static PushMessageCallback getCallback() {
        return callback;
    }

    /** Runs the command's task through the push client; the listener hears the state. */
    public void send(com.vivo.push.a command, ResultListener listener) {
        com.vivo.push.juejin.yongshi(context).execute(command, CommandFactory.createResponse(command),
                new PushResultCallback(this, listener, context));
    }
}
