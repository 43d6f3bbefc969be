/*
 * Declares an empty final class with no fields, methods or written constructors.
 */
package com.valnomex.android.domains.sports.routes;

public final class SportsRoutesHolder {
}
