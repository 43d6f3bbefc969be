/*
 * An EditText that records whether a change comes from its own setText call, so text listeners can
 * tell programmatic changes from typing.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class ValnomexEditText extends EditText {

    public ValnomexEditText(Context context) {
        super(context);
    }

    public ValnomexEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ValnomexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // True while setText is running, so listeners can tell programmatic changes apart.
    private boolean settingText;

    public final boolean isSettingText() {
        return settingText;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Listeners fired during super.setText run while the flag is true; it drops back to false
        // once that call returns.
        settingText = true;
        super.setText(text, type);
        settingText = false;
    }

}
