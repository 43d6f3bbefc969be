/*
 * Base overlay activity that shows its content as tabs in a MetroViewPager with a MetroTabBarView.
 * Subclasses supply the tab ids, titles, fragments and colors. onCreate builds the views and
 * adapters. markLoaded rebuilds the tab id list and the id-to-position map from getTabIds, so
 * subclasses must have the state getTabIds needs ready before calling super.markLoaded. The pager
 * adapter and tab bar read the shared tab collections.
 */
package com.valnomex.android.domains.call;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.EmptyDomainFragment;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.run.MetroViewPager;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.view.MetroTabBarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class MetroViewPagerOverlayActivity extends OverlayActivity {

    private TextView subtitleView;
    private MetroTabBarView tabBar;
    /**
     * Left package-visible so CallActivity can move to a tab after loading.
     */
    MetroViewPager pager;
    private CallPagerAdapter pagerAdapter;
    private CallTabViewProvider tabBarAdapter;
    private View background;
    private CallTabColors style;

    /**
     * tabIds lists tab ids in pager order, and tabPositions maps each tab id back to its pager
     * index. Both are rebuilt together in markLoaded.
     */
    List<Integer> tabIds = new ArrayList();
    Map<DomainFragment, Integer> fragmentTabIds = new IdentityHashMap();
    SparseArray<DomainFragment> tabFragments = new SparseArray();
    SparseArray<Integer> tabPositions = new SparseArray();

    // Cached fragment for the tab, else a newly created one, else an empty placeholder
    DomainFragment getTabFragment(int tabId) {
        // A cached fragment is used first. Otherwise createTabFragment is asked, and a null from
        // it becomes an EmptyDomainFragment so the pager always gets a fragment.
        DomainFragment fragment = tabFragments.get(tabId);
        if (fragment == null) {
            fragment = createTabFragment(tabId);
        }
        return fragment == null ? new EmptyDomainFragment() : fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_activity);
        style = createStyle();

        pagerAdapter = new CallPagerAdapter(this, getSupportFragmentManager());
        pager = (MetroViewPager) findViewById(R.id.call_activity_view_pager);
        pager.setAdapter(pagerAdapter);

        tabBarAdapter = new CallTabViewProvider(this);
        tabBar = (MetroTabBarView) findViewById(R.id.call_activity_metro_tab_bar);
        // Focused and pressed tabs use the main color; all other states, matched by the empty
        // state set, use the highlight color.
        tabBar.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{style.color, style.color, style.highlightColor}));
        tabBar.setSelectedTextColor(style.color);
        tabBar.setAdapter(tabBarAdapter);
        tabBar.setViewPager(pager);

        subtitleView = (TextView) findViewById(R.id.call_activity_subtitle);
    }

    @Override
    protected void markLoaded() {
        // The base markLoaded runs first. Everything below assumes onCreate has already set style,
        // tabBar, pager and subtitleView.
        super.markLoaded();

        background = findViewById(R.id.call_activity_background);
        background.setBackgroundColor(style.tintColor);
        if (!StringUtils.anyEmpty(getSubtitle())) {
            subtitleView.setText(getSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // Both collections are cleared and refilled together. Ids [0, 1] give tabIds [0, 1] and
        // positions {0→0, 1→1}.
        tabIds.clear();
        tabPositions.clear();
        for (Integer tabId : getTabIds()) {
            tabPositions.append(tabId, tabIds.size());
            tabIds.add(tabId);
        }
        // With a single tab (or none), swiping is disabled and the tab bar is hidden.
        if (tabIds.size() <= 1) {
            pager.disablePaging();
            tabBar.setVisibility(View.GONE);
        } else {
            pager.enablePaging();
            tabBar.setVisibility(View.VISIBLE);
        }
        // The tab bar and pager adapter are refreshed only after the new tab lists are in place.
        tabBar.refresh();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty subtitle hides the subtitle view in markLoaded.
     */
    protected String getSubtitle() {
        return null;
    }

    protected abstract String getTabTitle(int position);

    protected abstract DomainFragment createTabFragment(int i);

    protected abstract CallTabColors createStyle();

    protected abstract Collection<Integer> getTabIds();
}
