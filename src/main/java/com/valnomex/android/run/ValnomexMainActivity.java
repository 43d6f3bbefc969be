package com.valnomex.android.run;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valnomex.android.R;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.analytics.AnalyticsActivity;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.PhoneDataSyncService;
import com.valnomex.android.timeline.ui.TimelineFragment;
import com.valnomex.android.view.MetroTabBarView;

import java.util.ArrayList;

/**
 * The home screen: the explore, search and my day tabs in a pager under a tab bar. On the first
 * run, with no credentials stored, the user picks a Google account and the phone is registered
 * (GoogleAuthCallback, then RegistrationCallback); until then the tabs stay locked.
 */
public class ValnomexMainActivity extends AnalyticsActivity {
    static String logTag = ValnomexMainActivity.class.getSimpleName();

    /**
     * The timeline event to show; the my day tab scrolls to it once it resumes.
     */
    public static final String EXTRA_EVENT_ID = "ValnomexMainActivity.EXTRA_EVENT_ID";

    DelegateClient networkSession;
    GoogleAuthManager accountSession;
    ProgressDialog progressDialog;
    MainTabAdapter tabAdapter;
    private MetroViewPager viewPager;
    private MetroTabBarView tabBar;
    /**
     * Run by the back key instead of leaving, while set.
     */
    private Runnable backAction;
    /**
     * Set by takePendingEvent and kept until the my day tab calls clearPendingEventId.
     */
    private String pendingEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // The page order must match MainTabAdapter's tab names.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new MainDomainsFragment());
        fragments.add(new SearchFragment());
        fragments.add(new TimelineFragment());

        viewPager = (MetroViewPager) findViewById(R.id.main_activity_view_pager);
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addPageChangeListener(new MainTabPageListener(this));

        tabAdapter = new MainTabAdapter(this);
        tabBar = (MetroTabBarView) findViewById(R.id.main_activity_tab_bar);
        tabBar.setTextColor(getResources().getColor(R.color.main_activity_tab_text));
        tabBar.setSelectedTextColor(getResources().getColor(R.color.main_activity_tab_selected_text));
        tabBar.setAdapter(tabAdapter);
        tabBar.setViewPager(viewPager);

        // Must run after the pager has its adapter and the tab bar is bound, because it may switch
        // to the my day tab.
        takePendingEvent(getIntent());

        accountSession = GoogleAuthManager.getInstance(this);
        networkSession = DelegateClient.getInstance(this);
        // Connects whether or not the phone is registered; onDestroy disconnects.
        networkSession.connectAndLogin();
        if (!DelegateClient.hasCredentials()) {
            // Shown first, so the account chooser opens above it; RegistrationCallback closes it.
            progressDialog = ProgressDialog.show(this, null, getString(R.string.main_activity_registering), true);
            lockTabs();
            accountSession.authenticate(this, new GoogleAuthCallback(this), true);
        } else {
            // A registered phone syncs its data, contacts and songs at each start; a new one once
            // registered (AppSetup).
            PhoneDataSyncService.requestSync(this);
            AppSetup.getInstance(this).startDeviceSyncs();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return the newest intent, not the one that started the
        // activity.
        setIntent(intent);
        takePendingEvent(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with connectAndLogin in onCreate.
        networkSession.disconnect();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an action is set, back never leaves the activity. Whoever sets it must call
        // setBackAction(null) to restore the normal behaviour.
        if (backAction != null) {
            backAction.run();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An intent naming a timeline event opens the my day tab, which then shows that event.
     */
    private void takePendingEvent(Intent intent) {
        String eventId = intent.getStringExtra(EXTRA_EVENT_ID);
        // Only a present extra switches tabs. An intent without one leaves the current tab and any
        // earlier pending id as they are.
        if (eventId != null) {
            pendingEventId = eventId;
            viewPager.setCurrentItem(MainTabAdapter.TAB_MY_DAY);
        }
    }

    public final String getPendingEventId() {
        return pendingEventId;
    }

    public final void clearPendingEventId() {
        pendingEventId = null;
    }

    final void setBackAction(Runnable backAction) {
        this.backAction = backAction;
    }

    /**
     * Keeps the user on the current tab: no swiping, no tab buttons.
     */
    final void lockTabs() {
        viewPager.disablePaging();
        // Disabled on its own, since disablePaging stops swipes but not setCurrentItem, which the
        // tab buttons use.
        tabBar.setEnabled(false);
    }

    final void unlockTabs() {
        // Undoes lockTabs.
        viewPager.enablePaging();
        tabBar.setEnabled(true);
    }
}
