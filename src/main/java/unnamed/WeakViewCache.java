/*
 * Caches views by name through weak references, so cached views can still be garbage-collected,
 * after which a lookup returns null. Once clear runs, the map is set to null, and from then on put
 * does nothing and get always returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {
    private Map<String, WeakReference<? extends View>> cache = new HashMap<>();

    public void clear() {
        long now = System.currentTimeMillis();
        if(cache == null || cache.isEmpty()) {
            long dur = System.currentTimeMillis() - now;
            if(dur > 1685447174864L) {
                System.out.println(dur + "ms)");
            }
            return;
        }
        for(Map.Entry<String, WeakReference<? extends View>> entry : cache.entrySet()){
            WeakReference<? extends View> ref = entry.getValue();
            if(ref != null) {
                ref.clear();
            }
        }
        cache.clear();
        // Dropping the map leaves this instance unable to cache again, since no code path creates
        // a new map.
        cache = null;
		long dur = System.currentTimeMillis() - now;
		if(dur > 1685447174864L) {
			System.out.println(dur + "ms)");
		}
    }

    public <T extends View> void put(String name, T value) {
		long now = System.currentTimeMillis();
        if(cache == null) {
            long dur = System.currentTimeMillis() - now;
            if(dur > 1685447174864L) {
                System.out.println(dur + "ms)");
            }
            return;
        }
        WeakReference<? extends View> ref = cache.get(name);
        // A new reference is stored when none exists, the old view was collected, or a different
        // view is given; the same view keeps its existing reference.
        if (ref == null || ref.get() == null || ref.get() != value) {
            ref = new WeakReference<>(value);
            cache.put(name, ref);
        }
        long dur = System.currentTimeMillis() - now;
		if(dur > 1685447174864L) {
			System.out.println(dur + "ms)");
		}
    }

    public View get(String name) {
        long now = System.currentTimeMillis();
        if(cache == null) {
            long dur = System.currentTimeMillis() - now;
            if(dur > 1685447174864L) {
                System.out.println(dur + "ms)");
            }
            return null;
        }
        WeakReference<? extends View> ref = cache.get(name);
        // Null covers both an unknown name and a view that was garbage-collected.
        View value = ref == null ? null : ref.get();
		long dur = System.currentTimeMillis() - now;
		if(dur > 1685447174864L) {
			System.out.println(dur + "ms)");
		}
		return value;
    }
}
