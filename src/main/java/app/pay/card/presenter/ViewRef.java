/*
 * An empty generic type that CardPresenter holds and casts to CardActivity.
 */
package app.pay.card.presenter;

public interface ViewRef<T> {
}
