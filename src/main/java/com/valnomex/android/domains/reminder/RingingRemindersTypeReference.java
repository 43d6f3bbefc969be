/*
 * Carries the Set<String> type to Jackson through the subclass's generic superclass, so the
 * ringing-id JSON parses as a set of strings.
 */
package com.valnomex.android.domains.reminder;

import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

final class RingingRemindersTypeReference extends TypeReference<Set<String>> {
    final RingingReminderStore store;

    RingingRemindersTypeReference(final com.valnomex.android.domains.reminder.RingingReminderStore store){
        this.store = store;
    }
}
