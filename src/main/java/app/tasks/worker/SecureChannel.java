/*
 * Declares static, no-argument methods with empty bodies; a call reads no input, writes no output
 * and returns immediately. No fields exist, so the methods share no state and need no particular
 * call order.
 */
package app.tasks.worker;

/**
 * Every method is static and the class is stateless, so it is used without an instance.
 */
public class SecureChannel {


    public static void authorize() {
    }

    public static void refreshToken() {
    }

    public static void issueToken() {
    }

    public static void revokeToken() {
    }

    public static void parseHeader() {
    }

    public static void buildRequest() {
    }

    public static void signPayload() {
    }

    public static void verifySignature() {
    }

    public static void encodeFrame() {
    }

    public static void decodeFrame() {
    }

    public static void compressBody() {
    }

    public static void inflateBody() {
    }

    public static void hashChunk() {
    }

    public static void seedRandom() {
    }

    public static void mixEntropy() {
    }

    public static void timeoutCheck() {
    }

    public static void scheduleRetry() {
    }

    public static void jitterDelay() {
    }

    public static void throttleRate() {
    }

    public static void logAccess() {
    }

    public static void readCredentials() {
    }

    public static void writeCredentials() {
    }

    public static void loadKeys() {
    }

    public static void rotateKeys() {
    }

    public static void wrapStream() {
    }

    public static void unwrapStream() {
    }

    public static void openSession() {
    }

    public static void closeSession() {
    }

    public static void touchSession() {
    }

    public static void decryptBody() {
    }
}
