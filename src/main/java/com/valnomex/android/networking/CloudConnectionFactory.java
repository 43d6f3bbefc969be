package com.valnomex.android.networking;

import org.cometd.client.BayeuxClient;
import org.cometd.client.http.jetty.JettyHttpClientTransport;
import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.util.ssl.SslContextFactory;

/**
 * Builds the Bayeux session for a platform URL: CometD's long-polling transport over Jetty's
 * HttpClient, trusting what {@link TransportFactory} gives.
 */
final class CloudConnectionFactory {

    private CloudConnectionFactory() {
    }

    static CloudConnection create(DelegateConnectionService service, String url) {
        SslContextFactory.Client sslContextFactory = new SslContextFactory.Client();
        // A null trust store leaves the system's trust in place.
        sslContextFactory.setTrustStore(TransportFactory.create(service));
        HttpClient httpClient = new HttpClient(sslContextFactory);
        try {
            // The transport sends through this client, so it must be running first; a start
            // failure becomes an unchecked exception, so create() declares none.
            httpClient.start();
        } catch (Exception e) {
            throw new IllegalStateException("Could not start the HTTP client", e);
        }
        // The same HttpClient is handed on to CloudConnection as well as to the transport.
        BayeuxClient client = new BayeuxClient(url, new JettyHttpClientTransport(null, httpClient));
        return new CloudConnection(service, client, httpClient);
    }
}
