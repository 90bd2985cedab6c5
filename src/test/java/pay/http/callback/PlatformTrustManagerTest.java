/*
 * Checks that PlatformTrustManager, used through the X509TrustManager interface, refuses a server
 * chain made only of a self-signed certificate. The test passes only when checkServerTrusted
 * throws CertificateException; if the call returns normally, fail ends the test.
 */
package pay.http.callback;

import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PlatformTrustManagerTest {
    // a self-signed certificate for impostor.example that no platform trusts
    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBjTCCATOgAwIBAgIUN6dyA/FZqvtL4ZQEgGEoNam1HngwCgYIKoZIzj0EAwIw\n"
            + "GzEZMBcGA1UEAwwQaW1wb3N0b3IuZXhhbXBsZTAgFw0yNjEyMTYxODE0NDNaGA8y\n"
            + "MTI2MTEyMjE4MTQ0M1owGzEZMBcGA1UEAwwQaW1wb3N0b3IuZXhhbXBsZTBZMBMG\n"
            + "ByqGSM49AgEGCCqGSM49AwEHA0IABO7yvVQAODiowOWxEyHr2iIc5dtPkmBmXHVQ\n"
            + "ol+n08uEJtkYOkzGHQLnD3ua7AnOIadWeMiVXnnV5CTgjhJ3tKijUzBRMB0GA1Ud\n"
            + "DgQWBBQr4S2/8jC7SkSINHecu0J1C9CWFDAfBgNVHSMEGDAWgBQr4S2/8jC7SkSI\n"
            + "NHecu0J1C9CWFDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQDd\n"
            + "Lv/b85J1QREuwsSkmcKkINWPLCuX7kDSScSFA/2eRQIgUeoii2n9wV/DBYrTL2xL\n"
            + "psPpwMHRdk4PORKbJ1apYt0=\n"
            + "-----END CERTIFICATE-----\n";

    @Test
    public void aServerChainThePlatformDoesNotTrustIsRefused() throws Exception {
        // The PEM text is turned into bytes as US-ASCII and parsed by the standard X.509
        // CertificateFactory, so the manager gets a real X509Certificate rather than a mock.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII)));
        X509TrustManager manager = new PlatformTrustManager();
        try {
            // The chain holds this one certificate and nothing that issued it.
            manager.checkServerTrusted(new X509Certificate[]{cert}, "ECDHE_ECDSA");
            fail("trusted a self-signed certificate");
        } catch (CertificateException expected) {
            // refused
        }
    }
}
