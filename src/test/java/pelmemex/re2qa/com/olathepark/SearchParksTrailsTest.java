/*
 * Drives the app under Robolectric to check keyword search over parks, events and programs, the
 * park and trail lists with their detail screens and links, the bottom bar's Share, and that
 * leaving a screen ends the Volley request threads it started. The private helpers build on
 * AppTest's shared methods: search fills the keyword field and presses the category button, row
 * waits until a list row is laid out, and tap and rowText act on a view inside that row. Every
 * link tested opens Map_fragment, which webPage waits for before reading its WebView's URL;
 * action_icon2 then goes back. Each test starts on Home and expects fixed park, event and trail
 * data.
 */
package pelmemex.re2qa.com.olathepark;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import pelmemex.re2qa.com.olathepark.fragment.Event_detail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Event_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Map_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Park_detail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Park_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_detail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Search_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Trail_fragment;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, parks, trails, and share from the bottom bar. */
public class SearchParksTrailsTest extends AppTest {

    /**
     * Waits for Search_fragment first so the field lookup finds the search screen's view; focusing
     * the field and telling the shadow activity about it makes it the activity's current focus, as
     * a real tap would.
     */
    private void search(String keyword) {
        waitForScreen(Search_fragment.class);
        EditText field = (EditText) view(R.id.search_key);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(keyword);
        click(R.id.search_catagory);
    }

