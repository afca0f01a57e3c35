/*
 * Single-method callback that performs an action and returns a boolean.
 */
package unnamed;

public interface BooleanAction {
    boolean run();
}
