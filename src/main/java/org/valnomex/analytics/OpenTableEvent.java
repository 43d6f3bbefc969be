/*
 * Analytics event whose only data is a string naming an action. Callers normally obtain instances
 * from the static factory methods, each of which fixes one action string through the private
 * constructor. The public no-argument constructor and setter still let Jackson or a caller create
 * an instance with any action.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class OpenTableEvent extends AbstractEvent {
    public String openTableAction;

    public OpenTableEvent() {
    }

    /**
     * Private, so outside code can only get the preset action strings through the factories below,
     * or set a value explicitly after using the no-argument constructor.
     */
    private OpenTableEvent(String openTableAction) {
        this.openTableAction = openTableAction;
    }

    public String getOpenTableAction() {
        return this.openTableAction;
    }

    public void setOpenTableAction(String openTableAction) {
        this.openTableAction = openTableAction;
    }

    /**
     * Each factory returns a new instance rather than a shared one, which matters because
     * openTableAction stays changeable through its setter.
     */
    public static OpenTableEvent forNoTablesAvailable() {
        return new OpenTableEvent("noTablesAvailable");
    }

    public static OpenTableEvent forSearchPageLoaded() {
        return new OpenTableEvent("searchPageLoaded");
    }

    public static OpenTableEvent forLoginOrContinueAsGuestPageLoaded() {
        return new OpenTableEvent("loginOrContinueAsGuestPageLoaded");
    }

    public static OpenTableEvent forContinueAsGuestPageLoaded() {
        return new OpenTableEvent("continueAsGuestPageLoaded");
    }

    public static OpenTableEvent forConfirmationPageLoaded() {
        return new OpenTableEvent("confirmationPageLoaded");
    }

    public static OpenTableEvent forReservationConfirmedPageLoaded() {
        return new OpenTableEvent("reservationConfirmedPageLoaded");
    }

    public static OpenTableEvent forBackButtonPressedAfterConfirmationComplete() {
        return new OpenTableEvent("backButtonPressedAfterConfirmationComplete");
    }

    public static OpenTableEvent forConfirmPageConfirmButtonPressed() {
        return new OpenTableEvent("confirmPageConfirmButtonPressed");
    }

    public static OpenTableEvent forConfirmPageCancelButtonPressed() {
        return new OpenTableEvent("confirmPageCancelButtonPressed");
    }
}
