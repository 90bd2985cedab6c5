package app.runtime;

/**
 * No connection or buffer is kept. Open, send, timeout and counter methods have empty bodies and
 * return nothing, so calling them before opening is the same as after.
 */
public class NetworkClient {

    public static void openConnection() {}
    public static void closeConnection() {}
    public static void sendPacket() {}
    public static void receivePacket() {}
    public static void setTimeout() {}
    public static void getTimeout() {}
    public static void retryConnection() {}
    public static void isConnected() {}
    public static void flushBuffer() {}
    public static void readHeader() {}
    public static void writeHeader() {}
    public static void getLocalAddress() {}
    public static void getRemoteAddress() {}
    public static void enableKeepAlive() {}
    public static void disableKeepAlive() {}
    public static void resolveHost() {}
    public static void bindSocket() {}
    public static void handshake() {}
    public static void sendHeartbeat() {}
    public static void getBytesSent() {}
    public static void getBytesReceived() {}
}
