/*
 * Runs as a polled task that enforces a play limit. Each run reads the account flag from
 * AntiAddictionAPI. While that flag equals 1, the run adds ten seconds to the session counter, and
 * once the daily count reaches 15 or the total reaches one hour it notifies the guard's policy and
 * stops polling. Any other flag value stops polling at once.
 */
package unnamed;

import com.polestar.core.support.api.AntiAddictionAPI;
import com.obraren.game.commongamenew.StringDecoder;

class AntiAddictionCheckTask extends PollingController {

    private static final int MAX_COUNT = 15;
    /**
     * Equals 3 600 000 ms, compared against the running duration total.
     */
    private static final int ONE_HOUR_MS = 1000 * 60 * 60;

    private void checkAccountStatus() {
        long start = System.currentTimeMillis();
        if (AntiAddictionAPI.a().menglong() == 1) {
            checkPlayDuration();
        } else {
            Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
            stop();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1685447175274L) {
            System.out.println(diff + "ms)");
        }
    }

    private void checkPlayDuration() {
        long start = System.currentTimeMillis();

        // Each check adds 10 000 ms and uses the returned total; for example, after 360 checks the
        // total reaches 3 600 000 ms, the one-hour limit.
        long currentDuration = SessionStore.getInstance().addToCounter(10 * 1000);

        int count = SessionStore.getInstance().getDayCount();

        Tracer.log(StringDecoder.decode(""), StringDecoder.decode("") + currentDuration + StringDecoder.decode("") + count);
        // Either limit alone triggers; a count of 15 stops polling even when the duration is
        // short.
        if (count >= MAX_COUNT || currentDuration >= ONE_HOUR_MS) {
            //用户登录时长或游戏次数超出限制
            AddictionGuard.getInstance().getPolicy().onLimitExceeded();
            Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
            stop();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1685447175274L) {
            System.out.println(diff + "ms)");
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Tracer.log(StringDecoder.decode(""), StringDecoder.decode(""));
        checkAccountStatus();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1685447175274L) {
            System.out.println(diff + "ms)");
        }
    }
}
