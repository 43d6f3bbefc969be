package com.valnomex.android.run;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.networking.DelegateConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: the launcher activity the manifest names, under Robolectric, and prints
 * what the home screen shows. Not a test (surefire skips the name); run it as the README says.
 * -Daccount=NAME adds that Google account to the host's AccountManager first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        String account = System.getProperty("account");
        if (account != null) {
            Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account(account, "com.google"));
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DelegateConnectionService.class),
                Robolectric.setupService(DelegateConnectionService.class).onBind(null));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ValnomexMainActivity activity = (ValnomexMainActivity) Robolectric
                .buildActivity(ValnomexMainActivity.class, launch).setup().get();

        System.out.println("Started " + launch.getComponent().getClassName());
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.main_activity_tab_bar);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_activity_view_pager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("tab " + i + ": " + ((TextView) tabs.getChildAt(i)).getText()
                    + (i == pager.getCurrentItem() ? "  (shown)" : ""));
        }
        GridView tiles = (GridView) activity.findViewById(R.id.main_activity_domains_grid);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles);
            labels.append(i == 0 ? "" : ", ").append(((TextView) tile).getText());
        }
        System.out.println("tiles: " + labels);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            TextView begin = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.registration_dialog_begin);
            System.out.println("not registered yet: the account chooser is open (" + begin.getText()
                    + "); registration waits for the platform");
        }
    }
}
