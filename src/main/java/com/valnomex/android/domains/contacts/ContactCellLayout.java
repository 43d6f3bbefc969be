/*
 * Row container that lets the ListView's check state in multiple-choice mode drive the row's
 * checkbox. Every Checkable call is forwarded to the selectedBox of the ContactCellHolder stored
 * as this view's tag, so the tag must be set before the list checks or queries the row.
 */
package com.valnomex.android.domains.contacts;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

final class ContactCellLayout extends FrameLayout implements Checkable {
    final ContactChooserFragment chooser;

    public ContactCellLayout(ContactChooserFragment chooser, Context context) {
        super(context);
        this.chooser = chooser;
    }

    @Override
    public final void setChecked(boolean check) {
        ((ContactCellHolder)getTag()).selectedBox.setChecked(check);
    }

    @Override
    public final boolean isChecked() {
        return ((ContactCellHolder)getTag()).selectedBox.isChecked();
    }

    @Override
    public final void toggle() {
        ((ContactCellHolder)getTag()).selectedBox.toggle();
    }
}
