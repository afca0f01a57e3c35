package unnamed;

import java.util.List;

public class TimedCalls {

    public static int timedQuery(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis();
        int result = CallTarget.getInstance().acquire(first, second, third, firstFlag, secondFlag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
        return result;
    }

    public static void timedUpdate(String first, String second, String third, int count, String fourth) {
        long startTime = System.currentTimeMillis();
        CallTarget.getInstance().confirmPending(first, second, third, count, fourth);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }

    }

    public static void timedDelete(String first, String second, String third) {
        long startTime = System.currentTimeMillis();
        CallTarget.getInstance().markPending(first, second, third);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
    }

    public static void timedUpdateLabels(int first, int second, int third, List<String> tmpLabels) {
        long startTime = System.currentTimeMillis();
        CallTarget.getInstance().updateLabels(first, second, third, tmpLabels);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
    }
}
