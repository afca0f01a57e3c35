/*
 * Keeps a boolean flag in a PreferenceStore built from AdCoreConfig's context, read through
 * isEnabled and written through setEnabled. Each accessor times its store call and prints the
 * elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.polestar.core.adcore.core.AdCoreConfig;

public class FlagStore {

    private final PreferenceStore prefStore;

    public FlagStore() {
        // The context is fetched from AdCoreConfig once, when this FlagStore is built, and the
        // store keeps that context for all later reads and writes.
        prefStore = new PreferenceStore(AdCoreConfig.getContext(), com.obraren.game.commongamenew.StringDecoder.decode(""));
    }

    public boolean isEnabled() {
        final long startMillis = System.currentTimeMillis();
        // true is the default passed to the store for the read, so a flag that was never written
        // is expected to come back enabled.
        final boolean enabled = prefStore.getBoolean(com.obraren.game.commongamenew.StringDecoder.decode(""), true);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447175077L) {
            System.out.println(cost + "ms)");
        }
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        final long startMillis = System.currentTimeMillis();
        prefStore.putBoolean(com.obraren.game.commongamenew.StringDecoder.decode(""), enabled);
        final long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1685447175077L) {
            System.out.println(cost + "ms)");
        }
    }
}
