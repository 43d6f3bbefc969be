/*
 * Sends gzip-compressed JSON bodies over HTTPS to a sync service and returns the response body as
 * a string. The constructor builds one pooled, thread-safe HttpClient with plain HTTP on port 80
 * and HTTPS on 443, using the given trust store or the default SSL factory, and registers a gzip
 * response interceptor. Callers set host and port before posting; postContext, postTimeline and
 * postGeo differ only in the path segment they pass to post. Failures are not thrown but returned
 * as the exception's text.
 */
package org.valnomex.sync.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.zip.GZIPOutputStream;

import org.apache.log4j.Logger;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.valnomex.service.runtime.common.RequestInfo;

public class SyncServiceClient {

    /**
     * Read only when building the URL; if left unset, String.format writes null for host and 0 for
     * port.
     */
    public String host;

    public int port;

    private Logger logger = Logger.getLogger(SyncServiceClient.class);

    private DefaultHttpClient httpClient;

    public SyncServiceClient(KeyStore trustedCertificates) {
        try {

            SSLSocketFactory sf;
            // Null selects the default SSL socket factory; otherwise the given KeyStore serves as
            // the trust store for HTTPS connections.
            if (trustedCertificates == null) {

                sf = SSLSocketFactory.getSocketFactory();
            }
            else {
                sf = new SSLSocketFactory(trustedCertificates);
            }

            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            // The thread-safe manager pools connections, so one client instance can serve
            // concurrent posts.
            ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            httpClient = new DefaultHttpClient(ccm, params);

            // Registered once here, so it sees every response this client receives.
            httpClient.addResponseInterceptor(new GzipResponseInterceptor(this));

        } catch (Exception e) {
            // On failure httpClient stays null and only this log line records it; a later post
            // then fails inside its own catch and returns the exception text.
            logger.error("Failed to create keystore (verify=true)");
        }
    }

    public SyncServiceClient() {
        this(null);
    }

    /**
     * Encodes s as UTF-8 and gzips it in memory; closing the stream in finally writes the gzip
     * trailer, so the bytes are complete only after close. If the write throws, whatever was
     * produced so far is still returned.
     */
    private static byte[] gzipCompress(String s) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(s.getBytes("UTF-8"));
        } catch (IOException e) {
            System.err.println("Failed to gzip " + s);
        } finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }
            } catch (IOException ignored) {
            }
        }

        return out.toByteArray();
    }

    /**
     * Builds the URL from host, port, type and query parameters, sends the gzipped context as the
     * body, and returns the response body decoded as a string.
     */
    private String post(String type, String service, String context,
            RequestInfo requestInfo) {

        String result;
        try {

            logger.info("Starting POST Request");

            HttpClient httpClient = getHttpClient();

            HttpPost post = new HttpPost(String.format(
                    "https://%s:%d/sync/%s?endPoint=%s&requestInfo=%s", host,
                    port, type, service, URLEncoder.encode(requestInfo
                            .toString(), "UTF-8")));

            // Content-Encoding tells the server the body is gzip; Accept-Encoding asks for a gzip
            // reply, which goes through the interceptor registered in the constructor.
            post.setHeader("Content-Encoding", "gzip");
            post.setHeader("Accept-Encoding", "gzip");

            ByteArrayEntity entity = new ByteArrayEntity(
                    gzipCompress(context));
            entity.setContentType("application/json;charset=UTF-8");
            post.setEntity(entity);

            HttpResponse response = httpClient.execute(post);

            HttpEntity result_entity = response.getEntity();

            // EntityUtils uses the entity's declared charset and falls back to ISO-8859-1 when
            // none is given.
            result = EntityUtils.toString(result_entity);

        } catch (IOException e) {
            logger.error("IOException occured: " + e);
            // On failure the returned string is the exception's toString, in the same channel as a
            // normal response body.
            result = e.toString();
        } catch (Exception e) {
            logger.error("Exception occured: " + e);
            result = e.toString();
        }

        return result;
    }

    /**
     * The three public senders differ only in the path segment passed to post: context, timeline
     * or geo.
     */
    public final String postContext(String service, String context,
            RequestInfo requestInfo) {
        return post("context", service, context, requestInfo);
    }

    public final String postTimeline(String service, String context,
            RequestInfo requestInfo) {
        return post("timeline", service, context, requestInfo);
    }

    public final String postGeo(String service, String context,
            RequestInfo requestInfo) {
        return post("geo", service, context, requestInfo);
    }

    /**
     * Returns the shared client built by the constructor, which is null if construction failed.
     */
    private HttpClient getHttpClient() {
        HttpClient httpClient;
        try {
            httpClient = this.httpClient;
        } catch (Exception e) {
            logger.fatal("Failed to create an HTTP client");
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final void setPort(int port) {
        this.port = port;
    }
}
