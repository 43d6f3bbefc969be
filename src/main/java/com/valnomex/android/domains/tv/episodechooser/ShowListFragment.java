/*
 * Lists TV shows supplied by a ShowChooserHost activity and binds each ShowOverview's image, name
 * and premiere text into a row. getItems sets up the image loader and fetches the shows, and
 * bindView relies on that loader. A tap asks the host for a details intent for that position and
 * starts it. The header shows a no-provider alert when the host reports no provider; otherwise it
 * shows the no-upcoming-showtimes alert.
 */
package com.valnomex.android.domains.tv.episodechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.utils.ImageLoader;
import com.valnomex.android.view.BaseListFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.valnomex.analytics.list.ListSelection;
import org.valnomex.analytics.list.TvShowsListSelection;
import org.valnomex.service.entertain.ShowOverview;

/**
 * {@link ShowListFragment} shows the user a number of TV shows and lets them
 * pick which one to use.
 * */
public class ShowListFragment extends BaseListFragment {
    private ImageLoader imageLoader;

    @Override
    protected final ListSelection createSelection(Object item, int position) {
        ShowOverview show = (ShowOverview) item;
        return new TvShowsListSelection(position, show.getShowName());
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // Taps do nothing when the host does not implement EpisodeListSource.
        if (activity instanceof EpisodeListSource) {
            startActivity(((ShowChooserHost) activity)
                    .createDetailsIntent(position));
        }
    }

    @Override
    public final void bindView(View view, Object item, int position) {
        ShowOverview show = (ShowOverview) item;
        String premiereDate = "";
        // premiereDate is read as epoch milliseconds. The "EEE yyyy" pattern gives an abbreviated
        // weekday name and a four-digit year in the default locale and time zone. With no date,
        // the label is set to an empty string.
        if (show.premiereDate != null) {
            premiereDate = "Premiered: "
                    + new SimpleDateFormat("EEE yyyy").format(new Date(show.premiereDate));
        }

        imageLoader.displayWithResource(show.showImageUrl,
                (ImageView) view.findViewById(R.id.tv_show_chooser_fragment_cell_image),
                R.drawable.tv_placeholder_genre_tv_scaled);
        ((TextView) view.findViewById(R.id.tv_show_chooser_fragment_cell_show_name)).setText(show.showName);
        ((TextView) view.findViewById(R.id.tv_show_chooser_fragment_cell_premier_date)).setText(premiereDate);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.tv_show_chooser_fragment_cell;
    }

    @Override
    public final List<ShowOverview> getItems() {
        // A host that is not an EpisodeListSource gets no items, and the image loader stays unset.
        if (!(activity instanceof EpisodeListSource)) {
            return null;
        } else {
            imageLoader = ImageLoader.getInstance(activity);
            return ((ShowChooserHost) activity).getShowOverviews();
        }
    }

    @Override
    public final View getHeaderView() {
        // The provider alert appears only for a ShowChooserHost whose hasProvider returns false;
        // any other host gets the no-upcoming-showtimes alert.
        if (activity instanceof ShowChooserHost &&
                !((ShowChooserHost) activity).hasProvider()) {
            return View.inflate(activity, R.layout.tv_no_provider_set_alert, null);
        } else {
            return View.inflate(activity, R.layout.tv_no_upcoming_showtimes_alert, null);
        }
    }
}
