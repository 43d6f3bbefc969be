/*
 * Declares an empty final class with no members.
 */
package com.valnomex.android;

public final class PlaceholderHolder {}
