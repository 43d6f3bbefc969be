/*
 * Response interceptor that replaces a gzip-encoded entity with a GzipResponseEntity built from
 * this interceptor and the original entity. Every other response is left as it is.
 */
package org.valnomex.sync.client;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Replaces a gzip-encoded response entity with one that reads it decompressed.
 */
final class GzipResponseInterceptor implements HttpResponseInterceptor {

    final SyncServiceClient client;

    GzipResponseInterceptor(SyncServiceClient client) {
        this.client = client;
    }

    @Override
    public final void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        // A response without an entity, or with an entity that has no Content-Encoding header,
        // passes through unchanged.
        Header encoding = entity == null ? null : entity.getContentEncoding();
        if (encoding == null) {
            return;
        }
        // The header can list several codings. The first gzip one, in any letter case, wraps the
        // entity once and the loop stops there.
        for (HeaderElement element : encoding.getElements()) {
            if (element.getName().equalsIgnoreCase("gzip")) {
                response.setEntity(new GzipResponseEntity(this, entity));
                return;
            }
        }
    }
}
