/*
 * Lists the connect help categories (call, contacts, email and text) and opens a detail screen of
 * example phrases for the tapped one. populateItems fills the caller's item and example lists and,
 * in the same step, appends each category's list icon and detail image to this fragment's own
 * lists. Index i in items, examples, iconIds and helpImageIds therefore describes the same
 * category. A tap builds an intent for CommunicateDetailActivity and passes it with the position
 * to launchDetail.
 */
package com.valnomex.android.domains.connect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.R;
import com.valnomex.android.domains.help.HelpCategoryFragment;
import com.valnomex.android.domains.help.HelpItem;

import java.util.ArrayList;
import java.util.List;

public class ConnectHelpFragment extends HelpCategoryFragment {

    /**
     * List icons, one per category, in the order populateItems adds categories.
     */
    List<Integer> iconIds;
    /**
     * Detail images, kept in the same order as iconIds.
     */
    List<Integer> helpImageIds;

    public ConnectHelpFragment() {
        // Both lists start empty and are filled as populateItems adds each category.
        this.iconIds = new ArrayList();
        this.helpImageIds = new ArrayList();
    }

    @Override
    protected final int getBackgroundResId() {
        return R.drawable.connect_selector;
    }

    @Override
    protected final List<Integer> getIconIds() {
        return this.iconIds;
    }

    @Override
    protected final List<Integer> getDetailIconIds() {
        return this.helpImageIds;
    }

    @Override
    protected final void populateItems(ArrayList<HelpItem> items, ArrayList<ArrayList<String>> examples) {
        // A fresh list is assigned before each category's examples are added, so each category
        // gets its own list object.
        ArrayList<String> newExamples = null;
        HelpItem call = new HelpItem("call", "Get a friend on the line");
        HelpItem text = new HelpItem("text", "Send messages");
        HelpItem email = new HelpItem("email", "Compose messages");
        // Items are built in one order but added in another: call, contacts, email, text, which is
        // the order the rows and icons follow.
        HelpItem contacts = new HelpItem("contact", "Keep in touch");

        items.add(call);
        newExamples = new ArrayList();
        newExamples.add("Put my mom on the line");
        newExamples.add("Call Harper Linden");
        newExamples.add("Dial 555 1212");
        newExamples.add("Get Walmart on the line");
        newExamples.add("Put me in touch with McDonalds");
        newExamples.add("Dial Sam at work");
        newExamples.add("Call my dad at home");
        newExamples.add("Phone 519 555 1212");
        examples.add(newExamples);
        // Icons are appended right after each category's examples so all four lists grow in step;
        // moving a category means moving its whole block.
        this.iconIds.add(R.drawable.icon_call);
        this.helpImageIds.add(R.drawable.help_call);

        items.add(contacts);
        newExamples = new ArrayList();
        newExamples.add("Add Lisa to my contacts");
        newExamples.add("What is Jason's home address");
        newExamples.add("Who is Barbara");
        newExamples.add("Robert is my brother");
        newExamples.add("Who do I know from Oklahoma City");
        examples.add(newExamples);
        this.iconIds.add(R.drawable.icon_contact);
        this.helpImageIds.add(R.drawable.help_contacts);

        items.add(email);
        newExamples = new ArrayList();
        newExamples.add("What's in my inbox");
        newExamples.add("Compose an email to Frank");
        newExamples.add("New email to Joe's work address");
        newExamples.add("Email Paul about Tomorrow's Budget Meeting");
        newExamples.add("Email my mom about tomorrow's meet up and tell her we need to meet at 4");
        newExamples.add("Email Tom's home address saying do you want to catch the dodgers game tonight");
        examples.add(newExamples);
        this.iconIds.add(R.drawable.icon_email);
        this.helpImageIds.add(R.drawable.help_email);

        items.add(text);
        newExamples = new ArrayList();
        newExamples.add("Text Jason");
        newExamples.add("Tell Jason how are you doing via text");
        newExamples.add("Compose a text to Ken where are you");
        newExamples.add("SMS 415 555 1212 have you arrived in san francisco yet");
        newExamples.add("Send an SMS to Ryan");
        examples.add(newExamples);
        this.iconIds.add(R.drawable.icon_text);
        this.helpImageIds.add(R.drawable.help_text);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Open new intent that will have list of help examples
        Intent i = new Intent(this.getActivity(), CommunicateDetailActivity.class);
        // CommunicateDetailActivity hosts HelpDetailFragment, which reads the example list, icon
        // and title from the intent it was started with; launchDetail receives the tapped position
        // to pick the category.
        this.launchDetail(i, position);
    }
}
