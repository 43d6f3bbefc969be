/*
 * Turns an email-send response into a compose flow. Recipients from the to, cc and bcc lists are
 * matched by contact id against all synced contacts, and each matching contact gives one chooser
 * entry per email address. The chooser is also given a send intent with the subject and body to
 * use as its base. When nothing matches, the first alias recipient, if any, is passed to the
 * chooser by name; otherwise the send intent opens directly.
 */
package com.valnomex.android.domains.email;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.call.ContactIdLookup;
import com.valnomex.android.domains.contacts.Contact;
import com.valnomex.android.domains.contacts.ContactChooserActivity;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.domains.contacts.EmailEntry;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.valnomex.service.phone.ContactInfo;
import org.valnomex.service.phone.EmailSendOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public final class EmailSendDomain extends DomainActionHandler
{
    public EmailSendDomain()
    {
    }

    /**
     * Plain send intent carrying only subject and body; 0x10000000 is FLAG_ACTIVITY_NEW_TASK,
     * which lets it start from a context that is not an activity.
     */
    private static Intent buildShareIntent(String s, String s1)
    {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.SUBJECT", s);
        intent.putExtra("android.intent.extra.TEXT", s1);
        intent.addFlags(0x10000000);
        return intent;
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse maluubaresponse)
    {
        if(maluubaresponse == null)
        {
            throw new IllegalArgumentException("ValnomexResponse is null.");
        }
        if(maluubaresponse.getPlatformResponse() == null)
        {
            throw new IllegalArgumentException("PlatformResponse is null.");
        }
        // A failed conversion is rejected here; the object used below comes from a second
        // extraction on the next line.
        if((EmailSendOutput)JsonUtils.extractPlatformResponse(maluubaresponse, org.valnomex.service.phone.EmailSendOutput.class) == null)
        {
            throw new IllegalArgumentException("Error converting PlatformResponse to EmailSendOutput.");
        }
        EmailSendOutput emailsendoutput = (EmailSendOutput)JsonUtils.extractPlatformResponse(maluubaresponse, org.valnomex.service.phone.EmailSendOutput.class);
        // Merges the to, cc and bcc recipients in that order and keeps duplicates; this order
        // decides which alias is picked later.
        List arraylist1 = new ArrayList(emailsendoutput.toContacts.size() + emailsendoutput.ccContacts.size() + emailsendoutput.bccContacts.size());
        for(Iterator iterator = emailsendoutput.toContacts.iterator(); iterator.hasNext();)
        {
            arraylist1.add((ContactInfo)iterator.next());
        }

        for(Iterator iterator = emailsendoutput.ccContacts.iterator(); iterator.hasNext();)
        {
            arraylist1.add((ContactInfo)iterator.next());
        }

        for(Iterator iterator = emailsendoutput.bccContacts.iterator(); iterator.hasNext();)
        {
            arraylist1.add((ContactInfo)iterator.next());
        }

        ArrayList arraylist = new ArrayList();
        // Sorting a new list leaves the order of the collection from getAllContacts untouched;
        // Collections.sort uses Contact's natural ordering.
        ArrayList arraylist2 = new ArrayList(ContactSyncService.getAllContacts());
        if(!arraylist2.isEmpty())
        {
            Collections.sort(arraylist2);
        }
        // One chooser entry per email address of every matching contact
        for(Iterator iterator = arraylist2.iterator(); iterator.hasNext();)
        {
            Contact contact = (Contact)iterator.next();
            if(ContactIdLookup.containsContactId(arraylist1, contact.getContactId()))
            {
                for(Iterator iterator1 = contact.getEmails().iterator(); iterator1.hasNext();)
                {
                    EmailEntry emailentry = (EmailEntry)iterator1.next();
                    // Each entry is a contact built from the match, with its emails cleared and
                    // one address added, so a contact with two addresses gives two entries.
                    Contact contact1 = new Contact(contact);
                    contact1.getEmails().clear();
                    contact1.addEmail(emailentry);
                    arraylist.add(contact1);
                }
            }
        }

        // The list is also empty when every matched contact has no email address.
        if(arraylist.isEmpty())
        {
            // Let the user pick a contact for the first alias that matched nothing
            for(Iterator iterator = arraylist1.iterator(); iterator.hasNext();)
            {
                ContactInfo contactinfo = (ContactInfo)iterator.next();
                // The alias name goes to the chooser, and the method returns after the first alias
                // found, so any later aliases are ignored.
                if(contactinfo.isAlias)
                {
                    Intent intent = new Intent(context, ContactChooserActivity.class);
                    intent.putExtra("EXTRA_CHOOSE_CONTACT_FOR_ALIAS", contactinfo.getName());
                    intent.addFlags(0x10000000);
                    context.startActivity(intent);
                    return;
                }
            }

            // No alias among the recipients, so compose opens directly with subject and body.
            context.startActivity(buildShareIntent(emailsendoutput.subject, emailsendoutput.body));
            return;
        }

        Intent intent = new Intent(context, ContactChooserActivity.class);
        // The chooser receives the per-address entries, the send intent as its base, multi-select
        // mode 2 and a request to show emails.
        intent.putParcelableArrayListExtra("EXTRA_CONTACTS", arraylist);
        intent.putExtra("EXTRA_BASE_INTENT", buildShareIntent(emailsendoutput.subject, emailsendoutput.body));
        intent.putExtra("EXTRA_MULTI_SELECT_MODE", 2);
        intent.putExtra("EXTRA_SHOW_EMAIL", true);
        intent.addFlags(0x10000000);
        context.startActivity(intent);
    }
}
