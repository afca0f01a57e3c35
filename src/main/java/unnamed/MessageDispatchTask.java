/*
 * Runs on a thread or executor, reporting a delivered push to the session's callback with the
 * session's context: the alias first, only when non-empty, then the status and data.
 */
package unnamed;

import android.text.TextUtils;

final class MessageDispatchTask implements Runnable
{
    final PushSession sender;
    final String alias;
    final PushPayload message;

    MessageDispatchTask(PushSession sender, String alias, PushPayload message)
    {
        this.sender = sender;
        this.alias = alias;
        this.message = message;
    }

    @Override
    public final void run()
    {
        // An empty or null alias skips the alias callback, but the result below is still
        // delivered.
        if (!TextUtils.isEmpty(alias))
        {
            sender.callback.onAlias(sender.context, alias);
        }

        sender.callback.onResult(sender.context, message.getStatus(),
                message.getData());
    }
}
