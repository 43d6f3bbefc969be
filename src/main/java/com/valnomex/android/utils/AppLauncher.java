package com.valnomex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class AppLauncher {
	
    /**
     * Maps a lower-cased, space-stripped label to a package name. It is filled once on the first
     * lookup and never rebuilt, and of several apps with equal labels only the last one seen is
     * kept.
     */
    private static Map<String, String> packageByLabel = null;
    
    /**
     * Finds an installed application whose label contains name, and returns a launch intent for it.
     * 
     * Very similar to {@link AppLauncher#launchByLabel(String, Context)}, but doesn't automatically call startActivity for you
     * @param nameSearch the name to find
     * @param context the application context
     * @return an intent to launch the given application
     */
    public static Intent getLaunchIntentByLabel(String nameSearch, Context context) {
        // The static map is built and read without locking, so this is limited to the main thread.
        ThreadUtils.assertMainThread();

        // The name is normalised like the labels, so "My App" matches the label "myapp".
        String name = nameSearch.toLowerCase().replace(" ", "");
        PackageManager pm = context.getPackageManager();
        if (AppLauncher.packageByLabel == null) {
            AppLauncher.packageByLabel = new HashMap<String, String>();
            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo app : apps) {
                String lbl = pm.getApplicationLabel(app).toString().toLowerCase().replace(" ", "");
                AppLauncher.packageByLabel.put(lbl, app.packageName);
            }
        }
        // This is a substring match in HashMap order, so with several matches the one returned is
        // arbitrary, and an empty name matches every label. Apps without a launch intent are
        // skipped.
        for (Entry<String, String> app : AppLauncher.packageByLabel.entrySet()) {
            if (app.getKey().contains(name)) {
                Intent packageIntent = pm.getLaunchIntentForPackage(app.getValue());
                if (packageIntent != null) {
                    return packageIntent;
                }
            }
        }

        return null;
    }
    
    /**
	 * Launches the app with the given package name
     * @param packageName the name of the package to launch
     * @param context the context
     */
    public static void launchPackage(String packageName, Context context) {
    	PackageManager pm = context.getPackageManager();
		Intent packageIntent = pm.getLaunchIntentForPackage(packageName);
		if (packageIntent != null) {
			context.startActivity(packageIntent);
		}
    }

    /**
	 * Launches the first app it finds whose label equals name
     * @param nameRaw the name to find
     * @param context the application context
     * @return true if found and launched, false otherwise
     */
    public static boolean launchByLabel(String nameRaw, Context context) {

        String name = nameRaw.toLowerCase().replace(" ", "");

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for(ApplicationInfo app : apps) {
            String lbl = context.getPackageManager().getApplicationLabel(app).toString().toLowerCase().replace(" ", "");
            if(lbl.equalsIgnoreCase(name)) {
                Intent packageIntent = pm.getLaunchIntentForPackage(app.packageName);
                if(packageIntent != null) {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as
                    // the application context.
                    packageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(packageIntent);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check if a package is installed
     * @param context the context
     * @param pkgName the package name as listed in the Manifest
     * @return A boolean indicating if the package is installed
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        // Only packages with a launch intent count; an installed app without one reports false.
        return context.getPackageManager().getLaunchIntentForPackage(pkgName) != null;
    }
}
