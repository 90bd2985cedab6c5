package app.pay.sdk.mvp;

/**
 * Presenter of a screen. The screen tells it when it starts and when it goes away; presenters
 * override only the hooks they need.
 */
public interface FormController {

    default void onStart() {
    }

    default void onDestroy() {
    }

    default void detach() {
    }

    default void notifyCancelled() {
    }
}
