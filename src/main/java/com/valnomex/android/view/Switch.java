package com.valnomex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch whose listener is told only the new state. The listener type is named in
 * full, because CompoundButton's own OnCheckedChangeListener hides the simple name here.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overloads rather than overrides the platform setter; each call replaces the earlier
     * listener. A null listener fails on the next toggle, as the wrapper calls it unchecked.
     */
    public void setOnCheckedChangeListener(final com.valnomex.android.view.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                listener.onCheckedChanged(checked);
            }
        });
    }
}
