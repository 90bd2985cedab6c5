/*
 * Empty marker type; the fragment implements it to act as model host.
 */
package app.pancard.state;

public interface PanCardStateView<T> {
}
