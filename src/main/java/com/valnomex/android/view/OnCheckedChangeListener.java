package com.valnomex.android.view;

/**
 * Told when a {@link Switch} is turned on or off.
 */
public interface OnCheckedChangeListener {
    /**
     * Gets the switch's new state; true means on.
     */
    void onCheckedChanged(boolean checked);
}
