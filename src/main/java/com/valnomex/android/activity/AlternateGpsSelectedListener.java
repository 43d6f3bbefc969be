/*
 * Re-sends the activity's current template when the user picks another geocoding result, adding
 * the chosen result's coordinates as named entities, and then records the choice for analytics.
 * selectedPosition starts at 0, so the first result counts as already in effect. Only a move to a
 * different position sends a request.
 */
package com.valnomex.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AnalyticsEvent;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.utils.JsonUtils;

import java.util.List;

import org.valnomex.analytics.AlternateGpsSelectedEvent;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.templatation.NamedEntity;
import org.valnomex.service.templatation.Template;

final class AlternateGpsSelectedListener implements AdapterView.OnItemSelectedListener {
    final MetroActivity activity;
    private int selectedPosition;

    AlternateGpsSelectedListener(final MetroActivity activity) {
        this.activity = activity;
        this.selectedPosition = 0;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Choosing the position already in effect, including the starting position 0, returns
        // early, so no request is sent and no event is tracked.
        if (position == this.selectedPosition) {
            return;
        }
        this.selectedPosition = position;
        // The position indexes activity.results directly, so the spinner's item order must match
        // that list.
        final ResultInfo resultInfo = this.activity.results.get(position);
        final Template template = new Template(((DomainActivity) this.activity).template);
        final List<NamedEntity> entityList = template.getEntityList();
        // Latitude and longitude are added as their toString text under the OSM_GPSLAT and
        // OSM_GPSLONG entity names.
        entityList.add(new NamedEntity("OSM_GPSLAT", resultInfo.getGps().getLatitude().toString()));
        entityList.add(new NamedEntity("OSM_GPSLONG", resultInfo.getGps().getLongitude().toString()));
        // The template is sent serialized as JSON, and the activity's own response callback
        // handles the reply.
        this.activity.sendNlpRequest(new ValnomexNlpRequest(JsonUtils.toJson(template), null, null), this.activity.getResponseCallback());
        // The Mixpanel event is tracked on every change, but the detailed event with the
        // coordinates only when analytics is enabled.
        MixpanelTracker.trackEvent(new AnalyticsEvent(position));
        if (AnalyticsState.isEnabled()) {
            this.activity.trackEvent(new AlternateGpsSelectedEvent(position, resultInfo.getGps()));
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
