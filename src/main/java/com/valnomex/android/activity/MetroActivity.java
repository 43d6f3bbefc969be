/*
 * Runs a tabbed result screen. onCreate wires the views, the pager, the tab bar and an optional
 * header fragment. onBeforeRequest hides the content and arms a timeout; onResponseReady cancels
 * it. markLoaded then rebuilds the tab mappings, the location line and the pager pages. tabIndexes
 * and tabPositions translate between pager positions and subclass tab ids, and selectTab,
 * getCurrentDomain and trackEvent all rely on them. A static cache holds each subclass's last user
 * request so that restoreCachedResult can resend it within 15 minutes.
 */
package com.valnomex.android.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.DomainActivity;
import com.valnomex.android.domains.DomainFragment;
import com.valnomex.android.domains.ResponseHandler;
import com.valnomex.android.domains.error.ErrorMessage;
import com.valnomex.android.domains.share.EmailShareClickListener;
import com.valnomex.android.domains.share.FacebookShareListener;
import com.valnomex.android.domains.share.ShareData;
import com.valnomex.android.domains.share.SmsShareListener;
import com.valnomex.android.domains.share.TwitterShareListener;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.InterlinkRequest;
import com.valnomex.android.run.MetroViewPager;
import com.valnomex.android.utils.DisplayUtils;
import com.valnomex.android.utils.StringUtils;
import com.valnomex.android.utils.TypefaceCache;
import com.valnomex.android.view.MetroTabBarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valnomex.analytics.AbstractEvent;
import org.valnomex.analytics.UiState;
import org.valnomex.service.geo.AddressObject;
import org.valnomex.service.geo.ResultInfo;
import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexResponse;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Base for tabbed result screens: it shows a progress panel while a request runs, then builds tabs
 * from listTabIndexes and a location subtitle from getGpsSuggestions.
 */
public abstract class MetroActivity extends DomainActivity {
    private static final String TAG = MetroActivity.class.getSimpleName();
    /**
     * Shared by every instance and keyed by concrete subclass, so each screen type keeps only its
     * latest request. markLoaded writes entries and restoreCachedResult reads them.
     */
    private static Map<Class<? extends DomainActivity>, ClassifiedRequest> cachedRequests = new HashMap<>();
    private ViewGroup progressBar;
    private Button asrButton;
    private ImageView twitterIcon;
    private ImageView facebookIcon;
    private ImageView emailIcon;
    private ImageView textIcon;
    private ImageButton backIcon;
    private MetroViewPager viewPager;
    private MetroTabBarView tabBar;
    /**
     * Loaded once in onCreate from getHints and sampled by getRandomHint.
     */
    private List<String> hints;
    /**
     * Drawable resource id from getProgressIcon. It is shown on the progress panel and passed to
     * LoadingFragment placeholders.
     */
    int progressIcon;
    /**
     * Deduplicated location suggestions. They survive later markLoaded calls while reloadResults
     * is false.
     */
    List<ResultInfo> results;
    MetroPagerAdapter pagerAdapter;
    private TabButtonFactory tabButtonFactory;
    public ViewGroup shareBar;
    boolean isHvga;
    boolean isWvga;
    TabStyle tabStyle;
    private View background;
    private TextView titleView;
    TextView subtitleView;
    private Spinner gpsSuggestions;
    private TextView subsubtitleView;
    /**
     * Maps pager position to tab id, in the order listTabIndexes returns them.
     */
    List<Integer> tabIndexes = new ArrayList<>();
    /**
     * The inverse of tabIndexes, from tab id to pager position. For example, listTabIndexes [3, 7]
     * gives 3 to 0 and 7 to 1.
     */
    SparseIntArray tabPositions = new SparseIntArray();
    /**
     * Looked up by identity, so getTabTitle finds only the exact fragment instance that was
     * registered, never an equal one.
     */
    Map<DomainFragment, Integer> tabIndexByDomain = new IdentityHashMap<>();
    /**
     * Fragments keyed by tab id. getDomainForTab checks this before calling createDomain.
     */
    SparseArray<DomainFragment> domainsByIndex = new SparseArray<>();
    boolean isFirstVisit = true;
    /**
     * True before the first markLoaded and again after onNewIntent. It decides whether the
     * location suggestions are rebuilt.
     */
    private boolean reloadResults = true;
    /**
     * Delay in milliseconds before timeoutRunnable runs, unless onResponseReady removes it first.
     */
    private int timeoutMillis = 15000;
    /**
     * Lets EXTRA_ACTIVE_TAB choose the tab once. It is set on fresh creation or a new intent and
     * cleared after use.
     */
    private boolean applyActiveTabExtra = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the timeout runs there.
     */
    private Handler handler = new Handler();
    private Runnable timeoutRunnable = new TimeoutTextRunnable(this);

