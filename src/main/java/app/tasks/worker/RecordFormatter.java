/*
 * Declares static, no-argument methods with empty bodies; none takes input or produces a value, so
 * a call leaves every caller's data as it was. No state is shared between them.
 */
package app.tasks.worker;

/**
 * The class has no fields, so the methods cannot pass values to one another.
 */
public class RecordFormatter {


    public static void formatRecord() {
    }

    public static void parseRecord() {
    }

    public static void mapFields() {
    }

    public static void trimFields() {
    }

    public static void joinFields() {
    }

    public static void splitRecord() {
    }

    public static void escapeText() {
    }

    public static void formatRows() {
    }

    public static void padValue() {
    }

    public static void mergeRows() {
    }

    public static void convertUnit() {
    }

    public static void roundValue() {
    }

    public static void clampValue() {
    }

    public static void sumValues() {
    }

    public static void averageValues() {
    }

    public static void minValue() {
    }

    public static void maxValue() {
    }

    public static void countRows() {
    }

    public static void sortRows() {
    }

    public static void dedupeRows() {
    }

    public static void indexRows() {
    }

    public static void transposeRows() {
    }

    public static void renderRow() {
    }
}
