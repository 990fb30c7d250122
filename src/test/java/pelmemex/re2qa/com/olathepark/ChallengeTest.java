package pelmemex.re2qa.com.olathepark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pelmemex.re2qa.com.olathepark.activity.AddStepsManually_activity;
import pelmemex.re2qa.com.olathepark.activity.ChallengeStepcounter_activity;
import pelmemex.re2qa.com.olathepark.activity.ForgotPassword_activity;
import pelmemex.re2qa.com.olathepark.fragment.ChallengeLogin_fragment;
import pelmemex.re2qa.com.olathepark.fragment.ChallengeRegister_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Contact_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallanges_frgament;
import pelmemex.re2qa.com.olathepark.fragment.Mychallenegsdetail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallenges_main_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallengesteps_fragment;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Challenge account, list, joining, leaderboard and recording steps. */
public class ChallengeTest extends AppTest {

    // Forgot password sends the reset mail; registering stores the new id and opens the list.
    @Test
    public void registerAndForgotPassword() {
        openLogin();
        click(R.id.forgot_password);
        // Robolectric only records the started intent, so started checks its target and builds the
        // reset screen from it.
        ForgotPassword_activity forgot = started(ForgotPassword_activity.class);
        ((EditText) forgot.findViewById(R.id.edit_email)).setText("tester@example.com");
        forgot.findViewById(R.id.btn_submit).performClick();
        waitUntil(forgot::isFinishing);
        assertEquals("Password reset instructions were sent to tester@example.com", ShadowToast.getTextOfLatestToast());

        // The reset screen was a separate activity, so the login screen is still current for
        // register.
        String id = register("Rita", "R");
        waitForScreen(Mychallanges_frgament.class);
        assertEquals(id, Staticfuntions.readPreferences(activity, "user_id_app", null));
    }

    // Checks: empty field, bad e-mail and wrong password show their dialogs and log nobody in.
    @Test
    public void loginChecks() {
        openLogin();
        // Each logIn call dismisses the dialog it reads, so the next attempt starts from the same
        // login screen with no dialog left over.
        assertEquals(str(R.string.please_enter_all_field), logIn("", "parks123"));
        assertEquals(str(R.string.please_enter_valid_email), logIn("tester.example.com", "parks123"));
        assertEquals(str(R.string.donot_match), logIn("tester@example.com", "wrong123"));
        // No failed attempt may save an id; the null default tells a missing preference apart.
        assertNull(Staticfuntions.readPreferences(activity, "user_id_app", null));
    }

    // Checks: empty field, bad e-mail, short or unequal password, taken e-mail.
    @Test
    public void registerChecks() {
        openLogin();
        click(R.id.register_tw);
        waitForScreen(ChallengeRegister_fragment.class);
        // The first form fails on the empty first name, but every later field also carries a
        // fault: an address without @, the five-character password "abc12" under the six minimum,
        // and a confirmation that differs. Each following step fixes one field so the next check
        // shows.
        fillRegister("", "Roe", "R", "rita.example.com", "abc12", "abc124");
        click(R.id.register);
        assertEquals(str(R.string.please_enter_all_field), dialogText());
        type(R.id.nameEditText, "Rita");
        click(R.id.register);
        // Field errors are read from EditText.getError, while the mismatch below shows as a toast
        // and the required-field case as a dialog.
        assertEquals("Please enter valid Email address", error(R.id.emailEditText));
        type(R.id.emailEditText, "tester@example.com");
        click(R.id.register);
        assertEquals("Password length can not be less than 6", error(R.id.pwdEditText));
        type(R.id.pwdEditText, "abc123");
        click(R.id.register);
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        type(R.id.confirm_pEditText, "abc123");
        click(R.id.register);
        waitUntil(() -> str(R.string.already_exists).equals(dialogText()));
        assertNull(Staticfuntions.readPreferences(activity, "user_id_app", null));
    }

    // Logging in lists my, active and completed challenges; a card opens its detail.
    @Test
    public void challengeListShowsThreeSections() {
        openLogin();
        logIn("tester@example.com", "parks123");
        waitForScreen(Mychallanges_frgament.class);
        // The seeded account has id 1.
        assertEquals("1", Staticfuntions.readPreferences(activity, "user_id_app", null));
        RecyclerView mine = waitForRows(R.id.mychallenge_recycler_view1);
        assertEquals(Arrays.asList("Step Sprint", "Parks Department Relay"), names(mine));
        assertEquals(Arrays.asList("Lunch Hour Walk", "Neighborhood Team Trek"), names((RecyclerView) view(R.id.activechallenge_recycler_view2)));
        // The completed section is read only after its tab is selected.
        click(R.id.completechallenge);
        assertEquals(Arrays.asList("Warm-up Walk", "Hustle Team Walk"), names((RecyclerView) view(R.id.completechallenge_recycler_view3)));
        openCard(mine, "Step Sprint");
        assertEquals("Step Sprint", text(R.id.title));
        assertEquals("Most steps by the end date wins", text(R.id.howtowindes));
    }

