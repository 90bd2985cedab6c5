/*
 * An ArrayList of log entries that adds a linear lookup by key.
 */
package app.log.this_.for_;

import java.util.ArrayList;
import java.util.Iterator;

public class LogEntryList extends ArrayList<LogEntry> {
    /**
     * Returns the value of the first entry whose key equals the argument, and returns null for an
     * empty list or when no key matches.
     */
    public String getValue(String key) {
        Iterator<LogEntry> it = iterator();
        LogEntry logEntry;
        do {
            if (!it.hasNext()) {
                logEntry = null;
                break;
            }
            logEntry = it.next();
        } while (!logEntry.key.equals(key));
        return logEntry != null ? logEntry.value : null;
    }
}
