/*
 * Mixes two colors channel by channel: the constructor splits both into red, green and blue, and
 * interpolate blends those parts by t into an opaque color.
 */
package app.pancard.gradient;

import android.graphics.Color;

public class ColorGradient {
    public int startColor, endColor;
    public int redStart;
    public int greenStart;
    public int blueStart;
    public int redEnd;
    public int greenEnd;
    public int blueEnd;

    public ColorGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;

        splitChannels();
    }

    public final void splitChannels() {
        redStart = Color.red(startColor);
        blueStart = Color.blue(startColor);
        greenStart = Color.green(startColor);

        redEnd = Color.red(endColor);
        blueEnd = Color.blue(endColor);
        greenEnd = Color.green(endColor);
    }

    /**
     * Adding 0.5 before the int cast rounds each channel to nearest, so red 0 to 255 at t 0.5
     * gives (int)(0 + 0.5 + 127.5) = 128.
     */
    public int interpolate(float t) {
        int dr = (int) (redStart + (0.5 + (redEnd - redStart) * t) );
        int dg = (int) (greenStart + (0.5 + (greenEnd - greenStart) * t) );
        int db = (int) (blueStart + (0.5 + (blueEnd - blueStart) * t) );
        return Color.rgb(dr, dg, db);
    }
}
