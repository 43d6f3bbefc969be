package com.valnomex.android.domains.tv.chooseprovider;

/**
 * Receives a postal code entered by the user.
 */
public interface PostalCodeListener {
    /**
     * Called with the text the user entered, which the editor listeners pass on only when not
     * empty.
     */
    void submitPostalCode(String postalCode);
}
