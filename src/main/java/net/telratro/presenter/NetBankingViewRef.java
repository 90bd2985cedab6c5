package net.telratro.presenter;

/**
 * The view; presenters cast it to NetBankingActivity and register through setPresenter.
 */
public interface NetBankingViewRef<P> {
    void setPresenter(P presenter);
}
