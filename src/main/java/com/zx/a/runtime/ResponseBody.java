/*
 * Response bodies are read as text in one go. ResponseBodyImpl keeps the stream with its media
 * type and declared length; string() drains the stream, closes it, and decodes with the media
 * type's charset, or UTF-8 when it names none.
 */
package com.zx.a.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The body of a response, read once from its stream.
 */
public abstract class ResponseBody {

    public abstract String string() throws IOException;

    public static ResponseBody create(MediaType mediaType, long contentLength, InputStream stream) {
        return new ResponseBodyImpl(mediaType, contentLength, stream);
    }

    public static class ResponseBodyImpl extends ResponseBody {
        public final MediaType mediaType;
        public final long contentLength;
        public final InputStream stream;

        ResponseBodyImpl(MediaType mediaType, long contentLength, InputStream stream) {
            this.mediaType = mediaType;
            this.contentLength = contentLength;
            this.stream = stream;
        }

        @Override
        public String string() throws IOException {
            // No stream gives an empty string. The stream is closed after reading, so string() can
            // be used once per body.
            if (stream == null) {
                return "";
            }
            try (InputStream in = stream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return new String(out.toByteArray(),
                        mediaType != null && mediaType.charset != null ? mediaType.charset : StandardCharsets.UTF_8);
            }
        }
    }
}
