/*
 * Callback that receives one result of type R via onResult.
 */
package unnamed;

public interface ResultCallback2<R> {
    void onResult(R result);
}
