/*
 * Click handler for a hint's first line. It logs a HintActionEvent to MixpanelTracker, carrying
 * the hint's title string and the action "Ask", and then starts the hint's primary activity from
 * the given activity.
 */
package com.valnomex.android.timeline.hints;

import android.app.Activity;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.HintActionEvent;

final class AskClickListener implements View.OnClickListener {
    
    final Hint hint;
    final Activity activity;

    AskClickListener(Hint hint, Activity activity) {
        this.hint = hint;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        MixpanelTracker.trackEvent(new HintActionEvent(activity.getString(hint.titleRes), "Ask"));
        hint.launchPrimaryActivity(activity);
    }
    
}
