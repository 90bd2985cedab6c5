package pay.sdk.core.common;

public class ParamValidator {

    /**
     * The user sources the SDK knows: "vdm" users and everyone else ("no_vdm").
     */
    public static boolean isValidSource(String userSource) {
        return "vdm".equals(userSource) || "no_vdm".equals(userSource);
    }
}
