/*
 * Callback for the web login result, giving a login token and user id, or a failure.
 */
package com.lanreza.paysdk;

public interface VdmLoginTokenListener {
   void onSuccess(String loginToken, String userId);

   void onFail();
}
