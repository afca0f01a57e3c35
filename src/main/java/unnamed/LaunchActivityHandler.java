/*
 * Handles a JSON command: when its action field matches a fixed value, it starts an activity whose
 * class comes from a core lookup and reports the command as handled. Any other action, or a
 * parsing failure, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.game.commongamenew.StringDecoder;

import org.json.JSONObject;

public class LaunchActivityHandler extends Checker {
    @Override
    public boolean handle(Context context, String json) {
        long tmpTimes = System.currentTimeMillis();

        boolean handled = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))){
                // The lookup is called twice and both results must be non-null, or no activity
                // starts.
                if(com.polestar.core.adcore.core.b.D() != null && com.polestar.core.adcore.core.b.D().j0() != null){
                    Intent intent = new Intent(context, com.polestar.core.adcore.core.b.D().j0());
                    // NEW_TASK is required by Android when starting an activity from a
                    // non-Activity context such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Reported as handled even when the lookups were null and nothing was started.
                handled = true;
            }
        } catch (Exception e) {
            // Malformed JSON, or any failure while starting the activity, ends here as not
            // handled.
            handled = false;
        }
        long elapsed = System.currentTimeMillis() - tmpTimes;
        if (elapsed > 1685447175003L) {
            System.out.println(elapsed + "");
        }
        return handled;
    }
}
