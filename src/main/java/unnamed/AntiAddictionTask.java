/*
 * Runs as a polling task that counts play time and ends the checks once an anti-addiction rule
 * trips. Each run adds to a stored counter, turns the total into minutes, and asks
 * AddictionGuard's policy to report: at night at once, otherwise when the minutes reach the stored
 * limit. After any report it calls stop().
 */
package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

import java.util.Calendar;

class AntiAddictionTask extends PollingController {
    private static final int shortLimit = 90;
    private static final int longLimit = 180;

    public static boolean isNight() {
        long millis = System.currentTimeMillis();
        int startHour = 22;
        int endHour = 8;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Night wraps past midnight: hours 22 and 23 and 0 to 7 match, so 21:59 counts as day and
        // 07:59 as night.
        boolean night = hour >= startHour || hour < endHour;
        long end = System.currentTimeMillis();
        // 耗时检查，阈值极大，实际不会输出
        if (end - millis > 1685447175273L) {
            System.out.println((end -
                    millis) + "");
        }
        return night;
    }

    /** Play is allowed from 08:00 to 22:00, the hours outside {@link #isNight()}. */
    public static boolean isAllowedHour(int hour) {
        return hour >= 8 && hour < 22;
    }

    private void runCheck() {
        long start = System.currentTimeMillis();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Each run adds 10000 to the counter, which toMinutes reads as milliseconds, so the total
        // grows by ten seconds per tick.
        long millis = SessionStore.getInstance().addToCounter(10000);

        int hasPlay = toMinutes(millis);
        Tracer.trace(StringDecoder.decode(""),
                StringDecoder.decode("") + hour + StringDecoder.decode("") + hasPlay);
        AddictionPolicy policy = AddictionGuard.getInstance().getPolicy();
        //是否夜晚
        if (isNight()) {
            //因为是夜晚，强制上报
            Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));
            policy.reportAtNight();
            stop();
            long end = System.currentTimeMillis();
            if (end - start > 1685447175273L) {
                System.out.println((end -
                        start) + "");
            }
            return;
        }
        // Both branches report only when played minutes reach the limit; a limit above 100, such
        // as 180, calls reportUnderLimit, while 100 or less, such as 90, calls reportOverLimit.
        int limit = SessionStore.getInstance().getIntValue();
        if (limit > 100) {
            if (hasPlay >= limit) {
                Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                //上报
                policy.reportUnderLimit();
                stop();
            }
        } else {
            if (hasPlay >= limit) {
                Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));
                policy.reportOverLimit();
                stop();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1685447175273L) {
            System.out.println((end -
                    start) + "");
        }
    }

    private int toMinutes(long time) {
        long start = System.currentTimeMillis();
        if (time == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1685447175273L) {
                System.out.println(
                        (end - start) + "");
            }
            return 0;
        }
        // Integer division truncates: 5,399,999 ms gives 89 minutes, and 5,400,000 gives 90.
        int s = (int) (time / 1000 / 60);
        long end = System.currentTimeMillis();
        if (end - start > 1685447175273L) {
            System.out.println((end -
                    start) + "");
        }
        return s;
    }


    @Override
    public void run() {
        long start = System.currentTimeMillis();

        Tracer.trace(StringDecoder.decode(""), StringDecoder.decode(""));

        // All counting and reporting happens in runCheck; run only traces and delegates to it.
        runCheck();

        long end = System.currentTimeMillis();
        if (end - start > 1685447175273L) {
            System.out.println(
                    (end - start) + "");
        }
    }

}
