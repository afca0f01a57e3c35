package unnamed;

import android.content.Context;

/**
 * What the app hears from push: a message, the alias set, the state of an action.
 */
public interface PushMessageCallback {
    void onMessage(Context context, long messageId, String content);

    void onAlias(Context context, String alias);

    void onResult(Context context, int status, String data);
}
