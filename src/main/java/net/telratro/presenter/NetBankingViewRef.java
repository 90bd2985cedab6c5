package net.telratro.presenter;

/**
 * Marker for the view; presenters cast it to NetBankingActivity.
 */
public interface NetBankingViewRef<P> {
}
