/*
 * Periodic task that checks one named event with EventVerifier.verify and reports to the verifier
 * after repeated failures.
 */
package unnamed;

public class EventVerifyTask extends PeriodicTask {
    public final EngineContext config;
    public int failCount = 0;
    public final String eventName;
    public final com.apm.applog.huren verifier;

    public EventVerifyTask(EngineContext engine, String eventName) {
        super(engine);
        this.eventName = eventName;
        this.config = engine;
        this.verifier = com.apm.applog.huren.a(engine.initConfig.huren());
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getInterval() {
        return 1000;
    }

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000};
    }

    /**
     * Counts consecutive failures and resets the count on success. The verifier hears false only
     * once the count exceeds 3, so failures one to three in a row are silent, and the fourth and
     * each later one call v0. Returns true whatever the outcome.
     */
    @Override
    public boolean doWork() {
        if(EventVerifier.verify(this.config, null, this.eventName)) {
            this.failCount = 0;
        } else {
            int count = this.failCount + 1;
            this.failCount = count;
            if(count > 3) {
                this.verifier.v0(false, this.eventName);
            }
        }
        return true;
    }
}
