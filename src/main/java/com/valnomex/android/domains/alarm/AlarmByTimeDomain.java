/*
 * Picks which alarm-creation screen to open from the time in a platform response. A time already
 * past goes to the past-time screen, and one more than a day ahead goes to the far-future screen.
 * Everything else goes to the normal create screen, including a missing output or time.
 */
package com.valnomex.android.domains.alarm;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;
import com.valnomex.android.utils.JsonUtils;

import java.util.Date;

import org.valnomex.service.alarm.AlarmByTimeOutput;
import org.valnomex.service.runtime.common.ValnomexResponse;

public class AlarmByTimeDomain extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse response) {
        AlarmByTimeOutput vo = JsonUtils.extractPlatformResponse(response, AlarmByTimeOutput.class);
        if (vo != null) {
            Long time = vo.getTime();
            if (time != null) {
                long now = new Date().getTime();
                if (time < now) {
                    startDomainActivity(CreateAlarmInThePastActivity.class, context, response);
                    return;
                } else if (time > now + (24 * 60 * 60 * 1000)) {
                    startDomainActivity(
                            CreateAlarmMoreThanTwentyFourHoursInTheFutureActivity.class, context, response);
                    return;
                }
            }
        }
        startDomainActivity(CreateAlarmActivity.class, context, response);
    }
}
