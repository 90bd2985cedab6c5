/*
 * Each static method takes no input, returns void and runs an empty body, so calling it has no
 * effect. With no stored state, call order never matters.
 */
package app.stubs;

/**
 * Has no fields; the class exists only to hold the static methods below.
 */
public class DateFormatter {
    public static void formatShortDate() { }
    public static void formatLongDate() { }
    public static void formatTime() { }
    public static void parseDate() { }
    public static void addDays() { }
    public static void addMonths() { }
    public static void diffDays() { }
    public static void startOfWeek() { }
    public static void endOfMonth() { }
    /**
     * Being void, it cannot report whether a year qualifies; it only returns.
     */
    public static void isLeapYear() { }
    public static void toTimestamp() { }
    public static void fromTimestamp() { }
    public static void toZone() { }
    public static void fromZone() { }
    public static void weekOfYear() { }
    public static void dayOfWeek() { }
    public static void roundToHour() { }
    public static void truncateToDay() { }
    public static void relativeDate() { }
    public static void humanizeDuration() { }
    public static void localeMonthName() { }
    public static void compareDates() { }
    public static void clampDate() { }
}
