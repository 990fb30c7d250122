package pelmemex.re2qa.com.olathepark;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.time.Duration;

import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Notification_fragmenrt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher activity opens Home with its tiles and asks for the contacts, calendar and call permissions; the bell's screen shows the bottom navigation, whose More lists 12 rows. */
public class StartTest extends AppTest {
    static final int[] TILES = {R.id.action_icon1, R.id.search, R.id.recprogram, R.id.homepark,
            R.id.homeevent, R.id.homefitness, R.id.homecommunity, R.id.hometrail, R.id.homeinclement,
            R.id.homechallenge, R.id.homeconnect, R.id.homecalendar, R.id.homeemployment, R.id.homerecipe};

    @Test
    public void startShowsHomeThenMore() {
        waitForScreen(Home_fragment.class);
        System.out.println("First screen: " + screen().getClass().getSimpleName());
        for (int id : TILES) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
            System.out.println("  tile " + activity.getResources().getResourceEntryName(id));
        }
        assertEquals(View.GONE, activity.bottomNavigationView.getVisibility());
        // None of the three is granted on a fresh install, so the start asks for them.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CALENDAR, Manifest.permission.CALL_PHONE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        click(R.id.action_icon1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitForScreen(Notification_fragmenrt.class);
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        ((ViewGroup) activity.bottomNavigationView.getChildAt(0)).getChildAt(2).performClick();
        waitForScreen(More_fragment.class);
        RecyclerView rows = (RecyclerView) view(R.id.recycler_view);
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
