/*
 * Unchecked exception that carries only a message; no cause is stored.
 */
package org.valnomex.error;

public final class DateRangeException extends RuntimeException {

    public DateRangeException(String message) {
        super(message);
    }
}
