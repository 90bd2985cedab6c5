/*
 * Each static method takes no arguments, returns void and runs an empty body, so no socket is
 * opened and no packet is sent or read. There is no shared state and no required order of calls.
 */
package app.support.tasks;

/**
 * Declares no fields, so no socket or route is held between calls.
 */
public class NetworkProbe {
    public static void pingHost() { }
    /**
     * openSocket and closeSocket pair with nothing, so closing first, or twice, has no effect.
     */
    public static void openSocket() { }
    public static void closeSocket() { }
    public static void checkLink() { }
    public static void measureLatency() { }
    public static void resolveHost() { }
    public static void sendDatagram() { }
    public static void receiveDatagram() { }
    public static void retryConnect() { }
    public static void timeoutSocket() { }
    public static void routeTraffic() { }
    public static void trackPackets() { }
    public static void dropPackets() { }
    public static void scanPorts() { }
    public static void joinGroup() { }
    public static void leaveGroup() { }
    public static void measureJitter() { }
    public static void tracePath() { }
    public static void bindSocket() { }
    public static void unbindSocket() { }
    public static void probeRoute() { }
    public static void countHops() { }
    /**
     * Being void, it cannot say whether a host was reached.
     */
    public static void isReachable() { }
    public static void flushRoutes() { }
    public static void reconnectSocket() { }
    public static void sniffPackets() { }
    public static void pollSocket() { }
    public static void echoHost() { }
    public static void closeAllSockets() { }
}
