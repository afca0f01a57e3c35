/*
 * Handles a JSON payload by reading a target field. When that field equals a decoded constant, it
 * launches the withdraw activity through the ISupportService returned by huren and reports the
 * payload as handled. Any other target, or a missing or empty one, returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.base.services.ISupportService;

import org.json.JSONObject;

public class SeedChecker extends Checker {

    @Override
    public boolean handle(Context context, String data) {
        long timeStart = System.currentTimeMillis();
        boolean handled = false;
        try {
            // Malformed or null data throws here. The catch block below swallows it, and the
            // method returns false.
            JSONObject jsonObject = new JSONObject(data);
            String target = jsonObject.optString(com.obraren.game.commongamenew.StringDecoder.decode(""));
            // Skips the comparison when the field is absent, because optString then returns an
            // empty string.
            if (!TextUtils.isEmpty(target)){
                if (target.equals(com.obraren.game.commongamenew.StringDecoder.decode(""))){
                    com.polestar.core.base.services.huren.huren(ISupportService.class).launchWithdrawActivity(context);
                    handled = true;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        long n = System.currentTimeMillis();
        long interval = n - timeStart;
        if (interval > 1685447175003L) {
            System.out.println(interval + "");
        }
        return handled;
    }
}
