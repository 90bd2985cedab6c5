/*
 * Empty type for the UPI view, which UpiPresenter casts to UpiClientActivity.
 */
package upi.presenter;

public interface UpiViewRef<P> {
}
