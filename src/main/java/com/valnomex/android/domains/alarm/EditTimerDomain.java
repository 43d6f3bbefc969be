/*
 * Pairs EditTimerActivity with an EditTimerResponseHandler; the timer domain subclasses inherit
 * this pairing.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

public class EditTimerDomain extends ActivityDomainHandler {
    public EditTimerDomain() {
	super(EditTimerActivity.class, new EditTimerResponseHandler());
    }
}
