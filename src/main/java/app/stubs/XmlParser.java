/*
 * Every method is a static, empty, no-argument void method, so no text is read and no tree is
 * built. There is no parser state, so calls need no order.
 */
package app.stubs;

/**
 * Has no fields, so no position or element stack lives between calls.
 */
public class XmlParser {
    public static void parseStart() { }
    public static void parseEnd() { }
    public static void parseText() { }
    public static void parseAttribute() { }
    public static void parseComment() { }
    public static void skipWhitespace() { }
    public static void readTagName() { }
    public static void readEntity() { }
    public static void expandEntity() { }
    public static void validateNesting() { }
    /**
     * With no stack behind them, popElement before pushElement, or either one repeated, has no
     * effect.
     */
    public static void pushElement() { }
    public static void popElement() { }
    public static void peekElement() { }
    public static void readCdata() { }
    public static void readDoctype() { }
    public static void normalizeNewlines() { }
    public static void rewindParser() { }
    public static void parseDeclaration() { }
    public static void buildTree() { }
    public static void countNodes() { }
    public static void reportError() { }
}
