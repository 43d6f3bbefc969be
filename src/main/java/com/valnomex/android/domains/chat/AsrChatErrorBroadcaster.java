/*
 * Reports that chat is unsupported by broadcasting an ASR_ERROR intent. The intent carries a
 * message, a microphone icon, an empty original request, the retry option on and the other option
 * off.
 */
package com.valnomex.android.domains.chat;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.R;
import com.valnomex.android.domains.DomainHandler;

public class AsrChatErrorBroadcaster extends DomainHandler {

    @Override
    public final void handle(Context context) {
        Intent intent = new Intent("ASR_ERROR");
        intent.putExtra("ASR_ERROR_MESSAGE", "We currently don't support chat");
        intent.putExtra("ASR_ERROR_MESSAGE_ICON", R.drawable.asr_error_mic);
        intent.putExtra("ASR_ERROR_ORIGINAL_REQUEST", "");
        intent.putExtra("ASR_ERROR_SHOW_GOOGLE", false);
        intent.putExtra("ASR_ERROR_SHOW_RETRY", true);
        context.sendBroadcast(intent);
    }
}
