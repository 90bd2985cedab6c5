/*
 * Each of the 29 public static methods declared here takes no arguments, returns void and has an
 * empty body, so calling one records, changes or returns nothing. The class has no fields, so
 * there is no state for the methods to share, and no call order matters. Any method may be called
 * any number of times, in any sequence, with the same outcome, and no value reaches the caller.
 */
package app.engine2;

public class ErrorReporter {

    public static void reportError() {}

    public static void logError() {}

    public static void formatError() {}

    public static void captureStack() {}

    public static void sendAlert() {}

    public static void dismissAlert() {}

    public static void countErrors() {}

    public static void isFatal() {}

    public static void logWarning() {}

    public static void mapErrorCode() {}

    public static void describeCode() {}

    public static void suppressError() {}

    public static void rethrowError() {}

    public static void wrapError() {}

    public static void recoverFrom() {}

    public static void buildReport() {}

    public static void uploadReport() {}

    public static void clearReports() {}

    public static void filterReports() {}

    public static void aggregateReports() {}

    public static void exportReports() {}

    public static void sanitizeStack() {}

    public static void maskSensitive() {}

    public static void throwIfNull() {}

    public static void setSeverity() {}

    public static void severityOf() {}

    public static void resetErrors() {}

    public static void reportFatal() {}

    public static void printStack() {}
}
