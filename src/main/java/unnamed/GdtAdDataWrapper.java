package unnamed;

import com.polestar.core.adcore.ad.view.style.qishi;

/**
 * GDT's native ad data, as the framework renders it.
 */
public class GdtAdDataWrapper extends qishi {
    private final qishi adData;

    public GdtAdDataWrapper(qishi adData) {
        this.adData = adData;
    }
}
