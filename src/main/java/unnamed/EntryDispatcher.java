/*
 * Keeps a process-wide registry of CacheEntry objects keyed by their full entry string, and
 * forwards lifecycle calls to them by key. createEntry has to run first for a key: it reads an
 * expiry value out of the key itself and stores a new entry. Every other method only looks the key
 * up and, when an entry is found, calls the action of the same name on it. Each method also times
 * its own work with the wall clock and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.obraren.game.commongamenew.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class EntryDispatcher {

    /**
     * Static and shared by every method here; HashMap does no locking, so calls from several
     * threads must be coordinated by the caller. Code here only adds or replaces entries and never
     * removes one.
     */
    private static Map<String, CacheEntry> entries = new HashMap<>();

    /**
     * An unknown key, or one never passed to createEntry, is silently ignored here, as in each
     * forwarding method below.
     */
    public static void resumeEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.resume();
        }
        // Wall-clock difference in milliseconds, so it covers both the map lookup and the
        // forwarded call.
        long elapsed = System.currentTimeMillis() - startTime;
        // The report prints only when the elapsed time is strictly greater than this constant, as
        // the number followed by "ms)"; every method repeats this pattern with a constant ending
        // in 4 or 5.
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Does nothing unless createEntry has already stored an entry under exactly this string.
     */
    public static void startEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the stored reference or null when no entry exists, so callers must null-check.
     * Changes made through the returned object are seen by later forwarding calls, because they
     * reach the same instance.
     */
    public static CacheEntry getEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
        return cacheEntry;
    }

    /**
     * Registers a fresh entry under the whole string. Any entry already stored for that key is
     * replaced and dropped, so its state starts over. A null string throws NullPointerException
     * from the tokenizer before anything is stored.
     */
    public static void createEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = new CacheEntry();
        // Splits the key on a decoded delimiter set. The false flag keeps delimiters out of the
        // tokens, so adjacent delimiters yield no empty tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(entry, StringDecoder.decode("G10="), false);
        // Stays 0 when no token carries the decoded prefix, or when the first token that does
        // fails to parse.
        long expiry = 0;
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String token = stringTokenizer.nextToken();
            if (token != null) {
                // Decoded afresh for every token; the result does not depend on the loop, so every
                // token is tested against the same prefix.
                String prefix = StringDecoder.decode("Vh9c");
                if (token.startsWith(prefix)) {
                    try {
                        // replace strips every occurrence of the prefix, not only the leading one,
                        // before parsing. For a token made of the prefix followed by 300, expiry
                        // becomes 300. If the prefix is followed by 3x0 instead, parsing throws,
                        // the exception is swallowed and expiry stays 0.
                        expiry = Long.parseLong(token.replace(prefix, ""));
                    } catch (Exception ignored) {
                    }
                    // the first matching token decides, even when it does not parse
                    break;
                }
            }
        }
        // The expiry is set before the put, so a later getEntry never returns this entry without
        // it.
        cacheEntry.setExpiry(expiry);
        entries.put(entry, cacheEntry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void resetEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.reset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Same forward-if-present pattern: the call reaches the entry only through the map, never
     * through a reference kept here.
     */
    public static void flushEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void pauseEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.pause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void suspendEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.suspend();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void stopEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void touchEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.touch();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void commitEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.commit();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void loadEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.load();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Disposing leaves the entry in the map, so later lookups still find it and can forward
     * further calls to it.
     */
    public static void disposeEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.dispose();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void updateEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.update();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void refreshEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.refresh();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Expiry happens here only through this explicit call; nothing in this class compares the
     * parsed expiry with the clock.
     */
    public static void expireEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.expire();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void pokeEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.poke();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void cancelEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.cancel();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172025L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Like every forwarding method it returns nothing, so a caller cannot tell whether the key
     * existed; getEntry is the way to check that.
     */
    public static void unlockEntry(String entry) {
        long startTime = System.currentTimeMillis();
        CacheEntry cacheEntry = entries.get(entry);
        if (cacheEntry != null) {
            cacheEntry.unlock();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1685447172024L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
