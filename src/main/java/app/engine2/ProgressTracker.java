/*
 * Calling any of the 27 public static methods here has no effect, since each takes no arguments,
 * returns void and has an empty body. With no fields in the class, no state is kept between calls,
 * and no method passes data to another. Calls may therefore be made in any order and repeated
 * freely with the same outcome, and none of them returns a value.
 */
package app.engine2;

public class ProgressTracker {

    public static void startProgress() {}

    public static void updateProgress() {}

    public static void finishProgress() {}

    public static void resumeProgress() {}

    public static void percentDone() {}

    public static void estimateRemaining() {}

    public static void recordStep() {}

    public static void rollbackStep() {}

    public static void logStep() {}

    public static void setMilestone() {}

    public static void clearMilestones() {}

    public static void computeRate() {}

    public static void smoothRate() {}

    public static void sampleRate() {}

    public static void emitTick() {}

    public static void throttleTicks() {}

    public static void mergeTicks() {}

    public static void markCheckpoint() {}

    public static void restoreCheckpoint() {}

    public static void pruneCheckpoints() {}

    public static void isComplete() {}

    public static void isStalled() {}

    public static void resetTracker() {}

    public static void snapshotTracker() {}

    public static void hasMilestone() {}

    public static void describeStep() {}

    public static void setTotal() {}
}
