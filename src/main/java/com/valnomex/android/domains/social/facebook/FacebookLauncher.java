package com.valnomex.android.domains.social.facebook;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.valnomex.android.utils.AppLauncher;

public final class FacebookLauncher {

    private static final Uri feedUri = Uri.parse("fb://feed");
    /**
     * Bare profile URI with no id, used only for the user's own profile.
     */
    private static final Uri profileUri = Uri.parse("fb://profile/");
    private static final Uri homeUri = Uri.parse("https://facebook.com");
    private static final Uri meUri = Uri.parse("https://facebook.com/me");

    private static Uri buildWebUri(String id) {
        return Uri.parse("https://facebook.com/" + id);
    }

    private static void launchWithFallback(Context context, Uri appUri, Uri fallbackUri) {
        if (AppLauncher.isPackageInstalled(context, "com.facebook.katana")) {
            // open in the Facebook app
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(appUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Returning here skips the browser; if startActivity throws
                // ActivityNotFoundException, the empty catch lets control fall through to the web
                // URI.
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        // fall back to the web browser
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(fallbackUri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a service or application
            // rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Error launching web browser", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openOwnProfile(Context context) {
        launchWithFallback(context, profileUri, meUri);
    }

    public static void openFeed(Context context) {
        launchWithFallback(context, feedUri, homeUri);
    }

    public static void openProfile(Context context, String id) {
        launchWithFallback(context, Uri.parse("fb://profile/" + id), buildWebUri(id));
    }

    /**
     * Messages and photos share the profile web URL as fallback, so without the app both open the
     * plain profile page.
     */
    public static void openMessages(Context context, String id) {
        launchWithFallback(context, Uri.parse("fb://messaging/" + id), buildWebUri(id));
    }

    public static void openPhotos(Context context, String id) {
        launchWithFallback(context, Uri.parse("fb://profile/" + id + "/photos"), buildWebUri(id));
    }
}
