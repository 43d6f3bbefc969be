/*
 * Builds a calendar event from a server create-event answer and shows it as a preview card with
 * add and edit buttons. markLoaded extracts the answer, then launchContactChooser asks the user,
 * through ContactChooserActivity, to pick a contact for the first ambiguous contact group not yet
 * answered. onActivityResult appends each pick to selectedContacts and repeats until none remain,
 * after which createEventFromResponse builds pendingEvent. selectedContacts is read in order by
 * both methods: its nth entry answers the nth group holding more than one contact. addEvent saves
 * the pending event, while openEditor hands it to CalendarEditEventActivity and closes this
 * screen.
 */
package com.valnomex.android.domains.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.ContactChooserActivity;
import com.valnomex.android.domains.contacts.EmailEntry;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.SizeUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.analytics.timeline.CalendarEventSaved;
import org.valnomex.service.calendar.ContactGroup;
import org.valnomex.service.calendar.CreateEventResponse;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

public class CalendarCreateEventActivity extends OverlayActivity {

    /**
     * Stays null until createEventFromResponse finishes, so addEvent and openEditor do nothing before
     * that.
     */
    CalendarTimeTriggeredEvent pendingEvent;

    protected Button editButton;
    protected Button addButton;
    protected LinearLayout eventContainer;
    protected TextView invitationMessage;
    protected View tooLongView;

    /**
     * contains selected contacts if the user was prompted to choose a contact from the ContactChooserActivity
     */
    private ArrayList<Contact> selectedContacts;
    private CreateEventResponse createEventResponse;