    /**
     * scrollToPosition only requests a layout, so the holder exists only after that pass runs;
     * waitUntil polls until findViewHolderForAdapterPosition returns it, and the live bound row is
     * returned.
     */
    private View row(int listId, int position) {
        RecyclerView list = (RecyclerView) view(listId);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * idle lets the work posted by the click, such as a fragment change, run before the caller's
     * next step.
     */
    private void tap(int listId, int position, int id) {
        row(listId, position).findViewById(id).performClick();
        idle();
    }

    private String rowText(int listId, int position, int id) {
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's WebView records the URL passed to it rather than rendering a page, so the
     * result is the address the app built for the link.
     */
    private String webPage() {
        waitForScreen(Map_fragment.class);
        return shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Switches to a result tab, opens the first row's lay2 area and waits for that tab's detail
     * screen.
     */
    private void openFirst(int tab, int list, Class<? extends Fragment> detail) {
        click(tab);
        tap(list, 0, R.id.lay2);
        waitForScreen(detail);
    }

    @Test // "Lakeside" is in 1 park, 2 program sessions and 1 event; each tab's result opens its detail
    public void searchOpensParkEventAndProgram() {
        // Results arrive asynchronously, so only the park counter is waited on; the program and
        // event counters are then read at once and must already be set.
        waitForScreen(Home_fragment.class);
        click(R.id.search);
        search("Lakeside");
        waitUntil(() -> text(R.id.parkcounter).equals("(1)"));
        assertEquals("(2)", text(R.id.reccounter));
        assertEquals("(1)", text(R.id.eventcounter));
        openFirst(R.id.parkbutton, R.id.park, Park_detail_fragment.class);
        assertEquals("Lakeside Park", text(R.id.title));
        assertEquals(View.VISIBLE, view(R.id.shel_data).getVisibility());
        click(R.id.reserv); // the park's shelter link, and back to the restored park
        assertEquals(Apiconfg.baseurl + "pages/reserve/lakeside", webPage());
        // Back from the map page must restore the same park detail, title included.
        click(R.id.action_icon2);
        waitForScreen(Park_detail_fragment.class);
        assertEquals("Lakeside Park", text(R.id.title));

        // Each tab is checked after a fresh search, starting from the detail screen the previous
        // step left open.
        click(R.id.search);
        search("Lakeside");
        waitUntil(() -> text(R.id.eventcounter).equals("(1)"));
        openFirst(R.id.eventbutton, R.id.event, Event_detail_fragment.class);
        assertEquals("Movie Night on the Lawn", text(R.id.title));

        click(R.id.search);
        search("Lakeside");
        waitUntil(() -> text(R.id.reccounter).equals("(2)"));
        openFirst(R.id.recbutton, R.id.recprogram, Recprogram_detail_fragment.class);
        assertEquals("Art in the Park", text(R.id.title));
    }

    @Test // Rules: empty keyword; no match; a later search finding only events shows the tab row, their list and no old park rows; parks found from the events tab take over
    public void searchTabsEmptyKeywordAndNoMatch() {
        waitForScreen(Home_fragment.class);
        click(R.id.search);
        search("Lakeside");
        waitUntil(() -> text(R.id.parkcounter).equals("(1)"));
        assertEquals("Lakeside Park", rowText(R.id.park, 0, R.id.park_text1));

        // An empty keyword shows the enterkeyword dialog at once, without a wait.
        search("");
        assertEquals(activity.getString(R.string.enterkeyword), dialogText());

        // A keyword with no match shows no_search_found and resets the counters to "(0)".
        search("zzzz");
        waitUntil(() -> view(R.id.no_search_found).getVisibility() == View.VISIBLE);
        assertEquals("(0)", text(R.id.eventcounter));

        // Coming after a miss, a search with only event results must bring back the tab row and
        // the event list. The empty park list shows that the earlier Lakeside park rows were
        // cleared.
        search("concert");
        waitUntil(() -> text(R.id.eventcounter).equals("(1)"));
        assertEquals(View.VISIBLE, view(R.id.linear_lay2).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.event).getVisibility());
        assertEquals("(0)", text(R.id.parkcounter));
        click(R.id.parkbutton);
        assertEquals(0, ((RecyclerView) view(R.id.park)).getChildCount());
        click(R.id.eventbutton);
        assertEquals("Park Concert Series", rowText(R.id.event, 0, R.id.event_text1));

        // Searching from the events tab for a keyword that finds a park switches to parks: park
        // list shown, event list gone, and the park button disabled as the selected tab.
        search("Lakeside");
        waitUntil(() -> text(R.id.parkcounter).equals("(1)"));
        assertEquals(View.VISIBLE, view(R.id.park).getVisibility());
        assertEquals(View.GONE, view(R.id.event).getVisibility());
        assertFalse(view(R.id.parkbutton).isEnabled());
        assertTrue(view(R.id.eventbutton).isEnabled());
    }

    /**
     * NetworkDispatcher is Volley's worker thread type; this is a snapshot of the live dispatcher
     * threads at the moment of the call.
     */
    private static Set<Thread> requestThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof NetworkDispatcher) threads.add(t);
        }
        return threads;
    }

    @Test // The request threads a screen starts end once the user leaves it for Home
    public void leavingAScreenEndsItsRequestThreads() {
        // Each pair is the Home tile that opens a screen and the control that returns to Home:
        // title_cancle on search, action_icon2 elsewhere. types lists the matching screen at the
        // same index.
        int[][] screens = {{R.id.homepark, R.id.action_icon2}, {R.id.search, R.id.title_cancle},
                {R.id.homeevent, R.id.action_icon2}, {R.id.recprogram, R.id.action_icon2}};
        Class<?>[] types = {Park_fragment.class, Search_fragment.class, Event_fragment.class, Recprogram_fragment.class};
        for (int i = 0; i < screens.length; i++) {
            waitForScreen(Home_fragment.class);
            // Taking the snapshot before the click means only threads started by this screen are
            // counted.
            Set<Thread> before = requestThreads();
            click(screens[i][0]);
            waitForScreen(types[i].asSubclass(Fragment.class));
            // The progress dialog being gone or hidden marks the screen's loading as finished
            // before the second snapshot.
            waitUntil(() -> Staticfuntions.progressDialog == null || !Staticfuntions.progressDialog.isShowing());
            Set<Thread> started = requestThreads();
            started.removeAll(before);
            assertFalse(started.isEmpty());
            click(screens[i][1]);
            waitForScreen(Home_fragment.class);
            // Threads may end some time after Home appears, so this polls until none of the
            // screen's own threads is alive.
            waitUntil(() -> started.stream().noneMatch(Thread::isAlive));
        }
    }

    @Test // Park list with category headers; Cedar Ridge's detail and its call, map, reserve and exhibit; Maple Grove without amenities; Sunflower without slides
    public void parkListDetailAndActions() {
        // With CALL_PHONE granted, call_now is expected to start an ACTION_CALL intent directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        waitForScreen(Home_fragment.class);
        click(R.id.homepark);
        waitForScreen(Park_fragment.class);
        // Headers and parks share one list: row 0 is "Community Parks", rows 1 and 2 are its
        // parks, row 3 is "Neighborhood Parks", and rows 4 and 5 are tapped later as Maple Grove
        // and Sunflower.
        assertEquals("Community Parks", rowText(R.id.recycler_view, 0, R.id.park_text5));
        assertEquals("Cedar Ridge Park", rowText(R.id.recycler_view, 1, R.id.park_text1));
        assertEquals("Neighborhood Parks", rowText(R.id.recycler_view, 3, R.id.park_text5));
        tap(R.id.recycler_view, 1, R.id.lay2);

        waitForScreen(Park_detail_fragment.class);
        assertEquals("Cedar Ridge Park", text(R.id.title));
        assertEquals("Call: 555-0301", text(R.id.text));
        // The slider's first child holds one view per slide; Cedar Ridge has 2.
        assertEquals(2, ((ViewGroup) ((ViewGroup) view(R.id.banner_slider1)).getChildAt(0)).getChildCount());
        // Each amenity and shelter line ends with "\n", the last one included.
        assertEquals("Playground\nSplash pad\nSoccer fields\nRestrooms\n", text(R.id.animities));
        assertEquals("North Shelter (60 guests)\nSouth Shelter (120 guests)\n", text(R.id.shel_data));
        assertEquals(View.VISIBLE, view(R.id.reserv).getVisibility());
        assertEquals("Sculpture walk", text(R.id.camera_map_text));

        click(R.id.call_now);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The label shows "555-0301", but the tel: URI carries only the digits "5550301".
        assertEquals("tel:5550301", call.getDataString());
        click(R.id.loac);
        // The park's address is appended unencoded to search_url.
        assertEquals(Apiconfg.search_url + "1200 Cedar Ridge Dr, Parkville, KS", webPage());
        click(R.id.action_icon2);
        waitForScreen(Park_detail_fragment.class);
        click(R.id.reserv);
        assertEquals(Apiconfg.baseurl + "pages/reserve/cedar-ridge", webPage());
        click(R.id.action_icon2);
        waitForScreen(Park_detail_fragment.class);
        click(R.id.camera_map);
        assertEquals(Apiconfg.baseurl + "pages/exhibit/cedar-ridge", webPage());

        click(R.id.action_icon2); // Maple Grove has no amenities: the Amenities heading hides, the Keywords one stays
        waitForScreen(Park_detail_fragment.class);
        click(R.id.action_icon2);
        waitForScreen(Park_fragment.class);
        tap(R.id.recycler_view, 4, R.id.lay2);
        waitForScreen(Park_detail_fragment.class);
        // The check is repeated after a trip to the map and back, so the restored screen must keep
        // the heading hidden.
        assertEquals(View.GONE, view(R.id.reg_info).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.key).getVisibility());
        click(R.id.loac);
        webPage();
        click(R.id.action_icon2);
        waitForScreen(Park_detail_fragment.class);
        assertEquals(View.GONE, view(R.id.reg_info).getVisibility());

        click(R.id.action_icon2); // Sunflower has no slides: the restored park still lists its amenities
        waitForScreen(Park_fragment.class);
        tap(R.id.recycler_view, 5, R.id.lay2);
        waitForScreen(Park_detail_fragment.class);
        assertEquals("Dog park\nCommunity garden\nWater fountain\n", text(R.id.animities));
        click(R.id.loac);
        webPage();
        click(R.id.action_icon2);
        waitForScreen(Park_detail_fragment.class);
        assertEquals("Dog park\nCommunity garden\nWater fountain\n", text(R.id.animities));
    }

    @Test // The bottom bar's Share sends what the Parks list stored; the screen stays
    public void bottomShareSendsStoredPark() {
        waitForScreen(Home_fragment.class);
        click(R.id.homepark);
        waitForScreen(Park_fragment.class);
        assertEquals("Cedar Ridge Park", rowText(R.id.recycler_view, 1, R.id.park_text1));
        ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT. Its subject is
        // the first park's name and its text that park's description.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Cedar Ridge Park", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Our largest park, with lighted fields, a splash pad and a summer stage.", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Park_fragment.class, screen().getClass());
    }

    @Test // Trail list; a trail expands and its map link opens the web page
    public void trailListExpandAndMap() {
        waitForScreen(Home_fragment.class);
        click(R.id.hometrail);
        waitForScreen(Trail_fragment.class);
        // Row 0 is the "Paved Trails" heading, shown in the miles view; trail rows put the trail
        // name in the state view.
        assertEquals("Paved Trails", rowText(R.id.recycler_view, 0, R.id.miles));
        assertEquals("Prairie Creek Trail", rowText(R.id.recycler_view, 1, R.id.state));
        // A trail's lay1 details stay hidden until its show_more is tapped.
        assertEquals(View.GONE, row(R.id.recycler_view, 1).findViewById(R.id.lay1).getVisibility());
        tap(R.id.recycler_view, 1, R.id.show_more);
        assertEquals(View.VISIBLE, row(R.id.recycler_view, 1).findViewById(R.id.lay1).getVisibility());
        assertEquals("Concrete", rowText(R.id.recycler_view, 1, R.id.suface));
        tap(R.id.recycler_view, 1, R.id.call_map);
        assertEquals(Apiconfg.baseurl + "pages/trail-map/prairie-creek", webPage());
    }

    @Test // Rule: a trail without a map url shows the no-address dialog
    public void trailWithoutUrlShowsDialog() {
        waitForScreen(Home_fragment.class);
        click(R.id.hometrail);
        waitForScreen(Trail_fragment.class);
        // Row 5, "Meadow Mowed Path", has no map URL, so call_map shows the noaddressfound dialog
        // instead of opening the map screen.
        assertEquals("Meadow Mowed Path", rowText(R.id.recycler_view, 5, R.id.state));
        tap(R.id.recycler_view, 5, R.id.show_more);
        tap(R.id.recycler_view, 5, R.id.call_map);
        assertEquals(activity.getString(R.string.noaddressfound), dialogText());
    }
}
