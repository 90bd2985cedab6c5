package app.pay.card.option.presenter;

/**
 * Marker type for the view handed to CardOptionPresenter; it declares no members.
 */
public interface OptionViewRef<T> {}
