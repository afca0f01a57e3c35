/*
 * Stand-in for the AppLog analytics SDK's launch event (obfuscated name "kaituozhe"): started in the background n,
 * channel m, app version l, p a fixed 0.
 */
package ca.da.ca.ia;

public class kaituozhe extends huren {
    public boolean n;
    public String m;
    public String l;
    public int p;

    /** Sets the time. */
    public void yongshi(long time) {
        c = time;
    }
}
