package com.valnomex.android.timeline.calendar;

/**
 * A calendar of the device's calendar provider: its id, display name, whether it is shown,
 * whether it is the account's primary calendar and whether the provider syncs it.
 */
public final class Calendar {
    public long id;
    public String name;
    /**
     * Only visible and syncEnabled are written back by CalendarStore.save; name and primary are
     * read only.
     */
    public boolean visible;
    public boolean primary;
    public boolean syncEnabled;

    /**
     * Package private: instances come from CalendarStore's query.
     */
    Calendar(long id, String name, boolean visible, boolean primary, boolean syncEnabled) {
        this.id = id;
        this.name = name;
        this.visible = visible;
        this.primary = primary;
        this.syncEnabled = syncEnabled;
    }

    @Override
    public final String toString() {
        return String.format("<Calendar: id: %d, name: %s>", this.id, this.name);
    }
}
