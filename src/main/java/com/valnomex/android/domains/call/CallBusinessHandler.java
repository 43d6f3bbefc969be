package com.valnomex.android.domains.call;

/**
 * Adds nothing and behaves exactly like CallContactHandler.
 */
public final class CallBusinessHandler extends CallContactHandler {
}
