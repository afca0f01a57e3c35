package unnamed;

import com.polestar.core.adcore.ad.loader.AdLoader;

/**
 * A plug-in of the ad requests: it is told of launches, requests and shown ads, each plug-in
 * taking the calls it needs.
 */
public interface AdRequester {

    /** Answers a plug-in's value. */
    interface Callback {
        void onResult(String value);
    }

    /** Told the new ARPU when it changes. */
    interface ArpuListener {
        void onArpuChanged(String arpu);
    }

    default int getCode() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

    default void increment(Callback callback) {
    }

    default void request(AdLoader adLoader, Callback callback) {
    }

    default void setArpuListener(ArpuListener listener) {
    }

    default void onAdShow(AdLoader loader, ArpuListener listener) {
    }
}
