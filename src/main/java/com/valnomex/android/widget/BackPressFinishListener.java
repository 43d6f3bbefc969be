/*
 * Finishes the owning WidgetTypeActivity when its search field's back-pressed listener calls
 * isValid, then returns true.
 */
package com.valnomex.android.widget;

import com.valnomex.android.view.Validator;

final class BackPressFinishListener implements Validator {
    final WidgetTypeActivity activity;

    BackPressFinishListener(WidgetTypeActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean isValid() {
        activity.finish();
        return true;
    }
}
