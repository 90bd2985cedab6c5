/*
 * Defines twenty-seven public static methods with no parameters, void returns and empty bodies, so
 * a call performs no work, opens no connection and returns nothing. There are no fields, so calls
 * share no state and may come in any order.
 */
package app;

/**
 * All members are static, so callers use the class name and need no instance.
 */
public class NetworkProbe {
    public static void pingHost() { }
    public static void traceRoute() { }
    public static void measureJitter() { }
    public static void measureLoss() { }
    public static void pingGateway() { }
    public static void checkPort() { }
    public static void scanPorts() { }
    public static void probeTls() { }
    public static void readBandwidth() { }
    public static void sampleRtt() { }
    public static void detectProxy() { }
    public static void detectVpn() { }
    public static void fetchPublicIp() { }
    public static void fetchGeoInfo() { }
    public static void checkCaptive() { }
    public static void checkConnectivity() { }
    public static void measureUpload() { }
    public static void measureDownload() { }
    public static void scanLocalNet() { }
    public static void cellSignalLevel() { }
    public static void listInterfaces() { }
    public static void resetInterface() { }
    public static void logNetworkState() { }
    public static void watchNetwork() { }
    public static void stopWatch() { }
    public static void primeDnsCache() { }
    public static void flushDnsCache() { }
}
