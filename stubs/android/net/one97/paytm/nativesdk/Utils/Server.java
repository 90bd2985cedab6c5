// Stand-in for the Paytm native SDK's Server choice (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.Utils;

/** Which Paytm gateway the SDK talks to. */
public enum Server {
    STAGING("https://securegw-stage.paytm.example"),
    PRODUCTION("https://securegw.paytm.example");

    public final String host;

    Server(String host) {
        this.host = host;
    }
}
