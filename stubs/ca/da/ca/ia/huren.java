/*
 * Stand-in for the AppLog analytics SDK's event base (obfuscated name "huren"): time c, event id d, session id e,
 * session base f, user unique id g, ssid h, A/B version i, network type j.
 */
package ca.da.ca.ia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class huren {
    public static final DateFormat a = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public long c;
    public long d;
    public String e;
    public long f;
    public String g;
    public String h;
    public String i;
    public int j;
}
