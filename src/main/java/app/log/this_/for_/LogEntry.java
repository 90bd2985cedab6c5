/*
 * Holds one serializable key and value pair in public, mutable fields.
 */
package app.log.this_.for_;

import java.io.Serializable;

public class LogEntry implements Serializable {
    public String key;
    public String value;

    public LogEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
