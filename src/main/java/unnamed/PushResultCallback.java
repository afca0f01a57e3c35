/*
 * Forwards a result code to the ResultListener as a NamedValue, paired with the value returned by
 * com.vivo.push.juejin.yongshi(context).kaituozhe().
 */
package unnamed;

import android.content.Context;

final class PushResultCallback implements com.vivo.push.huojian {
    final PushClientHelper helper;
    final ResultListener callback;
    final Context context;

    PushResultCallback(PushClientHelper helper, ResultListener callback, Context context) {
        this.helper = helper;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void huren(int code) {
        this.callback.onResult(new NamedValue(code, com.vivo.push.juejin.yongshi(this.context).kaituozhe()));
    }
}
