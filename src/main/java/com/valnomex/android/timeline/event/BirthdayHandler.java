/*
 * Rebuilds a BirthdayItem from stored text, registered under the birthday model's simple class
 * name; it parses the inner JSON and keeps the full stored text on the item.
 */
package com.valnomex.android.timeline.event;

import com.valnomex.android.domains.social.facebook.BirthdayModelObject;
import com.valnomex.android.utils.JsonUtils;

final class BirthdayHandler extends TimelineItemFactory {
    BirthdayHandler() {
    }

    @Override
    protected final String getTypeName() {
        return BirthdayModelObject.class.getSimpleName();
    }

    @Override
    protected final TimelineItem deserializeData(String str, String jsonData) {
        return new BirthdayItem(str, JsonUtils.parseOrNull(jsonData, BirthdayModelObject.class));
    }
}
