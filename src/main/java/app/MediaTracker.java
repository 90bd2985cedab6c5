/*
 * Provides twenty-four public static methods, each taking no arguments, returning void and having
 * an empty body, so invoking one changes nothing. The class keeps no fields, so calls share no
 * state and their order does not matter.
 */
package app;

/**
 * Only static members, so no instance is needed.
 */
public class MediaTracker {
    public static void startClip() { }
    public static void stopClip() { }
    public static void seekFrame() { }
    public static void pauseTrack() { }
    public static void resumeTrack() { }
    public static void queueTrack() { }
    public static void skipAhead() { }
    public static void rewindClip() { }
    public static void muteChannel() { }
    public static void unmuteChannel() { }
    public static void loopSegment() { }
    public static void shuffleList() { }
    public static void trackBitrate() { }
    public static void bufferChunk() { }
    public static void recordSample() { }
    public static void dropFrames() { }
    public static void logProgress() { }
    public static void fadeVolume() { }
    public static void mixStereo() { }
    public static void equalizeBands() { }
    public static void cueTrack() { }
    public static void probeDuration() { }
    public static void tagMetadata() { }
    public static void buildPlaylist() { }
}
