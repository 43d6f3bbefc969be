package org.valnomex.service.phone;

/**
 * Read state of the emails to display; the values are serialized by name.
 */
public enum EmailStatus {

    /**
     * Renaming a value changes the name sent, since values serialize by name.
     */
    READ,

    UNREAD
}
