/*
 * Provides static, no-argument methods whose bodies are empty, so a call writes nothing anywhere
 * and returns immediately. With no fields, the methods share no state and may be called in any
 * order.
 */
package app.tasks.worker;

/**
 * The class has no fields, so nothing persists between calls.
 */
public class TaskLogger {


    public static void logInfo() {
    }

    public static void logWarn() {
    }

    public static void logError() {
    }

    public static void logDebug() {
    }

    public static void logTrace() {
    }

    public static void formatLine() {
    }

    public static void appendLine() {
    }

    public static void flushLog() {
    }

    public static void rotateLog() {
    }

    public static void openLogFile() {
    }

    public static void closeLogFile() {
    }

    public static void truncateLog() {
    }

    public static void archiveLog() {
    }

    public static void searchLog() {
    }

    public static void tailLog() {
    }

    public static void headLog() {
    }

    public static void countLines() {
    }

    public static void mirrorLog() {
    }

    public static void syncLog() {
    }

    public static void bufferLine() {
    }

    public static void dropLine() {
    }

    public static void colorizeLine() {
    }

    public static void timestampLine() {
    }

    public static void stackTraceOf() {
    }
}
