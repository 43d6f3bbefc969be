/*
 * Tracks the connection, login or registration phase; ERROR also counts as finished, so callers
 * test isError after isFinished.
 */
package com.valnomex.android.networking;

enum ConnectionState {
    NOT_STARTED,
    STARTED,
    FINISHED,
    ERROR;

    public final boolean isError() {
        return this == ERROR;
    }

    public final boolean isFinished() {
        return this == FINISHED || this == ERROR;
    }
}
