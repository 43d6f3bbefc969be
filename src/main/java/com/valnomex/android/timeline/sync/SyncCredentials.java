/*
 * Immutable-looking value pairing an auth token with an account name. Two instances are equal only
 * when both fields match, and hashCode follows the same pair so the class works as a hash key.
 */
package com.valnomex.android.timeline.sync;

import java.util.Arrays;

/**
 * Holds the credentials required to access the timeline service.
 */
public final class SyncCredentials {
    public SyncCredentials(String token, String account) {
        this.authToken = token;
        this.accountName = account;
    }

    String authToken;
    public String accountName;

    @Override
    public final boolean equals(Object other) {
        return other instanceof SyncCredentials
                && authToken.equals(((SyncCredentials) other).authToken)
                && accountName.equals(((SyncCredentials) other).accountName); 
    }

    @Override
    public final int hashCode() {
        // Hashes both fields in the order equals compares them, so equal credentials always give
        // equal hash codes.
        return Arrays.hashCode(new Object[] {authToken, accountName});
    }

    @Override
    public final String toString() {
        return String.format("<GoogleCredentials %s, %s>", accountName, authToken);
    }
}
