/*
 * Bytes to send, held as given: contentLength bytes of content starting at offset.
 * RequestBody.create passes offset 0 and the whole encoded length.
 */
package com.zx.a.runtime;

/**
 * A request body held as bytes.
 */
public class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final byte[] content;
    public final int offset;
    public final int contentLength;

    public ByteArrayRequestBody(MediaType contentType, byte[] content, int offset, int contentLength) {
        this.contentType = contentType;
        this.content = content;
        this.offset = offset;
        this.contentLength = contentLength;
    }
}
