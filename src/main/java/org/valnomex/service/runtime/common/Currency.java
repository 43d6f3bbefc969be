/*
 * Enumerates five currencies and maps each to a formatting Locale through toLocale, which Price
 * uses to format amounts.
 */
package org.valnomex.service.runtime.common;

import java.util.Locale;

public enum Currency{

    USD(0),

    CAD(1),

    JPY(2),

    GBP(3),

    AUD(4);

    private final int index;

    private Currency(int index) {

        this.index = index;
    }

    public final Locale toLocale(){

        switch (this){
            case USD:
                return Locale.US;
            case CAD:
                return Locale.CANADA;
            case JPY:
                return Locale.JAPAN;
            case GBP:
                return Locale.UK;
            case AUD:
                // java.util.Locale has no constant for Australia, so this Locale is built from
                // language and country codes.
                return new Locale("en", "AU");
        }		
        return null;
    }
}
