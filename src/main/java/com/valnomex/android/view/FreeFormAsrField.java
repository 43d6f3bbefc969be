/*
 * A speech-enabled free text field: recognized words replace the field's text and are then passed,
 * with the field's requested input mode, to an optional ResultCallback.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valnomex.android.R;

public class FreeFormAsrField extends AsrField {
    public FreeFormAsrField(Context context) {
        super(context);
    }

    public FreeFormAsrField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FreeFormAsrField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.asr_edittext_field;
    }

    private ResultCallback speechResultListener;

    /**
     * The text is set before the callback runs, so the callback can read it back with getText.
     */
    @Override
    protected final void onResult(String result) {
        setText(result);
        if (speechResultListener != null) {
            speechResultListener.onResult(result, getRequestInputType());
        }
    }

    public void setOnSpeechResultListener(ResultCallback speechResultListener) {
        this.speechResultListener = speechResultListener;
    }
}
