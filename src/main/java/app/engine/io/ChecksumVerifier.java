/*
 * Collects static void methods with no parameters and empty bodies, so none of them computes or
 * compares anything, and without any fields in the class each call is independent of every other
 * call.
 */
package app.engine.io;

public class ChecksumVerifier
{
    public static void computeChecksum() {}
    public static void computeCrc() {}
    public static void computeDigest() {}
    public static void verifyDigest() {}
    public static void verifySignature() {}
    public static void hashStream() {}
    public static void resetDigest() {}
    public static void updateDigest() {}
    public static void digestLength() {}
    public static void toHexString() {}
    public static void fromHexString() {}
    public static void checksumFile() {}
    public static void checksumBytes() {}
    public static void verifyChecksumFile() {}
    public static void seedChecksum() {}
    public static void combineChecksums() {}
    public static void checksumAlgorithm() {}
    public static void resetChecksum() {}
    public static void finishChecksum() {}
    public static void updateChecksum() {}
    public static void checksumEquals() {}
    public static void digestBytes() {}
    public static void salt() {}
    public static void rehashDigest() {}
    public static void digestToBase64() {}
    public static void clearDigest() {}
    public static void checksumCount() {}
    public static void verifyAllChecksums() {}
    public static void checksumLength() {}
}
