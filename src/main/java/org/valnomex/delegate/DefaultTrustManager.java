/*
 * Each check is delegated to the default X509TrustManager, which platformTrustManager looks up
 * again on every call by initialising a TrustManagerFactory for the default algorithm. Lookup
 * errors are rethrown as CertificateException, the only checked exception the check methods may
 * throw.
 */
package org.valnomex.delegate;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Every client and server check goes to the platform's default X509 trust
 * manager, and a rejected chain throws CertificateException.
 */
final class DefaultTrustManager implements X509TrustManager {
	final DelegateClient owner;

	DefaultTrustManager (DelegateClient owner) {
		this.owner = owner;
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Looks up the platform's default X.509 trust manager.
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trusted certificate
			// store.
			factory.init((KeyStore) null);
			// The first X509TrustManager found is returned; if there is none, the method throws
			// below.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Covers NoSuchAlgorithmException and KeyStoreException raised while setting up the
			// factory.
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}
}
