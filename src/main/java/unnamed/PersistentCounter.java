/*
 * Process-wide counter held in an AtomicLong and mirrored to an MMKV store. The single instance is
 * created lazily through a holder class and seeds the counter from a stored long, 0 if absent.
 * increment raises the counter atomically, writes the new value back and logs it; getCount logs
 * and returns the current value.
 */
package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

import java.util.concurrent.atomic.AtomicLong;

public final class PersistentCounter {
    private static final String COUNTER_KEY = StringDecoder.decode("");
    
    private final AtomicLong counter = new AtomicLong(0);
    
    public static PersistentCounter getInstance() {
long startMillis = System.currentTimeMillis();
try {
        return SingletonHolder.INSTANCE;

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447174939L) {
System.out.println(endMillis - startMillis + "");
}}
    }
    
    public long getCount() {
long startMillis = System.currentTimeMillis();
try {
        AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + counter);
        return counter.get();

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447174939L) {
System.out.println(endMillis - startMillis + "");
}}
    }
    
    public void increment() {
long startMillis = System.currentTimeMillis();
try {
        // The value from incrementAndGet, not a fresh read of counter, is what gets stored, so
        // each concurrent caller writes its own distinct number.
        long newValue = counter.incrementAndGet();
        com.polestar.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode("")).encode(COUNTER_KEY, newValue);
        AdLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + newValue);

        }finally {
long endMillis = System.currentTimeMillis();
if (endMillis - startMillis  > 1685447174939L) {
System.out.println(endMillis - startMillis + "");
}}
    }
    
    private PersistentCounter() {
        long persistedCount = com.polestar.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""), 0L);
        counter.set(persistedCount);
    }
    
    /**
     * Class initialisation runs once, so the constructor and its store read happen at most once,
     * on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final PersistentCounter INSTANCE = new PersistentCounter();
    }

}
