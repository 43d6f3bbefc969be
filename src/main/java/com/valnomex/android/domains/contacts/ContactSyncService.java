package com.valnomex.android.domains.contacts;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.valnomex.service.context.ContactData;
import org.valnomex.service.context.Email;
import org.valnomex.service.context.PhoneNumber;
import org.valnomex.service.context.SyncContactDataInput;
import org.valnomex.service.context.SyncContactDataParams;

/**
 * Keeps the device's contacts: reads them from the system's contacts provider when it starts and
 * again after the provider changes (batched by SyncHandler), holds them for the domain handlers,
 * and sends names, phones and emails to the platform's context store.
 */
public class ContactSyncService extends Service {
    static final String TAG = ContactSyncService.class.getSimpleName();
    /**
     * Shared by all instances. Each sync replaces it as a whole and never changes it in place, so
     * a reference taken earlier keeps the old contacts.
     */
    private static Collection<Contact> contacts = Collections.emptyList();
    final Handler handler = new SyncHandler(this);
    private final ContactObserver observer = new ContactObserver(this);
    DelegateClient networking;

    @Override
    public void onCreate() {
        super.onCreate();
        this.networking = DelegateClient.getInstance(this);
        // With descendants set to true, a change under any contact URI also triggers a sync.
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, this.observer);
        // Queues the first sync through the same handler that the observer's changes go through.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(this.observer);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started, not bound.
        return null;
    }

    /**
     * The contacts read by the last sync; empty until one has run.
     */
    public static Collection<Contact> getAllContacts() {
        return contacts;
    }

    /**
     * A linear scan over the cached contacts. Returns null when no id matches, including before
     * the first sync.
     */
    public static Contact getContact(String id) {
        for (Contact contact : contacts) {
            if (contact.getContactId().equals(id)) {
                return contact;
            }
        }
        return null;
    }

    static void performSync(ContactSyncService service) {
        // The cache is replaced before the upload, so lookups see the new contacts even if the
        // upload fails.
        contacts = readContacts(service.getContentResolver(), service.getResources());
        ArrayList<ContactData> data = new ArrayList<ContactData>();
        for (Contact contact : contacts) {
            ArrayList<PhoneNumber> phones = new ArrayList<PhoneNumber>();
            for (PhoneEntry phone : contact.getPhones()) {
                phones.add(new PhoneNumber(phone.label, phone.number));
            }
            ArrayList<Email> emails = new ArrayList<Email>();
            for (EmailEntry email : contact.getEmails()) {
                emails.add(new Email(email.label, email.address));
            }
            data.add(new ContactData(contact.getDisplayName(), contact.getContactId(), phones, null, emails, null, null, null, null));
        }
        SyncContactDataParams params = new SyncContactDataParams();
        params.input = new SyncContactDataInput(data);
        // One request info is created and used both in the params and in the call.
        params.requestInfo = DelegateClient.createRequestInfo();
        service.networking.getSyncClient().postContext("syncContactData", JsonUtils.toJson(params), params.requestInfo);
    }

    /**
     * One contact per contact id, with its phones and emails labelled by type ("Mobile", "Home",
     * or the user's own label), in the provider's order.
     */
    private static Collection<Contact> readContacts(ContentResolver resolver, Resources res) {
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3, ContactsContract.Data.PHOTO_URI};
        // The two placeholders match the two MIME types in args.
        String selection = ContactsContract.Data.MIMETYPE + " IN (?, ?)";
        String[] args = {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};
        // The provider returns one row per phone or email, so several rows share a contact id.
        // LinkedHashMap keeps the order in which each id first appears.
        Map<String, Contact> byId = new LinkedHashMap<String, Contact>();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null);
        if (cursor == null) {
            // A null cursor yields an empty list. The caller then caches it and uploads it like
            // any other result.
            return new ArrayList<Contact>();
        }
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            Contact contact = byId.get(id);
            if (contact == null) {
                // Name and photo come from the first row seen for each contact.
                String photo = cursor.getString(6);
                contact = new Contact().setContactId(id).setDisplayName(cursor.getString(1)).setPhotoUri(photo == null ? null : Uri.parse(photo));
                byId.put(id, contact);
            }
            // A missing type is read as 0, the custom type, so the label comes from DATA3.
            int type = cursor.isNull(4) ? 0 : cursor.getInt(4);
            // The selection returns only phone and email rows, so any row that is not a phone is
            // an email.
            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(cursor.getString(2))) {
                String label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(res, type, cursor.getString(5)).toString();
                contact.addPhone(new PhoneEntry(label, cursor.getString(3)));
            } else {
                String label = ContactsContract.CommonDataKinds.Email.getTypeLabel(res, type, cursor.getString(5)).toString();
                contact.addEmail(new EmailEntry(label, cursor.getString(3)));
            }
        }
        cursor.close();
        return new ArrayList<Contact>(byId.values());
    }
}
