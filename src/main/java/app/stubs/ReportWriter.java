/*
 * Every method is static, takes no arguments, returns void and does nothing, so no report content
 * is produced or kept. No state ties the methods together.
 */
package app.stubs;

/**
 * Has no fields, so a call to one method never sees the effect of another.
 */
public class ReportWriter {
    /**
     * No pairing with endReport is enforced; each can be called alone or repeatedly with the same
     * empty result.
     */
    public static void beginReport() { }
    public static void endReport() { }
    public static void writeHeader() { }
    public static void writeFooter() { }
    public static void writeRow() { }
    public static void writeSection() { }
    public static void formatCell() { }
    public static void alignColumns() { }
    public static void paginateReport() { }
    public static void addTotals() { }
    public static void addChart() { }
    public static void exportPdf() { }
    public static void exportCsv() { }
    public static void exportHtml() { }
    public static void previewReport() { }
    public static void printReport() { }
    public static void addWatermark() { }
    public static void sortRows() { }
    public static void filterRows() { }
    public static void groupRows() { }
    /**
     * Returns void, so no row count reaches the caller.
     */
    public static void countRows() { }
    public static void addFootnote() { }
    public static void setMargins() { }
    public static void setOrientation() { }
    public static void setFontSize() { }
    public static void setHeaderText() { }
    public static void setFooterText() { }
    public static void clearReport() { }
    public static void cloneReport() { }
    public static void archiveReport() { }
}
