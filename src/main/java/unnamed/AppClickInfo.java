package unnamed;

import com.polestar.core.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * A click on a download ad: the package that it installs, when, and the ad's statistics.
 */
public class AppClickInfo {
    private final String packageName;
    private final long clickTime;
    final StatisticsAdBean statisticsBean;

    public AppClickInfo(String packageName, long clickTime, StatisticsAdBean statisticsBean) {
        this.packageName = packageName;
        this.clickTime = clickTime;
        this.statisticsBean = statisticsBean;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }
}
