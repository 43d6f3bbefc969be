/*
 * Drives the shopping screens under Robolectric, from a typed request to what the views show. Each
 * test opens the screen named by the intent that typeAtLauncher returns. The list helper finds a
 * ListView in the window, and brands reads the ShoppingItem rows between that list's headers and
 * footers after draining the main looper. The tests cover four paths: results to a facet overlay
 * whose result is fed back into the results screen, results to a product page, the product page on
 * to the browser, and a request with no match whose error comes back as a broadcast.
 */
package com.valnomex.android.domains.shopping;

import static com.valnomex.android.run.StandInHome.open;
import static com.valnomex.android.run.StandInHome.texts;
import static com.valnomex.android.run.StandInHome.typeAtLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.run.StandInHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnomex.service.shopping.ShoppingItem;

/** Shopping questions typed at the launcher, answered by the stand-in platform. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingScreenTest {

    /**
     * The Robolectric application; its shadow records activities started outside the test's own
     * activities and broadcasts, and it resolves string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test and stopped after it in stop.
     */
    private StandInHome home;

    @Before
    public void startAtHomeWithTheStandIn() throws Exception {
        home = new StandInHome();
    }

    @After
    public void stop() throws Exception {
        home.stop();
    }

    /**
     * Depth-first search for the first ListView under view. It returns null when view is not a
     * ViewGroup or no descendant is a ListView. A child that is a ListView is returned at once;
     * otherwise its subtree is searched before the next sibling, so of two lists the earlier one
     * in child order wins.
     */
    private static ListView list(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = ((ViewGroup) view).getChildAt(i);
            found = found instanceof ListView ? found : list(found);
            if (found != null) {
                return (ListView) found;
            }
        }
        return null;
    }

    /** The brands of the products listed, in the list's order. */
    private static String brands(ShoppingResultsActivity results) {
        // Runs queued main-looper work first, so rows posted after the screen opened, or after a
        // facet result arrived, are in the adapter before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(results.getWindow().getDecorView());
        StringBuilder brands = new StringBuilder();
        // Only data rows are read. getCount() includes headers and footers, so with one header,
        // ten items and no footers the count is 11 and the loop reads positions 1 to 10.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Each item is cast to ShoppingItem and every brand is followed by a space; the
            // trailing space is trimmed, so ten rows give ten words and no rows give an empty
            // string.
            brands.append(((ShoppingItem) list.getItemAtPosition(i)).getBrand()).append(' ');
        }
        return brands.toString().trim();
    }

    @Test
    public void aRedKettleUnder50ListsProductsAndAFacetNarrowsThem() throws Exception {
        ShoppingResultsActivity results = open(ShoppingResultsActivity.class, typeAtLauncher("buy a red kettle under 50 dollars"));
        // Ten red kettles under $50, cheapest first.
        String listed = brands(results);
        // listed is the failure message, so a wrong count prints the brands. Splitting on single
        // spaces counts one word per row, which holds while no brand contains a space.
        assertEquals(listed, 10, listed.split(" ").length);
        // The list's text must begin with this price line, which ties the first row to the lowest
        // price.
        assertTrue(texts(list(results.getWindow().getDecorView())).startsWith("$19.00\n"));

        // The share bar holds the brand, price and category facets.
        ((ViewGroup) results.findViewById(R.id.metro_activity_sharebar)).getChildAt(0).performClick();
        // The overlay is started for a result, so its intent is read from the results activity's
        // shadow. The same intent is opened as the overlay and passed again as the request in
        // receiveResult below.
        Intent chooser = shadowOf(results).getNextStartedActivityForResult().intent;
        ShoppingFacetOverlayActivity brands = open(ShoppingFacetOverlayActivity.class, chooser);
        ViewGroup facets = (ViewGroup) brands.findViewById(R.id.shopping_facets_layout);
        // Child 1 is the first brand choice; the assertion pins which brand the click below
        // filters by.
        assertEquals("Enamelco", ((TextView) facets.getChildAt(1)).getText().toString());
        facets.getChildAt(1).performClick();
        // Robolectric does not carry the overlay's result back by itself, so its result code and
        // intent are delivered to the results activity here.
        shadowOf(results).receiveResult(chooser, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // The filtered list arrives later, so this polls up to 100 times, 50 ms apart (about five
        // seconds), until the brands differ from the unfiltered text. brands idles the looper on
        // each check.
        for (int i = 0; i < 100 && brands(results).equals(listed); i++) {
            Thread.sleep(50);
        }

        // Five rows of the chosen brand remain. If the loop timed out, the ten unfiltered brands
        // fail this check.
        assertEquals("Enamelco Enamelco Enamelco Enamelco Enamelco", brands(results));
    }

    /** Opens the one red electric kettle the launcher's search lists. */
    private ShoppingProductActivity theRedElectricKettle() throws Exception {
        // Shared by the two product tests. The search must list exactly one item, with the brand
        // checked here, before its row is clicked.
        ShoppingResultsActivity results = open(ShoppingResultsActivity.class, typeAtLauncher("buy a red electric kettle"));
        assertEquals("Brewline", brands(results));
        ListView list = list(results.getWindow().getDecorView());
        // A null view at the header count as position clicks the first data row; the product
        // screen it starts is read from the application's shadow.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ShoppingProductActivity product = open(ShoppingProductActivity.class, shadowOf(app).getNextStartedActivity());
        // Idling lets the product's posted content reach its views before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return product;
    }

    @Test
    public void aProductShowsItsDetailsStoresAndReviews() throws Exception {
        ShoppingProductActivity product = theRedElectricKettle();
        // The rating line joins the average score with the review count.
        assertEquals("4.5 (2 reviews)", ((TextView) product.findViewById(R.id.shopping_product_overview_ratings)).getText().toString());

        // The tabs run overview, stores, reviews, specs.
        ((ViewPager) product.findViewById(R.id.metro_activity_view_pager)).setCurrentItem(2);
        // After paging to index 2, idling lets the pager lay out that page so its text is in the
        // decor view.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(product.getWindow().getDecorView());
        // The tab labels must appear in this order; shown is the failure message, so all of the
        // screen's text is printed.
        assertTrue(shown, shown.contains("overview\nstores\nreviews\nspecs\n"));
        // A store's price and name must also be in the decor view's text.
        assertTrue(shown, shown.contains("$36.49\n") && shown.contains("Home Mart\n"));
        // A review's lines must appear back to back in this order.
        assertTrue(shown, shown.contains("Quick and quiet.\n5.0\nBoils fast\n"));
    }

    @Test
    public void buyNowStartsTheBrowserOnTheProduct() throws Exception {
        // Called with the VIEW action and https scheme before the click, matching the action and
        // address that the started intent is checked for below.
        StandInHome.outsideApp(Intent.ACTION_VIEW, "https");
        theRedElectricKettle().findViewById(R.id.shopping_product_overview_buy_now_button).performClick();

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example.com/p/k1", browser.getDataString());
    }

    @Test
    public void noProductMatchingGetsNoResults() throws Exception {
        // A request with nothing to show yields a null intent instead of a screen.
        assertNull(typeAtLauncher("buy a purple kettle"));

        String message = null;
        // Scans every broadcast sent so far and keeps the message of the last ASR_ERROR one. If
        // none was sent, message stays null and the assertion fails.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("ASR_ERROR".equals(sent.getAction())) {
                message = sent.getStringExtra("ASR_ERROR_MESSAGE");
            }
        }
        // Compared with the raw resource string, with nothing filled in.
        assertEquals(app.getString(R.string.error_no_results_for), message);
    }
}
