/*
 * Exercises ContactsTextChooser in a Robolectric activity. Entries are added by typing into its
 * auto-complete field and pressing done, and removed through a guest row's side button. A preset
 * list shows at most three guests until the more row is tapped. Each check reads getContacts or
 * counts the chooser's child views.
 */
package com.valnomex.android.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.valnomex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valnomex.service.timeline.CalendarContact;

/** The guests chooser of the event editors: typed guests, refused names, removal. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTextChooserTest {

    @Test
    public void aTypedAddressBecomesAGuestWhoCanBeRemovedButANameAloneIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsTextChooser chooser = new ContactsTextChooser(activity);
        activity.setContentView(chooser);
        AutoCompleteTextView field = (AutoCompleteTextView) chooser.findViewById(R.id.contacts_text_chooser_cell_textfield);

        // A plain name yields no contact, while the address typed next becomes the first contact.
        field.setText("Bob");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, chooser.getContacts().size());
        field.setText("bob@example.com");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("bob@example.com", chooser.getContacts().get(0).getEmail());

        // the guest's name shows the side button, which removes him
        View guest = chooser.getChildAt(0);
        guest.findViewById(R.id.contacts_text_chooser_cell_name).performClick();
        guest.findViewById(R.id.contacts_text_chooser_cell_side_button).performClick();
        assertEquals(0, chooser.getContacts().size());
    }

    @Test
    public void moreShowsTheGuestsPastTheThird() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsTextChooser chooser = new ContactsTextChooser(activity);
        List<CalendarContact> guests = new ArrayList<CalendarContact>();
        for (String name : new String[] {"ann", "bob", "cy", "dee"}) {
            guests.add(new CalendarContact(name, name + "@example.com", false));
        }
        // Four guests go in, yet the child count checked below is four rather than five.
        chooser.setContacts(guests);
        assertEquals(4, chooser.getChildCount()); // three guests and the more button

        // Child index 3 is the more row, tapped through its name cell.
        chooser.getChildAt(3).findViewById(R.id.contacts_text_chooser_cell_name).performClick();
        assertEquals(5, chooser.getChildCount()); // four guests and the entry field
    }
}
