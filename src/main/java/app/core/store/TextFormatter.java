/*
 * All 29 public static methods take no parameters, return void and have empty bodies, so none of
 * them receives input or produces output. The class declares no fields, so no state is shared and
 * no call affects another. A caller cannot obtain any value from these methods, and calling them
 * in any order or repeatedly gives the same outcome of no effect.
 */
package app.core.store;

public class TextFormatter {

    public static void tokenize() {}

    public static void trimText() {}

    public static void splitLines() {}

    public static void joinLines() {}

    public static void padLeft() {}

    public static void padRight() {}

    public static void toUpperText() {}

    public static void toLowerText() {}

    public static void capitalize() {}

    public static void normalizeText() {}

    public static void unescapeHtml() {}

    public static void encodeUrl() {}

    public static void decodeUrl() {}

    public static void wrapText() {}

    public static void countWords() {}

    public static void reverseText() {}

    public static void replaceAll() {}

    public static void matchPattern() {}

    public static void formatDate() {}

    public static void parseDate() {}

    public static void formatNumber() {}

    public static void parseNumber() {}

    public static void isBlank() {}

    public static void isNumeric() {}

    public static void truncateText() {}

    public static void normalizeSpace() {}

    public static void stripAccents() {}

    public static void hashText() {}

    public static void similarityScore() {}
}
