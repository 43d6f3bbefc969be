/*
 * Starts a Facebook status update behind Facebook login, using the message text from the platform
 * response. If the response carries a contact list, even an empty one, it is refused with an
 * ErrorMessageException. Otherwise a FacebookStatusUpdateActivity intent is built and nested under
 * the post-login key in a FacebookLoginActivity intent, which is started directly.
 */
package com.valnomex.android.domains.social.facebook;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.error.ErrorMessageException;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.socialnetwork.FacebookResponse;

public final class FacebookStatusHandler extends DomainActionHandler {

    public FacebookStatusHandler() {
        super();
    }

    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        FacebookResponse facebookResponse = JsonUtils.extractPlatformResponse(response, FacebookResponse.class);
        if (facebookResponse == null) {
            throw new IllegalArgumentException("null FacebookResponse");
        } else if (facebookResponse.getContact() != null) {
            // The two false arguments are passed through to ErrorMessage unchanged; the exception
            // replaces any screen launch.
            throw new ErrorMessageException(new ErrorMessage(R.string.social_facebook_cannot_post_on_walls, false, false));
        } else {
            String status = facebookResponse.getMessage();

            Intent statusIntent = new Intent(context, FacebookStatusUpdateActivity.class);
            // With a null message the extra is left out entirely rather than stored as null.
            if (status != null) {
                statusIntent.putExtra("FacebookStatusUpdateActivity.EXTRA_TEXT", status);
            }
            statusIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent loginIntent = new Intent(context, FacebookLoginActivity.class);
            // Same nesting as the contact handler: login runs first and receives the status intent
            // to continue with.
            loginIntent.putExtra("FacebookActivity.EXTRA_POST_LOGIN_INTENT", statusIntent);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
        }
    }
}
