/*
 * Throws IllegalArgumentException for a null response or one whose platform payload does not
 * convert to music song output. The converted result is not kept or checked further.
 */
package com.valnomex.android.domains.music;

import org.valnomex.service.music.MusicSongOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.utils.JsonUtils;

public final class MusicSongResponseValidator implements ResponseHandler {
    @Override
    public final void onResponse(ValnomexResponse res) {
        if (res == null) {
            throw new IllegalArgumentException("ValnomexResponse is null");
        } else if (JsonUtils.extractPlatformResponse(res, MusicSongOutput.class) == null) {
            throw new IllegalArgumentException("Error converting PlatformResponse to MusicSongOutput");
        }
    }
}
