/*
 * Static wrappers that forward to the CallTarget singleton and time each call with the system
 * clock. The elapsed time is printed only when it exceeds a fixed constant. Arguments and results
 * pass through unchanged.
 */
package unnamed;

import java.util.List;

public class TimedCalls {

    public static int timedQuery(String slotId, String sceneSpace, String ruleGroupId, boolean commercial, boolean reject) {
        long startTime = System.currentTimeMillis();
        // Returns the acquire result unchanged; the timing after it does not alter it.
        int result = CallTarget.getInstance().acquire(slotId, sceneSpace, ruleGroupId, commercial, reject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
        return result;
    }

    public static void timedUpdate(String slotId, String sceneSpace, String ruleGroupId, int resultType, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Despite the wrapper's name, this forwards to confirmPending with the same five
        // arguments.
        CallTarget.getInstance().confirmPending(slotId, sceneSpace, ruleGroupId, resultType, errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }

    }

    public static void timedDelete(String slotId, String sceneSpace, String ruleGroupId) {
        long startTime = System.currentTimeMillis();
        // Despite the wrapper's name, this forwards to markPending, not to a removal call.
        CallTarget.getInstance().markPending(slotId, sceneSpace, ruleGroupId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
    }

    public static void timedUpdateLabels(int windowSeconds, int maxCount, int type, List<String> labels) {
        long startTime = System.currentTimeMillis();
        // All four label arguments go to updateLabels in the same order.
        CallTarget.getInstance().updateLabels(windowSeconds, maxCount, type, labels);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447174906L) {
            System.out.println(String.valueOf(elapsed));
        }
    }
}
