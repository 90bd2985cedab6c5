/*
 * All methods are static, take nothing, return void and have empty bodies, so no slot is
 * allocated, tracked or freed. No state is kept, so calls can come in any order and repeat freely.
 */
package app.support.tasks;

/**
 * Has no fields; there is no slot table behind these methods.
 */
public class SlotCache {
    public static void allocateSlot() { }
    public static void releaseSlot() { }
    public static void evictSlot() { }
    /**
     * pinSlot and unpinSlot keep no pin count, so unmatched calls change nothing.
     */
    public static void pinSlot() { }
    public static void unpinSlot() { }
    public static void resizeSlots() { }
    public static void clearSlots() { }
    public static void countSlots() { }
    public static void findSlot() { }
    public static void touchSlot() { }
    public static void expireSlot() { }
    public static void refreshSlot() { }
    public static void promoteSlot() { }
    public static void demoteSlot() { }
    public static void lockSlots() { }
    public static void unlockSlots() { }
    public static void dumpSlots() { }
    public static void mergeSlots() { }
    public static void splitSlots() { }
    /**
     * Returns void, so no free-or-taken answer comes back.
     */
    public static void isSlotFree() { }
    public static void wrapSlot() { }
    public static void sortSlots() { }
    public static void reserveSlots() { }
    public static void freeSlots() { }
    public static void snapshotSlots() { }
    public static void restoreSlots() { }
    public static void validateSlot() { }
    public static void stampSlot() { }
    public static void bumpSlot() { }
}
