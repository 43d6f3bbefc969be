/*
 * A fixed hint whose create action opens the Facebook login screen with a flag asking it to sync
 * birthdays.
 */
package com.valnomex.android.timeline.hints;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.R;
import com.valnomex.android.domains.social.facebook.FacebookLoginActivity;

public final class BirthdayHint extends Hint {

    @Override
    protected final void launchSecondaryActivity(Context context) {
        Intent intent = new Intent(context, FacebookLoginActivity.class);
        intent.putExtra("FacebookActivity.EXTRA_SYNC_BIRTHDAYS", true);
        context.startActivity(intent);
    }

    public BirthdayHint() {
        super(R.string.hint_birthday_title, R.color.domain_birthdays, R.drawable.icon_birthdays
             ,false, 0, 0
             ,R.drawable.help_facebook, R.string.hint_birthday_line2
             ,null, null
        );
    }
}
