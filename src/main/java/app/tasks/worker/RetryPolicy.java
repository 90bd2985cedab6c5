/*
 * Holds static, no-argument methods whose bodies are empty, so calling any of them returns at once
 * with no effect. The class stores nothing, so any order of calls gives the same result.
 */
package app.tasks.worker;

/**
 * There are no fields here, so nothing is carried from one call to the next.
 */
public class RetryPolicy {


    public static void allowRetry() {
    }

    public static void denyRetry() {
    }

    public static void resetAttempts() {
    }

    public static void countAttempts() {
    }

    public static void nextInterval() {
    }

    public static void baseInterval() {
    }

    public static void capInterval() {
    }

    public static void jitterInterval() {
    }

    public static void onSuccess() {
    }

    public static void onFailure() {
    }

    public static void onTimeout() {
    }

    public static void onCancel() {
    }

    public static void isExhausted() {
    }

    public static void markExhausted() {
    }

    public static void recordOutcome() {
    }

    public static void evaluateOutcome() {
    }

    public static void selectPolicy() {
    }

    public static void describePolicy() {
    }

    public static void stopPolicy() {
    }

    public static void mergePolicy() {
    }

    public static void clonePolicy() {
    }

    public static void configurePolicy() {
    }

    public static void validatePolicy() {
    }
}
