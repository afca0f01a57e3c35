package unnamed;

/**
 * A download-ad click whose install is awaited; it expires a day after the click.
 */
public class PendingAppData {
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;
    private String packageName;
    private long clickTime;
    private String statisticsJson;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getStatisticsJson() {
        return statisticsJson;
    }

    public void setStatisticsJson(String statisticsJson) {
        this.statisticsJson = statisticsJson;
    }

    public boolean isExpired() {
        // The test is strictly greater: a click at T is still live at T + 86,400,000 and expired
        // one millisecond later, and an unset click time of 0 counts as expired.
        return System.currentTimeMillis() - clickTime > EXPIRE_MILLIS;
    }
}
