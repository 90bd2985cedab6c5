/*
 * Receives a phone number, from the server or the default one.
 */
package do_.do_.do_.this_.payment;

public interface PhoneCallback {

    void onPhoneNumber(String phoneNumber);
}
