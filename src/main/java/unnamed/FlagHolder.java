/*
 * Holds a public active flag that dispatchStart sets and dispatchEnd clears; overrides must call
 * super to keep it updated.
 */
package unnamed;

import androidx.annotation.CallSuper;

public abstract class FlagHolder {
    public boolean active = false;

    @CallSuper
    public void dispatchStart(String tag) {
        active = true;
    }

    public boolean isActive() {
        return false;
    }

    @CallSuper
    public void dispatchEnd() {
        active = false;
    }
}
