package unnamed;

import com.polestar.core.adcore.ad.view.style.kaituozhe;

/**
 * A rendered GDT native ad, as the framework shows it.
 */
public class GdtRenderWrapper extends kaituozhe {
    private final kaituozhe adData;

    public GdtRenderWrapper(kaituozhe adData) {
        this.adData = adData;
    }
}
