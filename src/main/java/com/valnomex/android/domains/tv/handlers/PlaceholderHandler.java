package com.valnomex.android.domains.tv.handlers;

// Intentionally empty.
public final class PlaceholderHandler {

}
