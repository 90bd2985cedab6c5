/*
 * Groups static, no-argument methods with empty bodies; a call records, computes and returns
 * nothing. Because the class has no fields, no value is kept between calls and the order of calls
 * has no effect.
 */
package app.tasks.worker;

/**
 * No instance is required, since every member is static and there is no state.
 */
public class TaskMetrics {


    public static void countCalls() {
    }

    public static void recordLatency() {
    }

    public static void sampleRate() {
    }

    public static void exportMetrics() {
    }

    public static void resetMetrics() {
    }

    public static void incrementCounter() {
    }

    public static void bucketCount() {
    }

    public static void observeGauge() {
    }

    public static void histogramBucket() {
    }

    public static void percentileOf() {
    }

    public static void meanLatency() {
    }

    public static void maxLatency() {
    }

    public static void minLatency() {
    }

    public static void totalCount() {
    }

    public static void errorCount() {
    }

    public static void successCount() {
    }

    public static void rateOf() {
    }

    public static void tagMetric() {
    }

    public static void rollingAverage() {
    }

    public static void pushMetrics() {
    }

    public static void pullMetrics() {
    }

    public static void formatMetrics() {
    }
}
