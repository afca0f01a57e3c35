/*
 * Stand-in for the AppLog analytics SDK's page event (obfuscated name "jueshi"): page name n, referrer m, duration l,
 * and whether the page is shown (xiaoniu()).
 */
package ca.da.ca.ia;

public class jueshi extends huren {
    public String m;
    public String n;
    public long l;
    private final boolean shown;

    public jueshi(String name, long time, boolean shown) {
        this.n = name;
        this.c = time;
        this.shown = shown;
    }

    public boolean xiaoniu() {
        return shown;
    }
}
