/*
 * Overrides the PollingController hooks start, onResume, onPause and run with bodies that only
 * time themselves, so calling any of them changes no state of this object and starts no work.
 */
package unnamed;

public class TimedTask extends PollingController {

    @Override
    public void start() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds followed by "ms)" only when they exceed this fixed
        // constant; nothing runs between the two clock reads, and the other three hooks repeat the
        // same check.
        if (duration > 1685447175273L) {
            System.out.println((duration) + "ms)");
        }
    }

    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447175273L) {
            System.out.println((duration) + "ms)");
        }
    }


    @Override
    public void onPause() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447175273L) {
            System.out.println((duration) + "ms)");
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1685447175273L) {
            System.out.println((duration) + "ms)");
        }
    }
}
