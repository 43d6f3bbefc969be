/*
 * Caches the subviews of one chooser row and sets their visibility once, when the row is first
 * built, from the fragment's flags. Email, phone and the checkbox are made visible only when their
 * flag is on, so their hidden state comes from the cell layout resource. The picture works the
 * other way round: it is hidden only when showPicture is off. The flags are set only in the
 * fragment's onCreate, so a recycled row's visibility still matches.
 */
package com.valnomex.android.domains.contacts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;

final class ContactCellHolder {
    public TextView nameView;
    public TextView emailView;
    public TextView phoneView;
    public ImageView pictureView;
    public CheckBox selectedBox;
    /**
     * Read only in the constructor, for the show and multi-select flags.
     */
    final ContactChooserFragment chooser;

    public ContactCellHolder(ContactChooserFragment chooser, View view) {
        super();
        this.chooser = chooser;
        this.nameView = (TextView)view.findViewById(R.id.contacts_chooser_cell_name);
        this.emailView = (TextView)view.findViewById(R.id.contacts_chooser_cell_email_address);
        if (this.chooser.showEmail) {
            this.emailView.setVisibility(View.VISIBLE);
        }
        this.phoneView = (TextView)view.findViewById(R.id.contacts_chooser_cell_phone_number);
        if (this.chooser.showPhoneNumber) {
            this.phoneView.setVisibility(View.VISIBLE);
        }
        this.pictureView = (ImageView)view.findViewById(R.id.contacts_chooser_cell_picture);
        if (!this.chooser.showPicture) {
            // INVISIBLE rather than GONE, so the picture still takes its space and the text keeps
            // its position.
            this.pictureView.setVisibility(View.INVISIBLE);
        }
        this.selectedBox = (CheckBox)view.findViewById(R.id.contacts_chooser_cell_selected);
        if (this.chooser.multiSelect) {
            this.selectedBox.setVisibility(View.VISIBLE);
        }
    }
}
