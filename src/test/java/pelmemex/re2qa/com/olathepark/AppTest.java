package pelmemex.re2qa.com.olathepark;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import parks.stub.ParksBackend;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in and the launcher activity; helpers to wait for replies and to read
 * what the current screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Mainfrag_activity activity;

    @Before
    public void launch() throws ReflectiveOperationException {
        ParksBackend.start(Integer.getInteger("parks.port", 8089));
        // A fresh Picasso per test: Robolectric drops queued messages between tests, and Picasso
        // 2.5.2's stats thread then divides by zero, after which the shared instance fails.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        activity = Robolectric.buildActivity(Mainfrag_activity.class).setup().get();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets queued work and server replies run until the condition holds (at most 10 s). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Taps open, which opens a screen that sends a request, lets the reply arrive, and taps leave
     * on that screen before the reply is handled: the reply reaches a screen already left.
     */
    protected void leaveBeforeReplyIsHandled(int open, int leave) {
        view(open).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view(leave).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
    }

    protected <T extends Fragment> T waitForScreen(Class<T> type) {
        waitUntil(() -> type.isInstance(screen()) && screen().getView() != null);
        return type.cast(screen());
    }

    protected View view(int id) {
        return screen().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Shows the list on a screen with room for one row and swipes it up one row at a time. With
     * no spare views kept, as on a long list, the row that leaves the top gives its view to the
     * row that comes in at the bottom.
     */
    protected void swipeRows(RecyclerView list, int rows) {
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        list.setItemViewCacheSize(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, list.getMeasuredHeight());
        int height = list.getChildAt(0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        for (int i = 0; i < rows; i++) list.scrollBy(0, list.getChildAt(0).getHeight());
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the app's error dialog (Staticfuntions.errorr_dialoge), or null if none shows. */
    protected String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.error_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
