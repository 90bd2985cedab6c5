package com.bravalia.app_comm;

/**
 * Result of a middleware call, handed back as text.
 */
public interface ApiCallback {

    void onSuccess(String msg);

    void onFail(String msg);
}
