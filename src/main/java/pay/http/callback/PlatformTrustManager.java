/*
 * Checks server certificate chains against the platform's default trust store. It hands each check
 * to the first X509TrustManager that the default TrustManagerFactory offers, and it builds a new
 * factory on each call, so nothing is kept between checks.
 */
package pay.http.callback;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {

    }

    /**
     * Trusts the chain only where the platform's default trust manager trusts it.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // Only the first X509TrustManager decides: its CertificateException propagates,
                // and return ends the check once it accepts the chain.
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    return;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Factory setup failures are wrapped so callers only ever see the CertificateException
            // the interface declares.
            throw new CertificateException(e);
        }
        // This is reached only when the factory offers no X509TrustManager, and the chain is then
        // rejected.
        throw new CertificateException("no X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
