/*
 * Presents a gzip-compressed response entity as plain content: each getContent call wraps the
 * underlying stream in a GZIPInputStream, and the reported encoding and length are hidden to
 * match.
 */
package org.valnomex.sync.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipResponseEntity extends HttpEntityWrapper {

    final GzipResponseInterceptor interceptor;

    GzipResponseEntity(GzipResponseInterceptor interceptor, HttpEntity entity) {
        super(entity);
        this.interceptor = interceptor;
    }

    @Override
    public final Header getContentEncoding() {
        /* This wrapped entity no longer has GZIP Content Encoding */
        return null;
    }

    @Override
    public final long getContentLength() {
        /*
         * We don't know the expanded length, so return -1
         */
        return -1;
    }

    @Override
    public final InputStream getContent() throws IOException {
        // A new GZIPInputStream is made on each call, and its constructor reads the gzip header at
        // once, so a body that is not gzip makes this call throw an IOException.
        final InputStream wrappedin = wrappedEntity.getContent();
        return new GZIPInputStream(wrappedin);
    }
}
