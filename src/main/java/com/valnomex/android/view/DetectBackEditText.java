/*
 * An EditText that lets a Validator decide what happens when Back is pressed before the input
 * method handles it.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class DetectBackEditText extends EditText {

    public DetectBackEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DetectBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectBackEditText(Context context) {
        super(context);
    }

    private Validator backListener = null;

    public void setOnBackPressedListener(Validator l) {
        backListener = l;
    }

    /**
     * The normal pre-IME handling always runs first; for the Back key with a listener set, isValid
     * replaces its result, and returning true consumes the key before the input method sees it.
     * This holds for both the down and the up event.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean result = super.onKeyPreIme(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                return backListener.isValid();
            }
        }
        return result;
    }

}
