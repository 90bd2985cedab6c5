package pay.http.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * The platform's default check: the certificate must name the host.
     */
    @Override
    public boolean verify(String string, SSLSession ssls) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, ssls);
    }
}
