/*
 * Declares an empty interface with no methods.
 */
package app.image.task;

public interface ResultCallback {
}
