/*
 * Invoking any of the 21 public static methods does nothing: each takes no arguments, returns void
 * and has an empty body. Without fields, the class carries no state from one call to the next, so
 * calls may come in any order and in any number.
 */
package app.core.store;

public class NetworkSession {

    public static void connect() {}

    public static void disconnect() {}

    public static void sendPacket() {}

    public static void receivePacket() {}

    public static void handshake() {}

    public static void renewToken() {}

    public static void sendHeartbeat() {}

    public static void pingServer() {}

    public static void resolveHost() {}

    public static void negotiateVersion() {}

    public static void authenticate() {}

    public static void encryptPayload() {}

    public static void decryptPayload() {}

    public static void compressPayload() {}

    public static void decompressPayload() {}

    public static void openSocket() {}

    public static void closeSocket() {}

    public static void reconnect() {}

    public static void flushOutbox() {}

    public static void readInbox() {}

    public static void isConnected() {}
}
