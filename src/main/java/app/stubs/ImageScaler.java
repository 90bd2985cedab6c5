/*
 * Every method has an empty body, takes no arguments and returns void, so no pixels or images pass
 * through any of them. There is no shared state and no needed order of calls.
 */
package app.stubs;

/**
 * Declares no fields, so nothing persists between calls; Java adds a default public constructor.
 */
public class ImageScaler {
    public static void scaleUp() { }
    public static void scaleDown() { }
    public static void cropImage() { }
    public static void rotateImage() { }
    public static void flipImage() { }
    public static void sharpenImage() { }
    public static void blurImage() { }
    public static void invertImage() { }
    public static void grayscaleImage() { }
    public static void thumbnailImage() { }
    public static void padImage() { }
    /**
     * The empty bodies mean readPixels and writePixels can be called in either order.
     */
    public static void readPixels() { }
    public static void writePixels() { }
    public static void decodeImage() { }
    public static void encodeImage() { }
    public static void histogramImage() { }
    public static void equalizeImage() { }
    public static void threshold() { }
    public static void dilateImage() { }
    public static void erodeImage() { }
    public static void embossImage() { }
    public static void rgbToHsv() { }
    public static void hsvToRgb() { }
    public static void sampleImage() { }
    public static void overlayImage() { }
    public static void measureImage() { }
}
