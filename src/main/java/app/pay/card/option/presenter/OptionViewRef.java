package app.pay.card.option.presenter;

/**
 * The view handed to CardOptionPresenter; the presenter registers itself through setPresenter.
 */
public interface OptionViewRef<T> {
    void setPresenter(T presenter);
}
