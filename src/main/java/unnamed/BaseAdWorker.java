package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.SdkSettings;

import java.util.HashMap;

/**
 * The base of the Baidu ad workers: the request options, the price that Baidu gives as an eCPM level, and what
 * a lost auction tells Baidu.
 */
public abstract class BaseAdWorker extends AdLoader {
    /** Baidu's code of an auction lost to a higher price. */
    static final String LOSS_REASON_PRICE = "203";
    /** The style that the framework renders a native ad in. */
    protected int adStyle;

    public BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, adSource, positionConfigItem, adListener, params, tag);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return isBiddingMode();
    }

    /** The facts of the SDK's own ad object for the advertiser statistics. */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdObject();
    }

    protected RequestParameters.Builder createRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    /** Baidu's eCPM level is a price in cents, as text; the framework's price is per yuan. */
    protected double parseEcpmLevel(String ecpmLevel) {
        return TextUtils.isEmpty(ecpmLevel) ? 0 : Double.parseDouble(ecpmLevel) / 100;
    }

    /** Why the auction was lost, as Baidu's code: to the winner's higher price. */
    protected String getBiddingLossReason() {
        return LOSS_REASON_PRICE;
    }

    /** The winner's price (in cents) and network, as Baidu takes them with a loss. */
    protected HashMap<String, Object> buildBiddingLossInfo(AdLoader winner) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ecpm", (int) Math.round(winnerEcpm * 100));
        info.put("adn", winner != null && winner.getSource() != null ? AdnNameHelper.getAdnName(winner.getSource().getSourceType()) : "");
        return info;
    }

    protected void biddingECPMLoss(AdLoader winner) {
    }

    @Override
    public void biddingLoss(AdLoader winner, double winnerPrice) {
        super.biddingLoss(winner, winnerPrice);
        biddingECPMLoss(winner);
    }

    protected void debugToast(String msg) {
        if (SdkSettings.isDebugMode()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void destroy() {
    }
}
