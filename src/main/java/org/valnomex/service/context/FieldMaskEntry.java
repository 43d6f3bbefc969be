package org.valnomex.service.context;

/**
 * One part of the user's context that a getContext request asks for, one per list in
 * ContextOutput; the values are serialized by name.
 */
public enum FieldMaskEntry {

    /**
     * Renaming a value changes the name sent, since values serialize by name.
     */
    PHONE_DATA,

    ALIAS_DATA,

    SONG_DATA,

    CONTACT_DATA,

    AUTH_TOKEN_DATA,

    SOCIAL_DATA,

    CONFIGURATION_DATA
}
