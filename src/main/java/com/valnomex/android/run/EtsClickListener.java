/*
 * Click handler that launches ETSPopupActivity, using the fragment's host activity as context;
 * unlike AsrClickListener it leaves asrButton enabled.
 */
package com.valnomex.android.run;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.ets.ETSPopupActivity;

final class EtsClickListener implements View.OnClickListener {
    final SearchFragment controller;

    EtsClickListener(SearchFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(controller.getActivity(), ETSPopupActivity.class);
        controller.startActivity(intent);
    }
}
