/*
 * Robolectric tests that drive the main activity from Home through device registration, the
 * no-network and server-error dialogs, notifications, the More menu, employment, connect and the
 * in-app web page. Each test first calls home(), which waits until the registration reply has
 * stored its links and the progress dialog is gone. Then bell() and more() navigate, and list()
 * lays the current RecyclerView out tall enough that every row has a view holder. browsed() and
 * loaded() read the resulting URL from the started browser intent or from the web view. Tests that
 * point a static Apiconfg URL at a missing path put it back in finally, because the static field
 * outlives the test.
 */
package pelmemex.re2qa.com.olathepark;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.fragment.Calendardate_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Community_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Connect_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Employment_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Event_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Map_fragment;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Armor_webview_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Notification_fragmenrt;
import pelmemex.re2qa.com.olathepark.fragment.Park_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recipe_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Trail_fragment;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Home's registration, weather, notifications, More, employment, connect, web page. */
public class HomeJobsTest extends AppTest {

    @Test
    public void homeRegistersDeviceAndStoresFiveLinks() {
        home();
        // The stored device id must be the exact token the Firebase instance reports, not merely
        // some non-null value.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), pref("Device_id"));
        assertEquals(Apiconfg.baseurl + "pages/inclement-weather", pref("weather_url"));
        assertEquals(Apiconfg.baseurl + "pages/employment", pref("employment_url"));
        assertEquals(Apiconfg.baseurl + "pages/health-classes", pref("olatherhealth_url"));
        assertEquals(Apiconfg.baseurl + "pages/health-questions", pref("health_class"));
        assertEquals(Apiconfg.baseurl + "pages/volunteer", pref("volunteer_url"));
    }

    @Test
    public void homeWithoutNetworkShowsNoInternet() {
        home();
        // Clearing the active network on the shadow only affects activities built afterwards, so a
        // fresh activity is built and set up to run Home's start-up check with no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(Mainfrag_activity.class).setup().get();
        waitForScreen(Home_fragment.class);
        assertEquals(activity.getString(R.string.nointernet), dialogText());
    }

    @Test
    public void weatherOpensServerLinkInBrowserAndMoreRowInWebPage() {
        home();
        click(R.id.homeinclement);
        assertEquals(Apiconfg.baseurl + "pages/inclement-weather", browsed());
        bell();
        // Row 6 of More opens the weather page inside the app's web view, not in the browser, and
        // it loads the configured weather URL rather than the stored server link.
        more().findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(Apiconfg.weather_url, loaded());
    }

