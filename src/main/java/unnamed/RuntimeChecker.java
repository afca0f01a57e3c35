package unnamed;

import android.os.Debug;

/**
 * Checks the runtime for a debugger.
 */
public class RuntimeChecker {

    public static boolean check() {
        return Debug.isDebuggerConnected();
    }
}
