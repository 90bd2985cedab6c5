/*
 * Declares twenty-seven public static methods that take no text, return nothing and have empty
 * bodies, so none of them transforms or yields any value. The class has no fields, so calls share
 * no state and may run in any order.
 */
package app;

/**
 * All members are static and used through the class name.
 */
public class TextFormatter {
    public static void capitalizeWords() { }
    public static void escapeHtml() { }
    public static void stripAccents() { }
    public static void wrapParagraph() { }
    public static void justifyLine() { }
    public static void padLeft() { }
    public static void padRight() { }
    public static void truncateText() { }
    public static void slugify() { }
    public static void pluralize() { }
    public static void formatCurrency() { }
    public static void formatDuration() { }
    public static void formatDate() { }
    public static void foldCase() { }
    public static void maskDigits() { }
    public static void quoteCsv() { }
    public static void normalizeSpaces() { }
    public static void splitSentences() { }
    public static void countWords() { }
    public static void reverseWords() { }
    public static void dedupeWords() { }
    public static void collapseLines() { }
    public static void joinTokens() { }
    public static void titleCase() { }
    public static void censorWords() { }
    public static void lowerFirst() { }
    public static void upperFirst() { }
}
