/*
 * Click handler that switches one Button between VISIBLE and GONE each time it is clicked.
 */
package com.valnomex.android.view;

import android.view.View;
import android.widget.Button;

final class ToggleButtonListener implements View.OnClickListener {

    final ContactsTextChooser chooser;
    final Button button;

    ToggleButtonListener(ContactsTextChooser chooser, Button button) {
        this.chooser = chooser;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        if (button.getVisibility() == View.VISIBLE) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }
}
