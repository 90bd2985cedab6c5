package lib.pay.core.internal.callback;

/**
 * Answer of IPayType.isOptionReady: whether an option (e.g. Google Pay) can be used now.
 */
public interface OptionReadyCallback {
    void isReady();

    void isNotReady();
}
