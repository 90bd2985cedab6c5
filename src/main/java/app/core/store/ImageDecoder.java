/*
 * The class offers 22 public static methods, each with no parameters, a void return and an empty
 * body, so each call completes at once without effect. It declares no fields, so the methods share
 * nothing, pass no data among themselves and need no particular call order.
 */
package app.core.store;

public class ImageDecoder {

    public static void decodeFrame() {}

    public static void encodeFrame() {}

    public static void scaleImage() {}

    public static void cropImage() {}

    public static void rotateImage() {}

    public static void loadPixels() {}

    public static void savePixels() {}

    public static void blendLayers() {}

    public static void flipImage() {}

    public static void grayscaleImage() {}

    public static void readMetadata() {}

    public static void writeMetadata() {}

    public static void sharpenImage() {}

    public static void blurImage() {}

    public static void thumbnailImage() {}

    public static void histogramOf() {}

    public static void invertColors() {}

    public static void adjustBrightness() {}

    public static void detectEdges() {}

    public static void measureSize() {}

    public static void pixelAt() {}

    public static void clearCanvas() {}
}