    @Test
    public void bellListsNotificationsAndShowMoreExpands() {
        home();
        bell();
        RecyclerView rows = list();
        // The notification stub serves four entries, and the first row holds the newest one,
        // posted yesterday.
        assertEquals(4, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pools open this weekend", text(first, R.id.notification_title));
        // The expected date is rebuilt from today's date with the same pattern the row uses, so
        // the test does not depend on the day it runs.
        String day = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy").format(LocalDate.now().minusDays(1));
        assertEquals("Posted " + day, text(first, R.id.date));
        // The description block starts collapsed, and show_more toggles it to visible on the same
        // row view.
        assertEquals(View.GONE, first.findViewById(R.id.lay1).getVisibility());
        first.findViewById(R.id.show_more).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.lay1).getVisibility());
        assertEquals("Both outdoor pools open Saturday at 11:00 AM. Season passes are on sale at the community center front desk.",
                text(first, R.id.notification_des));
    }

    @Test
    public void notificationWithoutTitleShowsNoTextOfARecycledRow() {
        home();
        bell();
        RecyclerView rows = list();
        View pools = rows.findViewHolderForAdapterPosition(0).itemView;
        // Swiping two rows forward makes the RecyclerView reuse the first row's view for position
        // 2, which assertSame confirms.
        swipeRows(rows, 2);
        View untitled = rows.findViewHolderForAdapterPosition(2).itemView;
        assertSame(pools, untitled);
        // Each text field of the reused row must be empty, so an entry without a title shows
        // nothing left over from the pools row.
        for (int id : new int[]{R.id.notification_title, R.id.date, R.id.notification_des}) assertEquals("", text(untitled, id));
    }

    @Test
    public void notificationServerErrorShowsWeakInternet() {
        home();
        String url = Apiconfg.notification;
        // Apiconfg.notification is static, so it is pointed at a path the server does not serve
        // and restored in finally, keeping the other tests on the real endpoint.
        Apiconfg.notification = Apiconfg.baseurl + "apis/notification_missing";
        try {
            bell();
            waitUntil(() -> activity.getString(R.string.weekinternt).equals(dialogText()));
        } finally {
            Apiconfg.notification = url;
        }
    }

    @Test
    public void eachMoreRowOpensItsScreen() {
        // Twelve screens in More row order; rows 6 and 11 both open the web page screen, which is
        // Map_fragment.
        Class<?>[] screens = {Recprogram_fragment.class, Park_fragment.class, Event_fragment.class,
                Fitness_fragment.class, Community_fragment.class, Trail_fragment.class, Map_fragment.class,
                Armor_webview_fragment.class, Connect_fragment.class, Recipe_fragment.class,
                Calendardate_fragment.class, Map_fragment.class};
        home();
        bell();
        more();
        for (int i = 0; i < screens.length; i++) {
            list().findViewHolderForAdapterPosition(i).itemView.performClick();
            waitForScreen(screens[i].asSubclass(Fragment.class));
            // Waiting for the progress dialog to close keeps a screen's pending reply from showing
            // up on the next one.
            waitUntil(this::settled);
            // The last row's web page stays open so that loaded() can read the URL it loaded after
            // the loop.
            if (i == 11) break;
            activity.onBackPressed();
            waitForScreen(More_fragment.class);
        }
        assertEquals(Apiconfg.employment_url, loaded());
    }

    @Test
    public void employmentOpensJobsPageAndVolunteerBrowser() {
        home();
        click(R.id.homeemployment);
        waitForScreen(Employment_fragment.class);
        // The volunteer button starts a browser intent, while the employment button opens the
        // in-app web page.
        click(R.id.volunteer_btn);
        assertEquals(Apiconfg.baseurl + "pages/volunteer", browsed());
        click(R.id.employment_btn);
        assertEquals(Apiconfg.baseurl + "pages/employment", loaded());
    }

    @Test
    public void connectShowsOnlyLinkedIconsAndOpensBrowser() {
        home();
        click(R.id.homeconnect);
        waitForScreen(Connect_fragment.class);
        RecyclerView rows = list();
        // The connect stub has three cards; card 1 is checked because its seven link icons show a
        // mixed pattern.
        assertEquals(3, rows.getAdapter().getItemCount());
        View card = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Community Center", text(card, R.id.connect_title));
        int[] links = {R.id.linkk1, R.id.linkk2, R.id.linkk3, R.id.linkk4, R.id.linkk5, R.id.linkk6, R.id.linkk7};
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        // Only the icons whose link the card carries are visible: positions 1, 2, 5 and 6 in the
        // 1-based order of the ids.
        for (int i = 0; i < links.length; i++) assertEquals(shown[i], card.findViewById(links[i]).getVisibility());
        card.findViewById(R.id.pintrest).performClick();
        assertEquals(Apiconfg.baseurl + "pages/social/center-boards", browsed());
    }

    @Test
    public void connectLeftBeforeFailedReplyShowsWeakInternet() {
        home();
        String url = Apiconfg.connect;
        Apiconfg.connect = Apiconfg.baseurl + "apis/connect_missing";
        try {
            // The connect request is sent to a missing path, and the screen is left with
            // action_icon2 before the failing reply arrives.
            leaveBeforeReplyIsHandled(R.id.homeconnect, R.id.action_icon2);
            waitForScreen(Home_fragment.class);
            // The weak-internet dialog must still appear after returning to Home, although the
            // screen that sent the request is gone.
            waitUntil(() -> activity.getString(R.string.weekinternt).equals(dialogText()));
        } finally {
            Apiconfg.connect = url;
        }
    }

    @Test
    public void webPageBackReturnsToItsOpener() {
        home();
        click(R.id.homeemployment);
        waitForScreen(Employment_fragment.class);
        click(R.id.employment_btn);
        loaded();
        // Back from a page opened by Employment returns to Employment, while the same back from a
        // page opened through More returns to Home.
        click(R.id.action_icon2);
        waitForScreen(Employment_fragment.class);
        more().findViewHolderForAdapterPosition(6).itemView.performClick();
        loaded();
        click(R.id.action_icon2);
        waitForScreen(Home_fragment.class);
    }

    /** Home after its registration reply has stored the links and closed the progress dialog. */
    private void home() {
        waitForScreen(Home_fragment.class);
        // A stored volunteer link together with a closed dialog marks the registration reply as
        // handled; checking the screen alone would race that reply.
        waitUntil(() -> pref("volunteer_url") != null && settled());
    }

    private boolean settled() {
        // True both when no progress dialog was ever created and when the last one is hidden.
        return Staticfuntions.progressDialog == null || !Staticfuntions.progressDialog.isShowing();
    }

    private String pref(String key) {
        return Staticfuntions.readPreferences(activity, key, null);
    }

    /** Taps the bell, which opens Notifications after 100 ms, and waits for its list. */
    private void bell() {
        click(R.id.action_icon1);
        // The bell opens Notifications on a 100 ms delay, so the main looper's clock is advanced
        // by that much before waiting for the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForScreen(Notification_fragmenrt.class);
        waitUntil(this::settled);
    }

    /** Taps "More" in the bottom navigation and returns its laid-out rows. */
    private RecyclerView more() {
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(2).performClick();
        waitForScreen(More_fragment.class);
        return list();
    }

    /** The screen's list once it has rows, laid out tall enough to hold them all. */
    private RecyclerView list() {
        RecyclerView rows = (RecyclerView) view(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A 480 by 20000 pixel exact measure and layout gives every row room, so
        // findViewHolderForAdapterPosition returns a holder for any position instead of null for
        // rows off screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 20000);
        return rows;
    }

    /** The url of the browser (ACTION_VIEW) intent the app started last. */
    private String browsed() {
        // Each call takes one intent from the shadow's queue of started activities, so two checks
        // in one test read two different starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The url the web page screen loaded. */
    private String loaded() {
        // The web page screen is Map_fragment, so the URL is read only after that screen is
        // showing.
        waitForScreen(Map_fragment.class);
        return shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl();
    }
}
