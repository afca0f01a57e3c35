package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.polestar.core.adcore.web.CommonWebViewActivity;
import com.polestar.core.adcore.web.CommonWebViewStyle1Activity;
import com.polestar.core.base.common.ad.SceneAdPath;
import com.polestar.core.statistics.SceneAdUrlHelper;
import com.obraren.game.commongamenew.StringDecoder;

import org.json.JSONObject;

/**
 *   打开web
 */
public class WebUrlHandler extends Checker {

    @Override
    public boolean handle(Context context, String data) {
        
        long time = System.currentTimeMillis();
        boolean result = false;
        
        try {
            JSONObject object = new JSONObject(data);
            String type = object.optString(StringDecoder.decode(""));
            JSONObject value = object.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode("")) && value != null) {
                int openMode = value.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), openMode);
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                    String url = value.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), url);
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));

                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode(""), true));
                String adId = value.optString(StringDecoder.decode(""));
                String positionId = value.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), adId);
                intent.putExtra(StringDecoder.decode(""), positionId);
                SceneAdPath path = new SceneAdPath(adId,positionId);//设置scene层级参数
                String newUrl = SceneAdUrlHelper.appendSceneAdPath(url, path);
                intent.putExtra(StringDecoder.decode(""), newUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), value.optBoolean(StringDecoder.decode("")));

                WebIntentHelper.applyConfig(intent, value);

                WebIntentHelper.addExtra(intent, StringDecoder.decode(""), url);

                if (openMode == 1){
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), false);

                } else {
                    value.optString(StringDecoder.decode(""));
                    intent.setClass(context, CommonWebViewActivity.class);
                }

                context.startActivity(intent);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447175003L){
            System.out.println(diff + "");
        }
        return result;
    }
}
