package pelmemex.re2qa.com.olathepark;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.More_fragment;

import static org.junit.Assert.assertEquals;

/** J0: the launcher activity opens Home with its tiles; the bottom navigation's More lists 12 rows. */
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

        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        waitForScreen(More_fragment.class);
        assertEquals(View.VISIBLE, activity.bottomNavigationView.getVisibility());
        RecyclerView rows = (RecyclerView) view(R.id.recycler_view);
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
