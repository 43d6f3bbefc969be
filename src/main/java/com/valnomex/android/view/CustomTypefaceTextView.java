/*
 * A TextView that loads its typeface through TypefaceCache from a path under "fonts/", taking the
 * file name from an XML attribute or falling back to Roboto-Regular.ttf, and that can draw
 * struck-through text from XML or through setStrikethrough. Every constructor runs the same setup,
 * with no attributes for the code-only one.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnomex.android.Styleable;
import com.valnomex.android.utils.TypefaceCache;

public class CustomTypefaceTextView extends TextView {

    public CustomTypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public CustomTypefaceTextView(Context context) {
        super(context);
        applyTypeface(context, null);
    }

    private void applyTypeface(Context context, AttributeSet attributeSet) {
        // In the layout editor preview nothing is applied, neither the typeface nor strikethrough
        // from XML.
        if (isInEditMode()) {
            return;
        }

        String typefaceName = "Roboto-Regular.ttf";

        if (null != attributeSet) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet,
                    Styleable.CustomTypefaceTextView);

            if (ta.hasValue(Styleable.CustomTypefaceTextView_typefaceName)) {
                typefaceName = ta.getString(Styleable.CustomTypefaceTextView_typefaceName);
            }

            // Strikethrough is only turned on; it is never turned off here.
            if (ta.hasValue(Styleable.CustomTypefaceTextView_strikethrough)
                    && ta.getBoolean(Styleable.CustomTypefaceTextView_strikethrough, false)) {
                setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ta.recycle();
        }

        // The name is used as a path below fonts/, so the default becomes
        // "fonts/Roboto-Regular.ttf".
        Typeface typeface = TypefaceCache.loadTypeface(context, "fonts/" + typefaceName);

        // When no typeface comes back the view keeps its current one.
        if (null != typeface) {
            setTypeface(typeface);
        }
    }

    /**
     * Only the strikethrough bit of the paint flags changes; all other flags are kept.
     */
    public void setStrikethrough(boolean strikethrough) {
        if (strikethrough) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
