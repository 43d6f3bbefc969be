package com.valnomex.android.networking;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

/**
 * The platform setting: "platformUrl" moves every platform URL (the Bayeux session, the delegate
 * and the sync calls) to one place, and "platformCertificate" names the file of the certificate
 * that place's HTTPS is trusted by. Unset, the coded URLs and the system's trust stay.
 */
final class TransportFactory {

    static final String PLATFORM_URL = "platformUrl";
    static final String PLATFORM_CERTIFICATE = "platformCertificate";

    private TransportFactory() {
    }

    /** The set platform URL, or the coded one when none is set. */
    static String platformUrl(Context context, String codedUrl) {
        // A set value replaces the coded URL whole, scheme and port included.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PLATFORM_URL, codedUrl);
    }

    /** A trust store holding the named certificate, or null for the system's trust. */
    static KeyStore create(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString(PLATFORM_CERTIFICATE, null);
        if (path == null) {
            // No setting means no custom trust; callers treat null as the system's trust.
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before it is used; loading from null makes it empty.
            trustStore.load(null, null);
            // Only this one certificate is trusted, because the system's authorities are not in
            // this store.
            trustStore.setCertificateEntry("platform", CertificateFactory.getInstance("X.509").generateCertificate(in));
            return trustStore;
        } catch (Exception e) {
            Log.e(DelegateClient.TAG, "Could not read the platform certificate " + path, e);
            // An unreadable or invalid file falls back to the system's trust instead of failing
            // the connection.
            return null;
        }
    }
}
