// Stand-in for the Paytm native SDK's SDKConstants (outside SDK, not served by any registry).
package net.one97.paytm.nativesdk.common.Constants;

/** Keys of the SDK's head/body JSON requests. */
public class SDKConstants {
    public static final String VERSION = "version";
    public static final String HEAD = "head";
    public static final String BODY = "body";
}