    /**
     * Disables both buttons and relabels the add button so no enabled button remains after saving;
     * the third argument to saveEvent is fixed to true here, where the edit screen reads it from
     * its go-to-timeline extra. Analytics get the date, id, duration and contact count only when
     * analytics are enabled.
     */
    final void addEvent() {
        if (pendingEvent != null) {
            addButton.setEnabled(false);
            editButton.setEnabled(false);
            addButton.setText(getString(R.string.calendar_event_created));
            CalendarEventHelper.saveEvent(this, TimelineItemFactory.createCalendarItem(pendingEvent), true);
            if (AnalyticsState.isEnabled()) {
                trackEvent(new CalendarEventSaved(pendingEvent.getDate(), pendingEvent.getEventId(),
                        pendingEvent.getDuration(), SizeUtils.sizeOf(pendingEvent.getContacts())));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_create_event);
        editButton = (Button) findViewById(R.id.calendar_create_event_edit_button);
        addButton = (Button) findViewById(R.id.calendar_create_event_add_button);
        eventContainer = (LinearLayout) findViewById(R.id.calendar_create_event_event_container);
        tooLongView = findViewById(R.id.calendar_create_event_too_long);
        invitationMessage = (TextView) findViewById(R.id.calendar_create_event_guests_invitation_message);
        editButton.setOnClickListener(new CreateEventEditListener(this));
        addButton.setOnClickListener(new CreateEventActionListener(this));
        // Starts empty, so the first launchContactChooser call asks about the first ambiguous
        // group.
        selectedContacts = new ArrayList<Contact>();
    }

    /**
     * The JSON goes under the extra key CalendarEditEventActivity reads in onCreate; no intent
     * action is set, so the editor treats it as a create. This screen finishes so the editor takes
     * its place.
     */
    final void openEditor() {
        if (pendingEvent != null) {
            Intent editCalendarEventActivityIntent = new Intent(this, CalendarEditEventActivity.class);
            editCalendarEventActivityIntent.putExtra("EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON", JsonUtils.toJson(pendingEvent));
            startActivity(editCalendarEventActivityIntent);
            finish();
        }
    }

    @Override protected final void markLoaded() {
        super.markLoaded();
        // createEventResponse must be set before launchContactChooser or createEventFromResponse
        // runs, since both read it; response is filled by the superclass.
        createEventResponse = JsonUtils.extractPlatformResponse(response, CreateEventResponse.class);
        if (!launchContactChooser()) { // returns false unless response.contactGroups is set and needing user input
            createEventFromResponse();
        }
    }

    void createEventFromResponse() {
        final ValnomexResponse response = this.response;
        final CalendarTimeTriggeredEvent event = new CalendarTimeTriggeredEvent();
        // A new event id is generated every time the event is built.
        event.setEventId(EventIdGenerator.generateId(TimelineEventCategory.CALENDAR));
        event.setDate(createEventResponse.getDate());
        event.setDuration(createEventResponse.getDuration());
        event.setLocation(createEventResponse.getLocation());
        event.setMeetingTitle(createEventResponse.getMeetingTitle());
        EventTimeController.ensureDefaults(event);

        // The cap check reads the duration from the answer, so a null duration from the server
        // skips it.
        Long duration = createEventResponse.getDuration();

        // A duration above the controller's limit is cut down to that limit and the too-long
        // notice is shown.
        if (duration != null && duration > EventTimeController.TWENTY_FOUR_HOURS_MINUS_ONE_SECOND_IN_MILLIS) {
            event.setDuration(EventTimeController.TWENTY_FOUR_HOURS_MINUS_ONE_SECOND_IN_MILLIS);
            tooLongView.setVisibility(View.VISIBLE);
        }

        if (createEventResponse.getContactGroups() != null) {
            List<CalendarContact> contacts = new ArrayList<CalendarContact>();

            // Walks selectedContacts in the order launchContactChooser asked: each group with more
            // than one contact takes the next pick, a one-contact group is used as is, and an
            // empty group adds nothing. Group sizes [1, 3, 0, 2] with two picks give [the single
            // contact, pick 0, pick 1].
            int selectedContactIndex = 0;
            for (ContactGroup contactGroup : createEventResponse.getContactGroups()) {
                if (contactGroup.getContacts().size() > 1) {
                    if (selectedContactIndex < selectedContacts.size()) {
                        Contact contact = selectedContacts.get(selectedContactIndex);
                        org.valnomex.service.calendar.CalendarContact calendarContact = null;
                        // The loop does not stop early, so if several candidates match, the last
                        // one is used.
                        for (org.valnomex.service.calendar.CalendarContact potentialMatch : contactGroup.getContacts()) {
                            // A candidate matches only when its key, name and email equal the
                            // pick's id, display name and first email address, with null matching
                            // null. The pick was built from these same fields in
                            // launchContactChooser, which is why they can be compared this way.
                            if (((potentialMatch.getContactKey() != null && potentialMatch.getContactKey().equals(contact.getContactId()))
                                    || (potentialMatch.getContactKey() == null && contact.getContactId() == null))
                                    && ((potentialMatch.getName() != null && potentialMatch.getName().equals(contact.getDisplayName()))
                                    || (potentialMatch.getName() == null && contact.getDisplayName() == null))
                                    && ((potentialMatch.getEmail() != null && potentialMatch.getEmail().equals(contact.getEmails().iterator().next().address))
                                    || (potentialMatch.getEmail() == null && contact.getEmails().iterator().next().address == null))) {
                                calendarContact = potentialMatch;
                            }
                        }
                        // A pick that matches no candidate in its group stops the build with an
                        // exception.
                        if (calendarContact != null) {
                            contacts.add(convertContact(calendarContact));
                        } else {
                            throw new IllegalArgumentException("setupForCreationFromNLP() contact not properly disambiguated");
                        }
                        selectedContactIndex++;
                    } else {
                        // setupForCreationFromNLP() should never be called with ambiguous contacts
                        throw new IllegalArgumentException("setupForCreationFromNLP() must never be called with ambiguous contacts");
                    }

                } else if (contactGroup.getContacts().size() == 1) {
                    contacts.add(convertContact(contactGroup.getContacts().iterator().next()));
                }

            }
            event.setContacts(contacts);
        }
        // The event is filed under the default calendar from CalendarSelectionStore.
        String calendarId = CalendarSelectionStore.getInstance().getDefaultCalendarId(this);
        event.setCalendarId(calendarId);
        // pendingEvent is set before the title check so that openEditor, which needs it non-null,
        // can run in the next step.
        pendingEvent = event;

        // With an empty title no preview is shown; the screen goes straight to the editor.
        if (StringUtils.anyEmpty(new String[]{pendingEvent.getMeetingTitle()})) {
            openEditor(); //prompt user to add a title for the event
        } else {
            // The invitation note shows only when the event has at least one guest.
            if (pendingEvent.getContacts() == null || pendingEvent.getContacts().isEmpty()) {
                invitationMessage.setVisibility(View.GONE);
            } else {
                invitationMessage.setVisibility(View.VISIBLE);
            }
            CalendarItem customCalendarItem = TimelineItemFactory.createCalendarItem(pendingEvent);
            CardRenderer calendarRenderer = customCalendarItem.createDetailView();
            View cardView = calendarRenderer.createView(CalendarCreateEventActivity.this, CardStyle.DOMAIN_COLOR_BACKGROUND);
            eventContainer.addView(cardView);
        }
    }

    /**
     * Copies key, email, name and phone key from the service-side contact type to the timeline
     * contact type the event stores.
     */
    private static CalendarContact convertContact(org.valnomex.service.calendar.CalendarContact calendarContact) {
        CalendarContact contact = new CalendarContact();
        contact.setContactKey(calendarContact.getContactKey());
        contact.setEmail(calendarContact.getEmail());
        contact.setName(calendarContact.getName());
        contact.setPhoneKey(calendarContact.getPhoneKey());
        return contact;
    }

    /**
     * checks whether a contact chooser should be presented, and presents it if necessary.
     * this method selects the ContactGroups from the response potentially requiring disambiguation.
     * if disambiguation is required, the contact choosing activity is started which will return a
     * contact to this activity by calling onActivityResult. if disambiguation is not required, no
     * action is taken.
     * @return true if a contact chooser was shown, false if not, which indicates processing
     * can continue normally without waiting for the user to choose a contact.
     */
    private boolean launchContactChooser() {
        // Groups already answered are skipped by counting them against selectedContacts; the loop
        // breaks at the first unanswered ambiguous group, so one chooser asks about one group.
        // Each candidate becomes a Contact with one email entry labelled "email", which is the
        // field createEventFromResponse compares later.
        Intent contactIntent = null;
        if (createEventResponse.getContactGroups() != null) {
            int selectedContactIndex = 0;
            for (ContactGroup contactGroup : createEventResponse.getContactGroups()) {
                if (contactGroup.getContacts().size() > 1) {
                    if (selectedContactIndex < selectedContacts.size()) {
                        selectedContactIndex++;
                    } else {
                        ArrayList<Contact> findContactResults = new ArrayList<Contact>();
                        for (org.valnomex.service.calendar.CalendarContact contac : contactGroup.getContacts()) {
                            Contact contact = new Contact();
                            contact.setDisplayName(contac.getName());
                            contact.addEmail(new EmailEntry("email", contac.getEmail()));
                            contact.setContactId(contac.getContactKey());
                            findContactResults.add(contact);
                        }

                        contactIntent = new Intent(this, ContactChooserActivity.class);
                        contactIntent.putParcelableArrayListExtra("EXTRA_CONTACTS", findContactResults);
                        contactIntent.putExtra("EXTRA_SHOW_EMAIL", true);
                        break;
                    }
                }
            }
        }

        if (contactIntent != null) {
            startActivityForResult(contactIntent, 1); // the code passed gets put in requestCode parameter of onActivityResult. it is only used in this class.
        }
        return contactIntent != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // With RESULT_OK and a contact, the pick is stored and the next ambiguous group is asked
        // about, or the event is built when none remain; N ambiguous groups mean N chooser rounds.
        // RESULT_OK without a contact does nothing more, and any other result closes this screen.
        if (requestCode == 1) { // this code was used when createEventResponse.getContactGroups() contains an ambiguous group
            if (resultCode == RESULT_OK) {
                Contact selectedContact = resultData.getParcelableExtra("EXTRA_CONTACT");
                if (selectedContact != null) {
                    selectedContacts.add(selectedContact);
                    if (!launchContactChooser()) {
                        createEventFromResponse();
                    }
                }
            } else {
                finish();
            }
        }
    }

}
