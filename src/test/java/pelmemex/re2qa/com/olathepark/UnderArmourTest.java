package pelmemex.re2qa.com.olathepark;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Scanner;

import pelmemex.re2qa.com.olathepark.fragment.Armor_webview_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Connectdevice_frgamenrt;
import pelmemex.re2qa.com.olathepark.fragment.Devicesdetail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallanges_frgament;
import pelmemex.re2qa.com.olathepark.fragment.Mychallenegsdetail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallengesteps_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Ride_frgament;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Under Armour sign-in, workout sync into a challenge, and the device list. */
public class UnderArmourTest extends AppTest {

    /** The bound row at position, as the list would show it. */
    private View row(int recycler, int position) {
        RecyclerView list = (RecyclerView) view(recycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String rowText(int recycler, int position, int id) {
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    private boolean hasRows(int recycler) {
        RecyclerView list = (RecyclerView) view(recycler);
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() == 302) return c.getHeaderField("Location");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** More row 7 with no token, then the user signs in on the page the WebView loaded. */
    private void signIn(String email, String password) throws Exception {
        waitForScreen(Home_fragment.class);
        Staticfuntions.savePreferences(activity, "user_id_app", "1");
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        waitForScreen(More_fragment.class);
        row(R.id.recycler_view, 7).findViewById(R.id.lay1).performClick();
        waitForScreen(Armor_webview_fragment.class);
        WebView web = (WebView) view(R.id.webview);
        String redirect = http(shadowOf(web).getLastLoadedUrl() + "&email=" + email.replace("@", "%40")
                + "&password=" + password, null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
        waitForScreen(Home_fragment.class);
    }

    /** Home's challenge tile, the card of challenge 1 "Step Sprint", its menu's leaderboard. */
    private void openLeaderboard() {
        openLeaderboard(R.id.mychallenge_recycler_view1, "Step Sprint");
    }

    /** Home's challenge tile, the named card in the given section, its menu's leaderboard. */
    private void openLeaderboard(int section, String name) {
        if (!(screen() instanceof Mychallanges_frgament)) click(R.id.homechallenge);
        waitForScreen(Mychallanges_frgament.class);
        waitUntil(() -> hasRows(section));
        int card = 0;
        while (!rowText(section, card, R.id.challenge_name).equals(name)) card++;
        row(section, card).findViewById(R.id.lay2).performClick();
        waitForScreen(Mychallenegsdetail_fragment.class);
        click(R.id.more);
        ShadowDialog.getLatestDialog().findViewById(R.id.button5).performClick();
        waitForScreen(Mychallengesteps_fragment.class);
        waitUntil(() -> hasRows(R.id.step_list));
    }

    /** Steps of user 1 (initial "T") on the leaderboard. */
    private long mySteps() {
        for (int i = 0; ; i++) {
            if (rowText(R.id.step_list, i, R.id.user_name).endsWith(" T")) {
                return Long.parseLong(rowText(R.id.step_list, i, R.id.steps));
            }
        }
    }

    /** The leaderboard menu's "Sync from Under Armour", waiting for the feed and the compare. */
    private void openSync() {
        click(R.id.more);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Sync from Under Armour", ((TextView) menu.findViewById(R.id.button3)).getText().toString());
        menu.findViewById(R.id.button3).performClick();
        waitForScreen(Ride_frgament.class);
        waitUntil(() -> hasRows(R.id.recycler_view) || view(R.id.norecord).getVisibility() == View.VISIBLE);
    }

    /** Ticks the row's toggle, as the user does. */
    private void pick(int position) {
        row(R.id.recycler_view, position).findViewById(R.id.checkbox).performClick();
    }

    // More row 7 without a token signs in, stores the token and UA user id, reports them, goes Home.
    @Test
    public void signInStoresTokenAndReportsIt() throws Exception {
        signIn("walker@example.com", "stride123");
        assertEquals("90001", Staticfuntions.readPreferences(activity, "user_id_armour", null));
        String token = Staticfuntions.readPreferences(activity, "access_token", null);
        String link = http(System.getProperty("parks.baseurl") + "apis/armour_data", "user_id=1");
        assertTrue(link, link.contains("\"armour_user_id\":\"90001\"") && link.contains("\"access_token\":\"" + token + "\""));
    }

    // Leaderboard menu sync lists unsent workouts (not the one without steps); the picked one's steps reach the leaderboard.
    @Test
    public void syncSendsPickedWorkoutToLeaderboard() throws Exception {
        signIn("walker@example.com", "stride123");
        openLeaderboard();
        long before = mySteps();
        openSync();
        assertEquals(4, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
        String day = LocalDate.now().minusDays(4).toString();
        assertEquals(day + " 17:20", rowText(R.id.recycler_view, 0, R.id.workout));
        pick(0);
        click(R.id.send);
        waitForScreen(Mychallanges_frgament.class);
        openLeaderboard();
        assertEquals(before + 3900, mySteps());
    }

    // A swipe hands the ticked first row's view to the third workout, which shows unticked and ticks on a tap.
    @Test
    public void syncRowInARecycledViewShowsItsOwnPick() throws Exception {
        signIn("walker@example.com", "stride123");
        openLeaderboard();
        openSync();
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        swipeRows(list, 0);
        ToggleButton first = (ToggleButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox);
        first.performClick();
        swipeRows(list, 2);
        ToggleButton third = (ToggleButton) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox);
        assertSame(first, third);
        assertFalse(third.isChecked());
        third.performClick();
        assertTrue(third.isChecked());
    }

    // Checks: Send with nothing picked warns; once all are sent, the no-record text shows.
    @Test
    public void syncNeedsAPickAndHidesSentWorkouts() throws Exception {
        signIn("runner@example.com", "pace4567");
        openLeaderboard();
        openSync();
        click(R.id.send);
        assertEquals(activity.getString(R.string.plsselectactivities), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        int rows = ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) pick(i);
        click(R.id.send);
        waitForScreen(Mychallanges_frgament.class);
        openLeaderboard();
        openSync();
        assertEquals(View.VISIBLE, view(R.id.norecord).getVisibility());
        assertEquals(View.GONE, view(R.id.send).getVisibility());
    }

    // Workouts sent into an ended challenge are refused, and the wait ends with that message.
    @Test
    public void syncIntoEndedChallengeSaysStepsNotSaved() throws Exception {
        signIn("walker@example.com", "stride123");
        openLeaderboard(R.id.completechallenge_recycler_view3, "Warm-up Walk");
        openSync();
        pick(0);
        click(R.id.send);
        waitUntil(() -> dialogText() != null);
        assertEquals(activity.getString(R.string.steps_not_saved), dialogText());
        assertFalse(Staticfuntions.progressDialog.isShowing());
    }

    // The Fitness screen's device tile lists brands; a brand lists its devices from the UA list.
    @Test
    public void fitnessTileListsDevicesOfABrand() {
        waitForScreen(Home_fragment.class);
        click(R.id.homefitness);
        waitForScreen(Fitness_fragment.class);
        click(R.id.connect_device);
        waitForScreen(Connectdevice_frgamenrt.class);
        assertEquals("Samsung", rowText(R.id.recycler_view, 1, R.id.devicename));
        row(R.id.recycler_view, 1).findViewById(R.id.lay1).performClick();
        waitForScreen(Devicesdetail_fragment.class);
        waitUntil(() -> hasRows(R.id.devicedetail));
        assertEquals(2, ((RecyclerView) view(R.id.devicedetail)).getAdapter().getItemCount());
        assertEquals("Fitness Band S3", rowText(R.id.devicedetail, 0, R.id.name_detail));
        assertEquals("Samsung", rowText(R.id.devicedetail, 1, R.id.manfdetail));
    }
}
