package com.valnomex.android.view;

import org.valnomex.service.runtime.common.InputMode;

/**
 * Simple interface for using a result
 */
public interface ResultCallback {

    /**
     * Receives the final text and how it was entered.
     */
    public void onResult(String result, InputMode inputMode);

}
