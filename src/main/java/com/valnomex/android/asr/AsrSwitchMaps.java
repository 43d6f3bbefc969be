/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number: Domain
 * constants map to 1 through 20 and IntentType constants to 1 through 8, in the order written
 * here. Code that branches on these enums can index a table with value.ordinal() and switch on the
 * plain int, so the case numbers do not depend on the enums' declaration order. Both tables are
 * filled once, in the static initializer, when the class is first used.
 */
package com.valnomex.android.asr;

import org.valnomex.service.runtime.common.IntentType;
import org.valnomex.service.runtime.common.Domain;

final class AsrSwitchMaps {
    /**
     * Sized to the Domain constant count, so every ordinal has a slot; slots not set below stay 0,
     * which matches none of the case numbers 1 to 20. For example, a lookup for Domain.CALL reads
     * the slot at CALL's ordinal and yields 4.
     */
    static final int[] $SwitchMap$org$valnomex$service$runtime$common$Domain = new int[Domain.values().length];
    /**
     * Not assigned at declaration; the static block creates it from IntentType.values().length
     * only after all Domain entries are written.
     */
    static final int[] $SwitchMap$org$valnomex$service$runtime$common$IntentType;

    static {
        // Each assignment sits in its own try block. If the enum loaded at run time lacks the
        // named constant, referencing it throws NoSuchFieldError; catching it per entry lets the
        // remaining entries and the class initialization complete, leaving that slot at 0.
        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.ALARM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.BUSINESSFINDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.CALENDAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.CALL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.CONTACT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.ENTERTAINMENT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.HELP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.KNOWLEDGE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.MUSIC.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.REMINDER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.SEARCH.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.SOCIAL.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.TEXT.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.TRANSIT.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.TRAVEL.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.SPORTS.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.APPLICATION.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.WEATHER.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$Domain[Domain.SHOPPING.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$org$valnomex$service$runtime$common$IntentType = new int[IntentType.values().length];
        // Same guarded pattern as the Domain table: a missing IntentType constant leaves its slot at
        // 0.
        try {
            // Numbering restarts at 1 and is independent of the Domain table, so case 1 here means
            // APPLICATION_LAUNCH while case 1 there means ALARM.
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.APPLICATION_LAUNCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.APPLICATION_PHONE_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.APPLICATION_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.SHOPPING_DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.SHOPPING_ONLINE_SHOPPING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.SHOPPING_LOCAL_SHOPPING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.SHOPPING_RESERVATION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$valnomex$service$runtime$common$IntentType[IntentType.SHOPPING_RESTAURANTS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
