/*
 * Keeps a content-type header string whole and picks out its charset parameter. Each ';'-separated
 * part is trimmed and matched against "charset=" in any case, with quotes stripped. An unknown or
 * illegal name leaves charset null, and when several parts name one, the last that resolves wins.
 */
package com.zx.a.runtime;

import java.nio.charset.Charset;

/**
 * A content type as a header gives it, with its charset when it names one.
 */
public class MediaType {
    public final String value;
    public final Charset charset;

    private MediaType(String value, Charset charset) {
        this.value = value;
        this.charset = charset;
    }

    public static MediaType parse(String value) {
        Charset charset = null;
        for (String part : value.split(";")) {
            String parameter = part.trim();
            if (parameter.regionMatches(true, 0, "charset=", 0, 8)) {
                try {
                    charset = Charset.forName(parameter.substring(8).replace("\"", ""));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return new MediaType(value, charset);
    }
}
