/*
 * Declares an empty final class with no members.
 */
package org.valnomex.temporal.token;

public final class TokenFactory {
}
