/*
 * Runs a Facebook sync for FacebookSyncService off the main thread. The background work uses the
 * first DelegateClient and the stored Facebook access token to do three things. It registers the
 * Facebook user id with that token through setAuthTokenData. It then pages through me/friends,
 * collecting birthday timeline items and name/id SocialData pairs. Finally it posts the pairs
 * through syncSocialData. On the UI thread, onPostExecute hands the items to the service on
 * success. A null result, caused by a Graph or JSON error while reading friends, stops the service
 * instead.
 */
package com.valnomex.android.domains.social.facebook;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.restfb.FacebookClient;
import com.restfb.Parameter;
import com.restfb.json.JsonObject;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.event.BirthdayItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;
import org.valnomex.sync.client.SyncServiceClient;
import org.valnomex.service.context.AuthTokenData;
import org.valnomex.service.context.SetAuthTokenDataInput;
import org.valnomex.service.context.SetAuthTokenDataParams;
import org.valnomex.service.context.SocialData;
import org.valnomex.service.context.SyncSocialDataInput;
import org.valnomex.service.context.SyncSocialDataParams;

/**
 * Facebook data sync task.
 * Sets the Facebook auth token data, syncs the friends as social data
 * and builds birthday items for the timeline
 */
final class FacebookSyncTask extends AsyncTask<DelegateClient, Object, Collection<BirthdayItem>> {

    /**
     * Owning service; serves as the Context for the Graph client and the toast, and receives the
     * result.
     */
    final FacebookSyncService service;

    FacebookSyncTask(FacebookSyncService facebookSyncService) {
        this.service = facebookSyncService;
    }

    @Override
    protected Collection<BirthdayItem> doInBackground(DelegateClient... clients) {
        return syncFriends(clients);
    }

    /**
     * AsyncTask runs this on the UI thread, so the toast and the service calls happen there.
     */
    @Override
    protected void onPostExecute(Collection<BirthdayItem> result) {
        if (result != null) {
            this.service.syncFinished(result);
        } else {
            // The error toast appears only when the service reports it was not synced before;
            // otherwise the failure is silent.
            if (!FacebookSyncService.isSynced(this.service)) {
                Toast.makeText(this.service, "Error syncing with Facebook", Toast.LENGTH_LONG).show();
            }

            // The service is stopped here only on failure; on success it is not stopped here.
            this.service.stopSelf();
        }
    }
    
    /**
     * create may return null, in which case that year adds no timeline item.
     */
    private static void addBirthdayEntry(Collection<BirthdayItem> output, String id, String name, String picture, String birthday, int year) {
        BirthdayModelObject mo = BirthdayModelObject.create(id, name, picture, birthday, year);
        if (mo != null) {
            output.add(TimelineItemFactory.createBirthdayItem(mo));
        }
    }

    private Collection<BirthdayItem> syncFriends(DelegateClient... clients) {
        // Only clients[0] is used, so the task must be executed with at least one client.
        DelegateClient client = clients[0];
        Collection<BirthdayItem> birthdayItems = new ArrayList<BirthdayItem>();

        String accessToken = FacebookLoginActivity.getAccessToken();
        FacebookClient facebookClient = FacebookGraphClient.create(service, accessToken);
        // fetchUserId yields null on a FacebookException; the token registration is then skipped,
        // but the friend fetch still goes ahead with the same Graph client.
        String userId = fetchUserId(facebookClient);
        if (userId != null) {
            SyncServiceClient serviceClient = client.getSyncClient();
            SetAuthTokenDataParams params = new SetAuthTokenDataParams();
            params.input = new SetAuthTokenDataInput(Collections.singletonList(new AuthTokenData(userId, accessToken)));
            params.requestInfo = DelegateClient.createRequestInfo();
            String request = JsonUtils.toJson(params);
            // The response of postContext is not checked, so a failed registration does not stop
            // the sync.
            serviceClient.postContext("setAuthTokenData", request, params.requestInfo);
        }
        // Do all work for storing and syncing social data here
        List<SocialData> socialData = new ArrayList<SocialData>();
        
        // Taken once from the device's local date, so every friend is dated against the same year.
        int currentYear = LocalDate.now().getYear();
        
        try {
            // Fetch the friends page by page
            Iterator pages = facebookClient.fetchConnection("me/friends", JsonObject.class, Parameter.with("fields", "id,name,birthday,picture")).iterator();
            // Each element of the connection iterator is one page, a List of JsonObject, which is
            // why the raw cast below is needed.
            while (pages.hasNext()) {

                List<JsonObject> facebookFriendsList = (List<JsonObject>) pages.next();
                Iterator<JsonObject> friendsCollectionIterator = facebookFriendsList.iterator();

                while(friendsCollectionIterator.hasNext()){
                    JsonObject friend = friendsCollectionIterator.next();
                    // id is the only required field, friends without one are skipped
                    if (friend.has("id")) {
                        String id, name, birthday, photo;
                        // Birthday entries and social data are only produced inside this check, so
                        // friends without an id add nothing.
                        id = friend.getString("id");
                        // optional fields are set to null when missing
                        name = friend.has("name") ? friend.getString("name") : null;
                        birthday = friend.has("birthday") ? friend.getString("birthday") : null;
                        photo = friend.has("picture")? friend.getString("picture") : null;

                        // For a current year Y, each friend is offered for both Y and Y+1; create
                        // decides per year whether an item results.
                        addBirthdayEntry(birthdayItems, id, name, photo, birthday, currentYear);
                        
                        // the next birthday may fall in the next year, so both years are added
                        addBirthdayEntry(birthdayItems, id, name, photo, birthday, currentYear + 1);

                        // The name may be null here, while the id is always present.
                        socialData.add(new SocialData(name, id));
                    }
                }
            }
        } catch (com.restfb.exception.FacebookException e) {
            e.printStackTrace();
            Log.e(FacebookSyncService.TAG, "Facebook sync failed.");
            return null;
        } catch (com.restfb.json.JsonException e) {
            e.printStackTrace();
            Log.e(FacebookSyncService.TAG, "Facebook sync failed.");
            return null;
        }

        // Social data is posted once, after every page has been read successfully.
        SyncServiceClient serviceClient = client.getSyncClient();
        SyncSocialDataParams params = new SyncSocialDataParams();
        params.input = new SyncSocialDataInput(socialData);
        params.requestInfo = DelegateClient.createRequestInfo();
        String request = JsonUtils.toJson(params);
        serviceClient.postContext("syncSocialData", request, params.requestInfo);

        return birthdayItems;
    }

    /**
     * Asks Graph for the "me" object with only the id field; only FacebookException is caught and
     * turned into null.
     */
    private static String fetchUserId(FacebookClient facebookClient) {
        try {
            com.restfb.types.User user = facebookClient.fetchObject("me", com.restfb.types.User.class, Parameter.with("fields", "id"));
            return user.getId();
        } catch (com.restfb.exception.FacebookException e) {
            return null;
        }
    }
}
