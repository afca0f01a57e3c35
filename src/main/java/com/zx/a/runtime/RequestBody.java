package com.zx.a.runtime;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a request.
 */
public abstract class RequestBody {

    /** The text in the media type's charset, UTF-8 when it names none. */
    public static RequestBody create(MediaType contentType, String content) {
        Charset charset = contentType != null && contentType.charset != null ? contentType.charset : StandardCharsets.UTF_8;
        byte[] bytes = content.getBytes(charset);
        return new ByteArrayRequestBody(contentType, bytes, 0, bytes.length);
    }
}
