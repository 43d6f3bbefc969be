/*
 * Popup and email alert kinds, each tagged with a fixed integer code.
 */
package org.valnomex.service.timeline;

public enum AlertType {
    POPUP(0),
    EMAIL(1);

    private final int _code;

    private AlertType(int code) {
        this._code = code;
    }
}
