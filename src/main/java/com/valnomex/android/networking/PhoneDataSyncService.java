package com.valnomex.android.networking;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.valnomex.android.domains.TileSettings;
import com.valnomex.android.domains.tv.TvUtils;
import com.valnomex.android.utils.JsonUtils;

import java.util.TimeZone;

import org.valnomex.service.context.PhoneData;
import org.valnomex.service.context.SetPhoneDataInput;
import org.valnomex.service.context.SetPhoneDataParams;
import org.valnomex.service.context.SetResponse;
import org.valnomex.service.geo.GetServicesOutput;
import org.valnomex.service.geo.ServiceSupportedPair;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * Sends the phone's data (time zone, country, the chosen cable provider) to the platform's context
 * store, then asks the platform which services the phone's country has; the answer sets the home
 * tiles and the shopping checks below. Until a sync has succeeded, isSynced is false and every
 * service counts as supported.
 */
public class PhoneDataSyncService extends IntentService {
    /**
     * Volatile because both fields are written on the IntentService's worker thread and read from
     * any thread, usually the main one.
     */
    private static volatile boolean synced = false;
    private static volatile GetServicesOutput services = null;
    private DelegateClient client;

    public PhoneDataSyncService() {
        super("PhoneDataSyncService");
    }

    /**
     * Each call queues another intent. IntentService handles them one at a time, so two syncs
     * never overlap.
     */
    public static void requestSync(Activity activity) {
        activity.startService(new Intent(activity, PhoneDataSyncService.class));
    }

    public static boolean isSynced() {
        return synced;
    }

    /**
     * The phone's country as the platform names it (e.g. "ca"), or null before a sync.
     */
    public static String getCountryCode() {
        return services == null ? null : services.getCountryName();
    }

    public static boolean isShoppingSupported() {
        return isSupported("Shopping");
    }

    /**
     * False where only some of the shopping providers serve the country.
     */
    public static boolean areAllShoppingProvidersSupported() {
        return isSupported("AllShoppingProviders");
    }

    /**
     * Unknown stays permissive: no sync yet, no pairs, no pair by that name, or a pair with a null
     * value all count as supported.
     */
    private static boolean isSupported(String serviceName) {
        if (services == null || services.getPairs() == null) {
            return true;
        }
        for (ServiceSupportedPair pair : services.getPairs()) {
            // The first pair with this name decides, and later pairs with the same name are
            // ignored.
            if (serviceName.equals(pair.getServiceName()) && pair.getValue() != null) {
                return pair.getValue().booleanValue();
            }
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // on the main thread, as DelegateClient asks
        client = DelegateClient.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // getSystemService may return null; the country is then sent as null.
        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        PhoneData phoneData = new PhoneData(null, null, TimeZone.getDefault().getID(),
                telephony == null ? null : telephony.getNetworkCountryIso(), TvUtils.getTvProvider(this));
        SetPhoneDataParams params = new SetPhoneDataParams();
        params.input = new SetPhoneDataInput(phoneData);
        params.requestInfo = DelegateClient.createRequestInfo();
        String json = JsonUtils.toJson(params);
        // Blocking calls are fine here because onHandleIntent runs off the main thread. A missing,
        // unparseable or non-OK reply ends the sync and leaves isSynced as it was.
        SetResponse response = JsonUtils.parseOrNull(client.getSyncClient().postContext("setPhoneData", json, params.requestInfo), SetResponse.class);
        if (response == null || response.getStatus() != StatusCode.STATUS_OK) {
            return;
        }
        // The platform answers for the country of the phone data just sent.
        final GetServicesOutput output = JsonUtils.parseOrNull(client.getSyncClient().postGeo("getServices", json, params.requestInfo), GetServicesOutput.class);
        if (output == null || output.getPairs() == null) {
            return;
        }
        // services is written before synced, so a reader that sees synced true also sees these
        // services.
        services = output;
        synced = true;
        // TileSettings is updated on the main thread. The static state above is already visible
        // before this runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TileSettings.getInstance(PhoneDataSyncService.this).updateServices(output);
            }
        });
    }
}