    // Returns the fragment for a tab, creating it if needed, or a loading placeholder when none exists.
    static DomainFragment getDomainForTab(MetroActivity activity, int tabId) {
        DomainFragment domain = activity.domainsByIndex.get(tabId);
        if (domain == null) {
            // A fragment from createDomain is returned but not stored in domainsByIndex by this
            // method.
            domain = activity.createDomain(tabId);
        }
        // When createDomain also returns null, a LoadingFragment shows a random hint and the
        // progress icon instead.
        if (domain == null) {
            Bundle bundle = new Bundle();
            bundle.putString(LoadingFragment.PROGRESS_HINT_EXTRA, activity.getRandomHint());
            bundle.putInt(LoadingFragment.PROGRESS_DRAWABLE_EXTRA, activity.progressIcon);
            domain = new LoadingFragment();
            domain.setArguments(bundle);
        }
        return domain;
    }

    // Scales each RGB channel to 80% and adds 51, returning an opaque color.
    static int mutedColor(int color) {
        int result = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            // + binds tighter than <<, so each channel c becomes 4c/5 + 51 shifted back into
            // place. 255 stays 255 and 0 becomes 51, so 0xFF0000 yields 0xFFFF3333.
            result |= ((color >> shift & 0xff) << 2) / 5 + 51 << shift;
        }
        // The input alpha byte is never read, because the loop stops at shift 16; the result is
        // then forced opaque.
        return 0xff000000 | result;
    }

    /**
     * Builds a short place label. With no address it uses the name; otherwise it takes the city,
     * then the state, or the country when the state is empty. For example, city Paris, no state
     * and country France give "Paris, France".
     */
    static String formatResultName(ResultInfo result) {
        AddressObject address = result.getAddress();
        if (address == null) {
            return result.getName();
        }
        Collection<String> arrayList = new ArrayList<>();
        if (!StringUtils.anyEmpty(new String[]{address.getCity()})) {
            arrayList.add(address.getCity());
        }
        if (!StringUtils.anyEmpty(new String[]{address.getState()})) {
            arrayList.add(address.getState());
        } else if (!StringUtils.anyEmpty(new String[]{address.getCountry()})) {
            arrayList.add(address.getCountry());
        }
        return StringUtils.join(arrayList, ", ");
    }

    /**
     * Returns the subclass's getTabId string for a registered fragment, or null when the fragment
     * is not in tabIndexByDomain.
     */
    public final String getTabTitle(DomainFragment fragment) {
        Integer id = this.tabIndexByDomain.get(fragment);
        return id != null ? getTabId(id.intValue()) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metro_activity);
        // The HVGA and WVGA flags only change text sizes below; other screens keep the sizes from
        // the layout.
        Point screenSize = DisplayUtils.getScreenSize(getWindowManager().getDefaultDisplay());
        this.isHvga = DisplayUtils.isHvga(screenSize);
        this.isWvga = DisplayUtils.isWvga(screenSize);
        // Must come before every use of tabStyle below, which colours the background and the tab
        // bar.
        this.tabStyle = getColorScheme();
        this.background = findViewById(R.id.metro_activity_background);
        this.background.setBackgroundColor(this.tabStyle.strokeColor);
        this.titleView = (TextView) findViewById(R.id.metro_activity_title);
        this.titleView.setTypeface(TypefaceCache.loadTypeface(getApplicationContext(), "fonts/Roboto-Light.ttf"));
        this.titleView.setText(getDomainTitle());
        if (this.isHvga) {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.0f);
        } else if (this.isWvga) {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31.0f);
        }
        this.subtitleView = (TextView) findViewById(R.id.metro_activity_subtitle);
        if (this.isHvga) {
            this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.0f);
        } else if (this.isWvga) {
            this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27.0f);
        }
        this.subtitleView.setOnClickListener(new ToggleEllipsizeClickListener(this));
        this.gpsSuggestions = (Spinner) findViewById(R.id.metro_activity_gps_suggestions);
        this.subsubtitleView = (TextView) findViewById(R.id.metro_activity_subsubtitle);
        if (this.isHvga) {
            this.subsubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        } else {
            // The 18sp size applies to WVGA and to every other non-HVGA screen.
            this.subsubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }
        this.progressBar = (ViewGroup) findViewById(R.id.metro_activity_progress_bar);
        this.backIcon = (ImageButton) findViewById(R.id.metro_activity_back_icon);
        this.hints = getHints();
        // Must run before the progress icon is set just below, since getProgressIcon supplies its resource
        // id.
        this.progressIcon = getProgressIcon();
        // Guarded because the layout lookup may return null here.
        if (this.progressBar != null) {
            ((ImageView) this.progressBar.findViewById(R.id.metro_activity_progress_icon)).setImageResource(this.progressIcon);
        }
        View.OnClickListener launchListener = new HomeLaunchClickListener(this);
        this.titleView.setOnClickListener(launchListener);
        this.backIcon.setOnClickListener(launchListener);
        this.shareBar = (ViewGroup) findViewById(R.id.metro_activity_sharebar);
        // The bar keeps its space until showShareBar reveals it.
        this.shareBar.setVisibility(View.INVISIBLE);
        this.facebookIcon = (ImageView) this.shareBar.findViewById(R.id.metro_share_icon_facebook);
        this.twitterIcon = (ImageView) this.shareBar.findViewById(R.id.metro_share_icon_twitter);
        this.emailIcon = (ImageView) this.shareBar.findViewById(R.id.metro_share_icon_email);
        this.textIcon = (ImageView) this.shareBar.findViewById(R.id.metro_share_icon_text);
        this.asrButton = (Button) findViewById(R.id.metro_activity_launch_asr_button);
        this.asrButton.setOnClickListener(new AsrOverlayClickListener(this));
        this.pagerAdapter = new MetroPagerAdapter(this, ((FragmentActivity) this).getSupportFragmentManager());
        this.viewPager = (MetroViewPager) findViewById(R.id.metro_activity_view_pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addPageChangeListener(new TabSwitchPageListener(this));
        this.tabButtonFactory = new TabButtonFactory(this);
        this.tabBar = (MetroTabBarView) findViewById(R.id.metro_activity_metro_tab_bar);
        // ColorStateList takes the first matching state set. The first two sets get textColor, and
        // the empty set, which matches any state, gets backgroundColor.
        this.tabBar.setTextColor(new ColorStateList(new int[][]{new int[]{16842908}, new int[]{16842919}, new int[0]}, new int[]{this.tabStyle.textColor, this.tabStyle.textColor, this.tabStyle.backgroundColor}));
        this.tabBar.setSelectedTextColor(this.tabStyle.textColor);
        this.tabBar.setAdapter(this.tabButtonFactory);
        this.tabBar.setViewPager(this.viewPager);
        android.support.v4.app.FragmentManager fragmentManager = ((FragmentActivity) this).getSupportFragmentManager();
        // An existing tagged header, such as one restored with the fragment manager's state, is
        // reused so that no second copy is added.
        Fragment header = fragmentManager.findFragmentByTag("HEADER_FRAGMENT");
        if (header == null) {
            header = getDefaultHeaderDomain();
        }
        View header_view = findViewById(R.id.metro_activity_header);
        if (header == null) {
            header_view.setVisibility(View.GONE);
        } else {
            header_view.setVisibility(View.VISIBLE);
            if (!header.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.metro_activity_header, header, "HEADER_FRAGMENT");
                transaction.commit();
                // Runs the commit at once, so the header is attached before onCreate returns.
                fragmentManager.executePendingTransactions();
            }
        }
        // Only a fresh launch honours EXTRA_ACTIVE_TAB; a recreated activity keeps its restored
        // page.
        this.applyActiveTabExtra = savedInstanceState == null;
    }

    /**
     * Resends this subclass's cached request if it is younger than 900000 ms, which is 15 minutes
     * of uptime (uptime excludes deep sleep), and returns true. Otherwise it returns false and
     * sends nothing. For example, a request cached at uptime 1000000 is reused until uptime
     * 1899999.
     */
    protected final boolean restoreCachedResult(ResponseHandler callback) {
        ClassifiedRequest classifiedRequest = cachedRequests.get(getClass());
        if (classifiedRequest == null || SystemClock.uptimeMillis() - classifiedRequest.timestamp >= 900000) {
            return false;
        }
        sendRequest(classifiedRequest.name, classifiedRequest.classification, null, null, callback);
        return true;
    }

    /**
     * The default 0 names no drawable, so no progress icon is shown unless a subclass overrides
     * this.
     */
    protected int getProgressIcon() {
        return 0;
    }

    /**
     * The default holds one empty hint, so getRandomHint returns "" and onBeforeRequest hides the
     * hint views.
     */
    protected List<String> getHints() {
        List<String> hints = new ArrayList<>();
        hints.add("");
        return hints;
    }

    @Override
    protected void markLoaded() {
        super.markLoaded();
        ValnomexResponse response = this.response;
        // Only responses with a non-empty user request are cached. Each entry is stamped with the
        // current uptime for the 15-minute check.
        if (response != null && !StringUtils.anyEmpty(new String[]{response.getUserRequest()})) {
            cachedRequests.put(getClass(), new ClassifiedRequest(response.getUserRequest(), response.getClassificaiton(), SystemClock.uptimeMillis()));
        }
        // Both mappings are rebuilt from scratch, so no tab from an earlier response survives.
        this.tabIndexes.clear();
        this.tabPositions.clear();
        for (Integer intValue : listTabIndexes()) {
            int intValue2 = intValue.intValue();
            // The position is recorded before the add, so it equals the index the id is about to
            // take.
            this.tabPositions.append(intValue2, this.tabIndexes.size());
            this.tabIndexes.add(Integer.valueOf(intValue2));
        }
        // The location UI is rebuilt only on the first load or after onNewIntent. Other reloads
        // leave results and its views unchanged.
        if (this.reloadResults) {
            this.results = getGpsSuggestions();
            if (this.results != null) {
                Set<String> seenLocations = new HashSet<>();
                List<ResultInfo> arrayList = new ArrayList<>();
                for (ResultInfo result : this.results) {
                    String str;
                    AddressObject address = result.getAddress();
                    // The dedupe key is the name when there is no address, and otherwise city,
                    // state and country joined by commas. Two results in the same place therefore
                    // keep only the first.
                    if (address == null) {
                        str = result.getName();
                    } else {
                        str = address.getCity() + "," + address.getState() + "," + address.getCountry();
                    }
                    if (seenLocations.add(str)) {
                        arrayList.add(result);
                    }
                }
                this.results = arrayList;
                // Zero unique results hide both views. One result, or a null template, shows that
                // result's label as the subtitle. More results show the spinner instead.
                if (this.results.size() == 0) {
                    this.gpsSuggestions.setVisibility(View.GONE);
                    this.subtitleView.setVisibility(View.GONE);
                } else if (this.results.size() == 1 || this.template == null) {
                    this.gpsSuggestions.setVisibility(View.GONE);
                    this.subtitleView.setText(formatResultName(this.results.get(0)));
                    this.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    this.subtitleView.setVisibility(View.GONE);
                    this.gpsSuggestions.setAdapter(new GpsSuggestionAdapter(this));
                    this.gpsSuggestions.setVisibility(View.VISIBLE);
                    this.gpsSuggestions.setOnItemSelectedListener(new AlternateGpsSelectedListener(this));
                }
            }
        }
        // Also reached on every later markLoaded when the first load produced null results.
        if (this.results == null) {
            this.gpsSuggestions.setVisibility(View.GONE);
            if (StringUtils.anyEmpty(new String[]{getSubtitle()})) {
                this.subtitleView.setVisibility(View.GONE);
            } else {
                this.subtitleView.setText(getSubtitle());
                this.subtitleView.setVisibility(View.VISIBLE);
            }
        }
        if (StringUtils.anyEmpty(new String[]{null})) {
            this.subsubtitleView.setVisibility(View.GONE);
        } else {
            this.subsubtitleView.setText(null);
            this.subsubtitleView.setVisibility(View.VISIBLE);
        }
        // With one tab or none, swiping is disabled and the bar shows only if shouldShowTabBar
        // allows it. With more tabs, the bar always shows.
        if (this.tabIndexes.size() <= 1) {
            this.viewPager.disablePaging();
            if (shouldShowTabBar()) {
                this.tabBar.setVisibility(View.VISIBLE);
            } else {
                this.tabBar.setVisibility(View.GONE);
            }
        } else {
            this.viewPager.enablePaging();
            this.tabBar.setVisibility(View.VISIBLE);
        }
        this.tabBar.refresh();
        // Runs after tabIndexes is rebuilt, so the adapter is refreshed against the new tab list.
        this.pagerAdapter.clearTabs();
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.setVisibility(View.VISIBLE);
        // -1 marks an absent extra. selectTab also ignores ids that are not in tabPositions.
        int intExtra = getIntent().getIntExtra("EXTRA_ACTIVE_TAB", -1);
        if (intExtra != -1 && this.applyActiveTabExtra) {
            selectTab(intExtra);
            this.applyActiveTabExtra = false;
        }
        // onTabSelected gets the tab id of the current page on every load, changed or not. It is
        // skipped when the pager position has no tab.
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < this.tabIndexes.size()) {
            onTabSelected(this.tabIndexes.get(currentItem).intValue());
        }
        // Later loads keep the current location UI until onNewIntent sets this flag again.
        this.reloadResults = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both flags are set before delegating, so the next markLoaded rebuilds the suggestions
        // and applies EXTRA_ACTIVE_TAB again.
        this.reloadResults = true;
        this.applyActiveTabExtra = true;
        super.onNewIntent(intent);
    }

    /**
     * The listeners are replaced on every call, so all four icons share the latest ShareData.
     * onBeforeRequest hides the bar again.
     */
    protected final void showShareBar(ShareData shareData) {
        this.shareBar.setVisibility(View.VISIBLE);
        this.facebookIcon.setOnClickListener(new FacebookShareListener(this, shareData));
        this.twitterIcon.setOnClickListener(new TwitterShareListener(this, shareData));
        this.emailIcon.setOnClickListener(new EmailShareClickListener(this, shareData));
        this.textIcon.setOnClickListener(new SmsShareListener(this, shareData));
    }

    private String getRandomHint() {
        // Math.random is in [0, 1), so the index runs from 0 to size-1; with three hints, 0.7
        // gives index 2. A null or empty list yields "".
        return (this.hints == null || this.hints.size() == 0) ? "" : this.hints.get((int) (Math.random() * ((double) this.hints.size())));
    }

    @Override
    protected void onBeforeRequest() {
        // Each call posts the runnable again. removeCallbacks in onResponseReady removes every
        // pending post of it.
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
        this.subtitleView.setVisibility(View.GONE);
        this.subsubtitleView.setVisibility(View.GONE);
        this.tabBar.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
        // getRandomHint is random on each call, so the hint shown may differ from the one
        // tested here. The two agree only when hints hold a single entry.
        if (getRandomHint().isEmpty()) {
            ((TextView) this.progressBar.findViewById(R.id.metro_activity_hint)).setVisibility(View.INVISIBLE);
            ((TextView) this.progressBar.findViewById(R.id.metro_activity_progress_bar_did_you_know)).setVisibility(View.INVISIBLE);
        } else {
            this.progressBar.findViewById(R.id.metro_activity_hint).setVisibility(View.VISIBLE);
            this.progressBar.findViewById(R.id.metro_activity_progress_bar_did_you_know).setVisibility(View.VISIBLE);
            ((TextView) this.progressBar.findViewById(R.id.metro_activity_hint)).setText(getRandomHint());
        }
        this.progressBar.findViewById(R.id.metro_activity_progress_icon).setVisibility(View.VISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_view_flipper).setVisibility(View.VISIBLE);
        // Resets the panel after an earlier timeout or error left only the timeout text visible.
        this.progressBar.findViewById(R.id.metro_activity_progress_bar_timeout_text).setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        // The share bar stays hidden until showShareBar is called for the new result.
        this.shareBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResponseReady() {
        // Removes the timeout before hiding the panel, so the runnable does not run after the
        // response is ready.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Takes a tab id, not a position. With 3 mapped to 0 and 7 to 1, selectTab(7) shows page 1 and
     * selectTab(5) does nothing.
     */
    public final void selectTab(int targetIndex) {
        int index = this.tabPositions.get(targetIndex, -1);
        if (index != -1) {
            this.viewPager.setCurrentItem(index);
        }
    }

    /**
     * Needs a response from an earlier request. Its request info is sent together with fresh info
     * from createRequestInfo, and the reply goes to DomainResultCallback. The client is connected,
     * used and disconnected within this one call.
     */
    protected final void sendInterlinkRequest(String interlinkName) {
        RequestInfo requestInfo = createRequestInfo();
        InterlinkRequest request = new InterlinkRequest(this.response.getRequestInfo(), interlinkName, requestInfo);
        DomainResultCallback defaultCallback = new DomainResultCallback(this);
        DelegateClient networkManager = this.networkManager;
        networkManager.connectAndLogin();
        networkManager.sendInterlinkRequest(request, defaultCallback);
        networkManager.disconnect();
    }

    /**
     * Stamps the request with fresh request info. The reply goes to a DomainResponseCallback that
     * carries the target tab index, the fragment class and the caller's callback.
     */
    protected final void sendNlpRequest(ValnomexNlpRequest request, int tabIndex, Class<? extends DomainFragment> domainClass, ResponseHandler callback) {
        request.setRequestInfo(createRequestInfo());
        DomainResponseCallback defaultCallback = new DomainResponseCallback(this, tabIndex, domainClass, callback);
        DelegateClient networkManager = this.networkManager;
        networkManager.connectAndLogin();
        networkManager.sendNlpRequest(request, defaultCallback);
        networkManager.disconnect();
    }

    protected String getSubtitle() {
        return null;
    }

    protected List<ResultInfo> getGpsSuggestions() {
        return null;
    }

    /**
     * The default rejects every interlink with IllegalArgumentException naming the action.
     * Subclasses that receive interlinks must override it.
     */
    public int handleInterlink(ValnomexResponse response) {
        throw new IllegalArgumentException("Unexpected interlink: " + response.getPlatformResponse().getAction());
    }

    /**
     * The null default leaves the event's item id unset in trackEvent.
     */
    protected String getCurrentItemId() {
        return null;
    }

    protected final DomainFragment getCurrentDomain() {
        int pos = this.viewPager.getCurrentItem();
        // Returns null when the pager position has no tab, for example while tabIndexes is still
        // empty.
        return (pos < 0 || pos >= this.tabIndexes.size()) ? null : this.pagerAdapter.instantiateDomainFragment(this.viewPager, pos);
    }

    /**
     * The null default hides the header area in onCreate.
     */
    protected DomainFragment getDefaultHeaderDomain() {
        return null;
    }

    public DomainFragment getHeaderDomain() {
        // Uses the tag onCreate gave the header, so a restored header is found too.
        return (DomainFragment) ((FragmentActivity) this).getSupportFragmentManager().findFragmentByTag("HEADER_FRAGMENT");
    }

    /**
     * Only consulted when there are fewer than two tabs.
     */
    protected boolean shouldShowTabBar() {
        return true;
    }

    /**
     * Shows the panel with only the timeout text; the hint, icon and flipper are hidden.
     * onBeforeRequest makes them visible again.
     */
    private void showTimeoutPanel() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_hint).setVisibility(View.INVISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_bar_did_you_know).setVisibility(View.INVISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_bar_did_you_know).setVisibility(View.INVISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_icon).setVisibility(View.INVISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_view_flipper).setVisibility(View.INVISIBLE);
        this.progressBar.findViewById(R.id.metro_activity_progress_bar_timeout_text).setVisibility(View.VISIBLE);
    }

    protected final void showTimeoutText() {
        showTimeoutPanel();
    }

    /**
     * Reuses the timeout panel but replaces its text with the no-results message.
     */
    @Override
    protected void showError(ErrorMessage errorMessage) {
        showTimeoutPanel();
        ((TextView) this.progressBar.findViewById(R.id.metro_activity_progress_bar_timeout_text)).setText(R.string.error_no_results_for_domain_tile);
    }

    /**
     * Called from markLoaded with the tab id of the current page; empty by default.
     */
    protected void onTabSelected(int tabId) {
    }

    /**
     * Adds the current tab id and item id to the event before passing it on, and only does so
     * while analytics is enabled. Any exception is logged and swallowed, so tracking never fails
     * the caller.
     */
    @Override
    public final void trackEvent(AbstractEvent event) {
        try {
            if (AnalyticsState.isEnabled()) {
                if (event.getUiState() == null) {
                    event.setUiState(new UiState());
                }
                String tabId = null;
                if (!(this.viewPager == null || this.tabIndexes == null)) {
                    int pos = this.viewPager.getCurrentItem();
                    if (pos >= 0 && pos < this.tabIndexes.size()) {
                        Integer tabIndex = this.tabIndexes.get(pos);
                        if (tabIndex != null) {
                            tabId = getTabId(tabIndex.intValue());
                        }
                    }
                }
                // Set even when null, so a value from an earlier use of the event is overwritten.
                event.getUiState().setCurrentTabId(tabId);
                String currentItemId = getCurrentItemId();
                if (currentItemId != null) {
                    event.getUiState().setCurrentItemId(currentItemId);
                }
                super.trackEvent(event);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in postAnalyticsEvent", e);
        }
    }

    /**
     * May return null, in which case getDomainForTab shows a LoadingFragment.
     */
    protected abstract DomainFragment createDomain(int i);

    /**
     * Read once in onCreate for the background and tab bar colours.
     */
    protected abstract TabStyle getColorScheme();

    /**
     * Maps a tab id to the string used for analytics and getTabTitle.
     */
    protected abstract String getTabId(int i);

    /**
     * Title text, set once in onCreate.
     */
    protected abstract String getDomainTitle();

    /**
     * Tab ids in display order; markLoaded turns them into pager positions.
     */
    protected abstract Collection<Integer> listTabIndexes();
}