    // Joining an individual and a team challenge (team picked) moves both to my challenges.
    @Test
    public void joinIndividualAndTeamChallenge() {
        openLogin();
        register("Jo", "J");
        // A freshly registered account finds both challenges in the active list, so joining starts
        // from scratch.
        openCard(waitForRows(R.id.activechallenge_recycler_view2), "Lunch Hour Walk");
        click(R.id.invite_contact);
        // Choosing invite leads to the contact screen; going back returns to the list, which must
        // now include the challenge.
        dialogButton(R.id.invite);
        waitForScreen(Contact_fragment.class);
        click(R.id.action_icon2);
        assertTrue(names(waitForRows(R.id.mychallenge_recycler_view1)).contains("Lunch Hour Walk"));
        openCard((RecyclerView) view(R.id.activechallenge_recycler_view2), "Neighborhood Team Trek");
        // The select-team tap is repeated on each poll until the team dialog shows, so a tap that
        // shows no list yet is retried.
        waitUntil(() -> { click(R.id.selectteam); return isShowing(R.id.team_recycler); });
        RecyclerView teams = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.team_recycler);
        assertEquals(Arrays.asList("Blue Herons", "Red Foxes", "Green Turtles"), texts(teams, R.id.text_team));
        // Tapping a row in the team dialog fills the select-team button with that team's name.
        rowWith(teams, "Red Foxes").performClick();
        assertEquals("Red Foxes", text(R.id.selectteam));
        click(R.id.invite_contact);
        // Skip completes the join without opening the contact screen.
        dialogButton(R.id.skip);
        RecyclerView mine = waitForRows(R.id.mychallenge_recycler_view1);
        assertEquals(Arrays.asList("Lunch Hour Walk", "Neighborhood Team Trek"), names(mine));
        openCard(mine, "Neighborhood Team Trek");
        // The reopened detail still names the chosen team.
        assertEquals("Red Foxes", text(R.id.selectteam));
    }

    // Checks: registering for a team challenge without a team asks for one; joining an ended
    // challenge is refused and takes the wait dialog down.
    @Test
    public void teamChallengeWithoutTeamAsksForOne() {
        openLogin();
        register("Tia", "T");
        openCard(waitForRows(R.id.activechallenge_recycler_view2), "Neighborhood Team Trek");
        click(R.id.invite_contact);
        // The join is stopped with the selecteam dialog because no team was chosen.
        assertEquals(str(R.string.selecteam), dialogText());
        click(R.id.action_icon2);
        waitForRows(R.id.activechallenge_recycler_view2);
        click(R.id.completechallenge);
        openCard((RecyclerView) view(R.id.completechallenge_recycler_view3), "Warm-up Walk");
        click(R.id.invite_contact);
        // progressDialog is a static field, so this reads the wait dialog the refused join put up
        // and waits for it to close.
        waitUntil(() -> !Staticfuntions.progressDialog.isShowing());
        // No invite dialog means the ended challenge was not joined.
        assertFalse(isShowing(R.id.invite));
    }

    // Individual ranks, team ranks, and a team row opening its members.
    @Test
    public void leaderboardIndividualAndTeamMembers() {
        openLogin();
        logIn("tester@example.com", "parks123");
        waitForScreen(Mychallanges_frgament.class);
        waitForRows(R.id.mychallenge_recycler_view1);
        click(R.id.completechallenge);
        openCard((RecyclerView) view(R.id.completechallenge_recycler_view3), "Warm-up Walk");
        openLeaderboard();
        RecyclerView board = waitForRows(R.id.step_list);
        // Each name cell is the rank, a space and the user's initial; ranks follow the step totals
        // checked next, highest first: 25000, 20000, 18000.
        assertEquals(Arrays.asList("1 L", "2 T", "3 P"), texts(board, R.id.user_name));
        assertEquals(Arrays.asList("25000", "20000", "18000"), texts(board, R.id.steps));

        // Back from Invite Friends rebuilds the leaderboard, then the detail, with the challenge.
        click(R.id.more);
        // button1 in the more dialog opens the Invite Friends (contact) screen.
        dialogButton(R.id.button1);
        waitForScreen(Contact_fragment.class);
        activity.onBackPressed();
        waitForScreen(Mychallengesteps_fragment.class);
        assertEquals("Warm-up Walk", text(R.id.title));
        assertEquals(Arrays.asList("25000", "20000", "18000"), texts(waitForRows(R.id.step_list), R.id.steps));
        // From the leaderboard the back icon leads to the challenge detail, whose own invite path
        // is checked next.
        click(R.id.action_icon2);
        waitForScreen(Mychallenegsdetail_fragment.class);
        click(R.id.more);
        dialogButton(R.id.button1);
        waitForScreen(Contact_fragment.class);
        activity.onBackPressed();
        waitForScreen(Mychallenegsdetail_fragment.class);
        assertEquals("Warm-up Walk", text(R.id.title));
        click(R.id.action_icon2);
        waitForRows(R.id.mychallenge_recycler_view1);
        click(R.id.completechallenge);
        openCard((RecyclerView) view(R.id.completechallenge_recycler_view3), "Hustle Team Walk");
        openLeaderboard();
        board = waitForRows(R.id.step_list);
        // Team challenges fill team_type instead of user_name, in the same rank-and-space form.
        assertEquals(Arrays.asList("1 Icicles", "2 Snowshoes"), texts(board, R.id.team_type));
        assertEquals(Arrays.asList("26000", "24000"), texts(board, R.id.steps));
        // Tapping a team row refills the same list with that team's members; 14000 plus 12000
        // gives the team's 26000.
        rowWith(board, "1 Icicles").performClick();
        idle();
        assertEquals(Arrays.asList("1 P", "2 K"), texts(board, R.id.user_name));
        assertEquals(Arrays.asList("14000", "12000"), texts(board, R.id.steps));

        // Invite Friends' back icon rebuilds the leaderboard from the saved challenge, also in a
        // fresh process, whose shared state holds no category yet.
        click(R.id.more);
        dialogButton(R.id.button1);
        waitForScreen(Contact_fragment.class);
        Strings.category = null;
        // Unlike the back press above, the back icon is the path checked here, with category
        // cleared.
        click(R.id.action_icon2);
        waitForScreen(Mychallengesteps_fragment.class);
        assertEquals("Hustle Team Walk", text(R.id.title));
        assertEquals(Arrays.asList("1 Icicles", "2 Snowshoes"), texts(waitForRows(R.id.step_list), R.id.team_type));
    }

    // Counted and typed steps are saved and the leaderboard shows the new total.
    @Test
    public void recordStepsWithCounterAndByHand() {
        openLogin();
        logIn("tester@example.com", "parks123");
        openCard(waitForRows(R.id.mychallenge_recycler_view1), "Step Sprint");
        openLeaderboard();
        // T's current total is kept as a long so the expected sum after both saves can be
        // computed.
        long before = Long.parseLong(stepsOf(waitForRows(R.id.step_list), "T"));

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The fake step counter is added before the counter activity starts, so that activity can
        // find the sensor.
        shadowOf(sensors).addSensor(counter);
        click(R.id.more);
        dialogButton(R.id.button2);
        ChallengeStepcounter_activity count = started(ChallengeStepcounter_activity.class);
        // Step counter events carry cumulative totals; the screen shows the gain since the first
        // reading, 1120 minus 1000, giving 120.
        for (float total : new float[]{1000, 1040, 1120}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{total}).build());
        }
        assertEquals("120", ((TextView) count.findViewById(R.id.step_count)).getText().toString());
        count.findViewById(R.id.save_steps).performClick();
        waitUntil(count::isFinishing);

        click(R.id.more);
        // button8 in the more dialog opens manual step entry.
        dialogButton(R.id.button8);
        AddStepsManually_activity manual = started(AddStepsManually_activity.class);
        ((EditText) manual.findViewById(R.id.edit_steps)).setText("300");
        manual.findViewById(R.id.save_steps).performClick();
        waitUntil(manual::isFinishing);

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // Pausing and resuming the main activity makes the leaderboard reload; the total must rise
        // by the 120 counted plus the 300 typed steps, 420 in all.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        waitUntil(() -> String.valueOf(before + 420).equals(stepsOf((RecyclerView) view(R.id.step_list), "T")));
    }

    // Check: saving manual steps with an empty field shows a dialog and stays open.
    @Test
    public void manualStepsNeedANumber() {
        // Built on its own, without login or extras, since the empty-field check needs neither.
        AddStepsManually_activity manual = Robolectric.buildActivity(AddStepsManually_activity.class).setup().get();
        manual.findViewById(R.id.save_steps).performClick();
        idle();
        assertEquals(str(R.string.addsteps_empty), dialogText());
        assertFalse(manual.isFinishing());
    }

    private String str(int id) {
        return activity.getString(id);
    }

    /**
     * Goes Home, then to the challenge tile, then to the entry button, waiting for each screen to
     * appear.
     */
    private void openLogin() {
        waitForScreen(Home_fragment.class);
        click(R.id.homechallenge);
        waitForScreen(Mychallenges_main_fragment.class);
        click(R.id.gotoaramo);
        waitForScreen(ChallengeLogin_fragment.class);
    }

    /**
     * Returns the dialog text shown after the login tap and dismisses that dialog, or returns null
     * once the login screen was left.
     */
    private String logIn(String email, String password) {
        type(R.id.edit_email, email);
        type(R.id.edit_password, password);
        click(R.id.btn_login);
        // Polls for either outcome, because a failed check shows a dialog while success replaces
        // the screen.
        waitUntil(() -> dialogText() != null || !(screen() instanceof ChallengeLogin_fragment));
        String shown = dialogText();
        if (shown != null) ShadowDialog.getLatestDialog().dismiss();
        return shown;
    }

    /**
     * Registers with a fresh address and returns the new id found in "user_id_app" once the
     * challenge list appears.
     */
    private String register(String first, String initial) {
        click(R.id.register_tw);
        waitForScreen(ChallengeRegister_fragment.class);
        // nanoTime makes the address unique per call, the lowercased first name followed by digits
        // at example.com, so it does not collide with a taken address. "secret1" has seven
        // characters, passing the six minimum, and matches its confirmation.
        fillRegister(first, "Doe", initial, first.toLowerCase() + System.nanoTime() + "@example.com", "secret1", "secret1");
        click(R.id.register);
        waitForScreen(Mychallanges_frgament.class);
        return Staticfuntions.readPreferences(activity, "user_id_app", null);
    }

    /**
     * Values are typed in field order: first name, last name, initial, e-mail, password,
     * confirmation; exactly six are expected.
     */
    private void fillRegister(String... values) {
        int[] ids = {R.id.nameEditText, R.id.lastNameEdit, R.id.initialNameEdit, R.id.emailEditText, R.id.pwdEditText, R.id.confirm_pEditText};
        for (int i = 0; i < ids.length; i++) type(ids[i], values[i]);
    }

    /**
     * String.valueOf turns a missing error into the text "null".
     */
    private String error(int id) {
        return String.valueOf(((EditText) view(id)).getError());
    }

    private void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    /**
     * Takes the next intent the main activity started, asserts its target class and builds that
     * activity from it, since Robolectric does not start it on its own.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the latest dialog to show this button, clicks it, then runs queued main-thread
     * work.
     */
    private void dialogButton(int id) {
        waitUntil(() -> isShowing(id));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Only the most recent dialog is checked, so a button in an older dialog that is still open
     * counts as absent.
     */
    private boolean isShowing(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    private void openLeaderboard() {
        click(R.id.more);
        dialogButton(R.id.button5);
        waitForScreen(Mychallengesteps_fragment.class);
    }

    /**
     * Polls until the current screen's list exists, has an adapter and holds at least one item, so
     * callers do not read a list that is still empty.
     */
    private RecyclerView waitForRows(int id) {
        waitUntil(() -> screen() != null && screen().getView() != null && view(id) != null
                && ((RecyclerView) view(id)).getAdapter() != null && ((RecyclerView) view(id)).getAdapter().getItemCount() > 0);
        return (RecyclerView) view(id);
    }

    private void openCard(RecyclerView list, String name) {
        rowWith(list, name).performClick();
        waitForScreen(Mychallenegsdetail_fragment.class);
        idle();
    }

    private List<String> names(RecyclerView list) {
        return texts(list, R.id.challenge_name);
    }

    /**
     * Matches a name cell ending in a space and the initial, so "T" finds "2 T", and returns the
     * steps cell at the same index, or null if none matches. This assumes every row has both
     * cells.
     */
    private String stepsOf(RecyclerView board, String initial) {
        List<String> names = texts(board, R.id.user_name);
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).endsWith(" " + initial)) return texts(board, R.id.steps).get(i);
        }
        return null;
    }

    /**
     * Only rows laid out in the 5000 px area are read, in screen order; rows without the text view
     * are skipped.
     */
    private List<String> texts(RecyclerView list, int textId) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Returns the first laid-out row holding a text view whose whole text equals the given text,
     * and fails the test if none does.
     */
    private View rowWith(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Walks the view tree depth first; matching is exact, so a name only matches a text view
     * showing that full text.
     */
    private boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * A fixed 1080 by 5000 px layout makes rows exist as children even when the list was never
     * laid out on a screen.
     */
    private void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }
}
