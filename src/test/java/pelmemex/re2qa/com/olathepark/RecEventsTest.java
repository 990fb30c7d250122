/*
 * Robolectric tests for rec programs, the rec calendar, events, contact invites, calendar inserts
 * and sharing, driven from Home through the same UI a user taps. Expected values are computed from
 * TODAY and the SESSIONS table, so the assertions follow the day the tests run. SESSIONS feeds
 * meetings(), which yields the dotted days and day-list rows, and the month grouping that the
 * program list must match. The calendar helpers find the library's DayView cells by class name,
 * read their dates by reflection and tap them after paging to the month. Invites use the Contacts
 * provider registered under the contacts authority. Calendar and share checks read the shadow
 * content resolver's inserts and the started chooser intents.
 */
package pelmemex.re2qa.com.olathepark;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.Predicate;

import pelmemex.re2qa.com.olathepark.fragment.Calendardate_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Contact_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Event_detail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Event_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Map_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Mychallanges_frgament;
import pelmemex.re2qa.com.olathepark.fragment.Mychallenegsdetail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_detail_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recprogram_fragment;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rec programs, rec calendar, events, inviting contacts, adding to the calendar and sharing. */
public class RecEventsTest extends AppTest {
    /**
     * Read once when the class loads, so every expected date in a run shares the same base day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Locale.ENGLISH keeps month and weekday text independent of the machine's locale.
     */
    private static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM/dd", Locale.ENGLISH);
    private static final String BASE = Apiconfg.baseurl;
    /** A phone tall enough to show the hour rows below the month. */
    private static final String PHONE = "w360dp-h760dp";
    /** Sessions of stubs/server/data/rec_programs.json (name, start and end day offsets), by time of day. */
    private static final Object[][] SESSIONS = {
            {"Walking Club", -14, 28}, {"Walking Club", 42, 70}, {"Senior Yoga", 2, 30}, {"Senior Yoga", 37, 65},
            {"Senior Yoga", 15, 15}, {"Swim Lessons", 1, 22}, {"Swim Lessons", 35, 56},
            {"Art in the Park", 8, 29}, {"Art in the Park", 41, 62}, {"Youth Soccer", 3, 31}, {"Youth Soccer", 38, 66}};

    // ------------------------------------------------------------------ flows

    @Test
    public void recProgramCardExpandsToSessionsWhoseDetailLinksToRegisterAndMap() {
        RecyclerView sessions = expand("Youth Soccer");
        assertEquals(2, sessions.getAdapter().getItemCount());
        // Session row 1 of Youth Soccer is its second session, offset 38, shown as the MM/dd
        // start, the 6:00 PM time and that day's short weekday name.
        assertEquals("Start Date: " + TODAY.plusDays(38).format(MONTH_DAY)
                + " 6:00 PM-" + TODAY.plusDays(38).format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)) + ".#",
                text(row(sessions, 1), R.id.rec_child_dates));
        row(sessions, 0).findViewById(R.id.rec_item_click).performClick();
        waitForScreen(Recprogram_detail_fragment.class);
        assertEquals("Youth Soccer", text(R.id.title));
        assertEquals("Register Now", text(R.id.recprogram_text));
        // The detail of session row 0 shows the first session, which starts at offset 3.
        assertEquals("Start Date: " + TODAY.plusDays(3).format(MONTH_DAY) + "-", text(R.id.recprogram_date));
        assertEquals("Location: 1200 Cedar Ridge Dr", text(R.id.address));
        assertEquals("$35 Pelmemex Residents / $45 Non-Residents", text(R.id.recprogram_event_heading));
        click(R.id.recprogram_text);
        assertEquals(BASE + "pages/register/youth-soccer", loadedPage());
        click(R.id.action_icon2);
        waitForScreen(Recprogram_detail_fragment.class);
        // The address link opens the search URL with the address appended straight after it.
        click(R.id.recprogram_address1);
        assertEquals(Apiconfg.search_url + "1200 Cedar Ridge Dr", loadedPage());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void recCalendarDotsProgramDaysListsADayAndSwitchesToWeekAndDays() {
        MaterialCalendarView calendar = openCalendar();
        List<LocalDate> dotted = new ArrayList<>();
        for (View day : dayViews(calendar, TODAY)) {
            CharSequence label = ((TextView) day).getText();
            // A day counts as dotted only if its label is a Spanned with a DotSpan over its first
            // two characters.
            if (label instanceof Spanned && ((Spanned) label).getSpans(0, 2, DotSpan.class).length > 0) dotted.add(dateOf(day));
        }
        // Both lists are in date order (TreeMap keys and sorted day cells), so equality also
        // checks that no extra days are dotted.
        assertEquals(new ArrayList<>(meetings(TODAY).keySet()), dotted);
        // The colour drawn by the first dotted day's DotSpan, compared as an ARGB int.
        assertEquals(0xff00ff00, dotColor(calendar, dotted.get(0)));

        tap(calendar, TODAY);
        RecyclerView hours = (RecyclerView) view(R.id.recycler_view);
        // Today is a Walking Club day: its session starts at offset -14 and meets weekly, and -14
        // plus two weeks is 0. It sits in hour row 7.
        assertEquals("7 AM", text(row(hours, 7), R.id.timeam));
        assertEquals("Walking Club", text(row(hours, 7), R.id.text_event));

        click(R.id.week);
        ViewPager pager = (ViewPager) find(calendar, v -> v instanceof ViewPager, new ArrayList<>()).get(0);
        // The switch to weeks is done once the pager's first page is the library's WeekView class.
        waitUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).getClass().getSimpleName().equals("WeekView"));
        assertFalse(view(R.id.week).isEnabled());

        click(R.id.days);
        assertEquals(View.GONE, calendar.getVisibility());
        assertEquals(TODAY.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(R.id.text_month));
        TreeMap<LocalDate, List<String>> month = meetings(TODAY);
        // Each day without a meeting takes one row and each meeting day takes one row per meeting.
        // For example, a 30-day month with 8 meeting days holding 10 meetings gives 22 + 10 = 32
        // rows.
        int count = TODAY.lengthOfMonth() - month.size();
        for (List<String> names : month.values()) count += names.size();
        assertEquals(count, hours.getAdapter().getItemCount());
        // Every day before the first meeting day takes exactly one row, so that day's first row is
        // at its day of month minus one.
        View first = row(hours, month.firstKey().getDayOfMonth() - 1);
        assertEquals(String.valueOf(month.firstKey().getDayOfMonth()), text(first, R.id.timeam));
        assertEquals(month.firstEntry().getValue().get(0), text(first, R.id.text_event));
    }

    @Test
    public void eventListOpensDetailWithRegisterAndMap() {
        View card = openEventCard("Family Egg Hunt");
        assertEquals(TODAY.plusDays(2).format(DateTimeFormatter.ofPattern("dd")), text(card, R.id.date_day));
        assertEquals("Free family event", text(card, R.id.event_text2));
        card.findViewById(R.id.lay2).performClick();
        waitForScreen(Event_detail_fragment.class);
        assertEquals("Family Egg Hunt", text(R.id.header));
        assertEquals("Start date: " + TODAY.plusDays(2).format(US) + "-", text(R.id.date));
        assertEquals("10:00 AM-12:00 PM", text(R.id.time));
        assertEquals("Register Now", text(R.id.text));
        click(R.id.text);
        assertEquals(BASE + "pages/register/egg-hunt", loadedPage());
        click(R.id.action_icon2);
        waitForScreen(Event_detail_fragment.class);
        click(R.id.address1);
        assertEquals(Apiconfg.search_url + "1200 Cedar Ridge Dr", loadedPage());
    }

    @Test
    public void inviteSendsPickedAddressesWithTheEventsNameAndDescription() {
        // The granted permission and the provider registered under the contacts authority let the
        // contact screen load the fake contacts below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        openEvent("Online Nature Talk");
        ListView contacts = openContacts();
        // All three contacts are listed, including No Mail, which has no address.
        assertEquals(3, contacts.getAdapter().getCount());
        assertEquals("Bo Park", text(contacts.getChildAt(2), R.id.contact_name));
        contacts.getChildAt(0).findViewById(R.id.checkbox).performClick();
        contacts.getChildAt(2).findViewById(R.id.checkbox).performClick();
        click(R.id.send_challange);
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser().getParcelableExtra(Intent.EXTRA_INTENT);
        // Ann and Bo are picked. The addresses come as one comma-joined string in a one-element
        // array, and Bo's second address is the one expected.
        assertArrayEquals(new String[]{"ann@example.com,bo@work.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Online Nature Talk", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("A naturalist talks about the birds"));
    }

    @Test
    public void addToCalendarPutsEventProgramAndChallengeAtTheirOwnTimesAndShares() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        openEvent("Family Egg Hunt");
        click(R.id.add_event1);
        // The event's 10:00 to 12:00 slot on offset 2 must reach the newest calendar insert.
        assertEquals("The event was added to your calendar.", dialogText());
        assertCalendarEvent("Family Egg Hunt", TODAY.plusDays(2).atTime(10, 0), TODAY.plusDays(2).atTime(12, 0));
        click(R.id.action_icon2);
        waitForScreen(Event_fragment.class);
        click(R.id.action_icon2);

        RecyclerView sessions = expand("Art in the Park");
        row(sessions, 1).findViewById(R.id.rec_item_click).performClick();
        waitForScreen(Recprogram_detail_fragment.class);
        click(R.id.recprogram_add_event1);
        // Session row 1 of Art in the Park starts at offset 41, and its insert must carry 15:00 to
        // 16:30 on that day.
        assertCalendarEvent("Art in the Park", TODAY.plusDays(41).atTime(15, 0), TODAY.plusDays(41).atTime(16, 30));

        // A user id is stored before Home is reselected, ahead of opening the challenges screen.
        Staticfuntions.savePreferences(activity, "user_id_app", "1");
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        waitForScreen(Home_fragment.class);
        click(R.id.homechallenge);
        waitForScreen(Mychallanges_frgament.class);
        waitUntil(() -> ((RecyclerView) view(R.id.mychallenge_recycler_view1)).getAdapter() != null);
        row((RecyclerView) view(R.id.mychallenge_recycler_view1), 0).performClick();
        waitForScreen(Mychallenegsdetail_fragment.class);
        click(R.id.add_event1);
        // A challenge spans several days: from 8:00 five days ago to 20:00 twenty days ahead.
        assertCalendarEvent("Step Sprint", TODAY.minusDays(5).atTime(8, 0), TODAY.plusDays(20).atTime(20, 0));
        click(R.id.more);
        // button7 of the dialog opened by the more icon starts the share chooser.
        Staticvaribles.dialog.findViewById(R.id.button7).performClick();
        Intent send = chooser().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Step Sprint", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Walk, jog or run: every step counts. Log steps with the counter, by hand or from your fitness account.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void programMonthsComeInOrderEachFollowedByItsSessions() {
        waitForScreen(Home_fragment.class);
        click(R.id.recprogram);
        waitForScreen(Recprogram_fragment.class);
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            // Month header rows have an empty rec_name field, while session rows have an empty
            // month field. In a session row, "Start Date: " is 12 characters, so characters 12 to
            // 17 are the MM/dd part.
            shown.add(text(r, R.id.rec_program_month).isEmpty() ? text(r, R.id.rec_name) + " " + text(r, R.id.rec_child_dates).substring(12, 17)
                    : text(r, R.id.rec_program_month) + " " + text(r, R.id.rec_program_month1));
        }
        TreeMap<LocalDate, TreeMap<LocalDate, String>> months = new TreeMap<>();
        for (Object[] s : SESSIONS) {
            LocalDate start = TODAY.plusDays((Integer) s[1]);
            // Sessions are grouped by the first day of their start month and ordered by start date
            // within it, which is the order the list must show.
            months.computeIfAbsent(start.withDayOfMonth(1), k -> new TreeMap<>()).put(start, s[0] + " " + start.format(MONTH_DAY));
        }
        List<String> want = new ArrayList<>();
        months.forEach((month, cards) -> {
            // A header's two texts joined by a space give the month name followed by " Programs",
            // then "REC Programs" directly followed by the year.
            want.add(month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " Programs REC Programs" + month.getYear());
            want.addAll(cards.values());
        });
        assertEquals(want, shown);
    }

    @Test
    @Config(qualifiers = PHONE)
    public void aDaysProgramsFillTheRowsOfTheirStartHours() {
        MaterialCalendarView calendar = openCalendar();
        RecyclerView hours = (RecyclerView) view(R.id.recycler_view);
        tap(calendar, TODAY.plusDays(8));
        // On offset 8, Swim Lessons meets (1 + 7) at 9 AM and Art in the Park starts at 12 PM. No
        // other session falls on that day.
        for (int h = 0; h < 24; h++) {
            View r = row(hours, h);
            // Maps hour 0 to 12 AM, 12 to 12 PM and 13 to 1 PM.
            assertEquals((h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM"), text(r, R.id.timeam));
            assertEquals(h == 9 ? "Swim Lessons" : h == 12 ? "Art in the Park" : "", text(r, R.id.text_event));
        }
        // On offset 3 only Youth Soccer meets, at 6 PM in row 18.
        tap(calendar, TODAY.plusDays(3));
        assertEquals("6 PM", text(row(hours, 18), R.id.timeam));
        assertEquals("Youth Soccer", text(row(hours, 18), R.id.text_event));
        // a day without programs shows empty hours, not the day tapped before
        tap(calendar, TODAY.plusDays(4));
        assertEquals("6 PM", text(row(hours, 18), R.id.timeam));
        assertEquals("", text(row(hours, 18), R.id.text_event));
        // 9:00 and 9:30 share the 9 AM hour: the second gets an unlabelled row, and 12:15 still
        // finds its own 12 PM row below it
        tap(calendar, TODAY.plusDays(15));
        // Three programs meet on offset 15: the one-day Senior Yoga session, Swim Lessons (1 + 14)
        // and Art in the Park (8 + 7). The extra row makes 25.
        assertEquals(25, hours.getAdapter().getItemCount());
        for (int i = 0; i < 25; i++) {
            // Rows from index 10 onward are shifted down one, so index i holds hour i - 1, and the
            // 12 PM row is index 13.
            int h = i < 10 ? i : i - 1;
            View r = row(hours, i);
            assertEquals(i == 10 ? "" : (h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM"), text(r, R.id.timeam));
            assertEquals(i == 9 ? "Senior Yoga" : i == 10 ? "Swim Lessons" : i == 13 ? "Art in the Park" : "", text(r, R.id.text_event));
        }
    }

    @Test
    public void sendingWithNoContactPickedShowsTheDialog() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        openEvent("Family Egg Hunt");
        openContacts();
        click(R.id.send_challange);
        assertEquals("Please select at least one contact.", dialogText());
        // Null here means no chooser was started at all.
        assertEquals(null, chooser());
    }

    @Test
    public void eventWithoutAddressShowsNoAddressDialog() {
        openEvent("Online Nature Talk");
        click(R.id.address1);
        // Online Nature Talk has no address, so the map link shows the dialog instead of opening
        // the web page.
        assertEquals("No address found.", dialogText());
    }

    // ------------------------------------------------------------------ helpers

    /** Contacts: Ann (one address), No Mail (none), Bo (two addresses). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A query on the contacts path returns the three people, with no photos.
            if (uri.getPath().equals("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "photo_uri"});
                c.addRow(new Object[]{1, "Ann Lee", null});
                c.addRow(new Object[]{2, "No Mail", null});
                c.addRow(new Object[]{3, "Bo Park", null});
                return c;
            }
            // Any other path is answered as an address lookup, keyed by the contact id in the
            // first selection argument. Id 2 gets an empty cursor.
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            if (args[0].equals("1")) c.addRow(new Object[]{"ann@example.com"});
            if (args[0].equals("3")) {
                c.addRow(new Object[]{"bo@example.com"});
                c.addRow(new Object[]{"bo@work.example"});
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView create a holder for the position, which is then
        // awaited.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last chooser the app started, or null. */
    private Intent chooser() {
        Intent chooser = null;
        // Drains the whole started-activity queue and keeps the last chooser, so a later call sees
        // only what was started after this one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) chooser = next;
        }
        return chooser;
    }

    private String loadedPage() {
        waitForScreen(Map_fragment.class);
        // The in-app web page is Map_fragment, so the URL is read only once that screen is
        // showing.
        return shadowOf((android.webkit.WebView) view(R.id.webview)).getLastLoadedUrl();
    }

    /** Opens the rec programs from Home and expands the first card of the program. */
    private RecyclerView expand(String program) {
        waitForScreen(Home_fragment.class);
        click(R.id.recprogram);
        waitForScreen(Recprogram_fragment.class);
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        // Scans cards from the top until the program name matches, and expands only that first
        // match.
        for (int i = 0; ; i++) {
            View card = row(list, i);
            if (text(card, R.id.rec_name).equals(program)) {
                card.findViewById(R.id.lay2).performClick();
                idle();
                // The card is fetched again after idling, so the session list is read from the
                // view bound after the expansion.
                RecyclerView sessions = (RecyclerView) row(list, i).findViewById(R.id.child);
                assertEquals(View.VISIBLE, sessions.getVisibility());
                return sessions;
            }
        }
    }

    private View openEventCard(String name) {
        waitForScreen(Home_fragment.class);
        click(R.id.homeevent);
        waitForScreen(Event_fragment.class);
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        for (int i = 0; ; i++) {
            // Scans rows from the top until the event title matches, then returns that row.
            if (text(row(list, i), R.id.event_text1).equals(name)) return row(list, i);
        }
    }

    private void openEvent(String name) {
        openEventCard(name).findViewById(R.id.lay2).performClick();
        waitForScreen(Event_detail_fragment.class);
    }

    private ListView openContacts() {
        click(R.id.invite_contact);
        waitForScreen(Contact_fragment.class);
        ListView contacts = (ListView) view(R.id.contact_list);
        waitUntil(() -> contacts.getAdapter() != null);
        // populateItems makes the ListView create its child views, so getChildAt returns rows for
        // the checks.
        shadowOf(contacts).populateItems();
        return contacts;
    }

    private void assertCalendarEvent(String title, LocalDateTime from, LocalDateTime to) {
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> inserts =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        // Only the newest insert is checked, so each call verifies the most recent add to the
        // calendar.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        assertEquals(title, values.getAsString(CalendarContract.Events.TITLE));
        assertEquals(from, minute(values.getAsLong(CalendarContract.Events.DTSTART)));
        assertEquals(to, minute(values.getAsLong(CalendarContract.Events.DTEND)));
    }

    private static LocalDateTime minute(long millis) {
        // Truncating to whole minutes drops seconds and milliseconds, and the system zone matches
        // the zone the expected LocalDateTimes assume.
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).truncatedTo(ChronoUnit.MINUTES);
    }

    private MaterialCalendarView openCalendar() {
        waitForScreen(Home_fragment.class);
        click(R.id.homecalendar);
        waitForScreen(Calendardate_fragment.class);
        MaterialCalendarView calendar = (MaterialCalendarView) view(R.id.calendarView);
        // Ready once the calendar's loading dialog has closed.
        waitUntil(() -> !Staticfuntions.progressDialog.isShowing());
        return calendar;
    }

    /** Meetings (weekly from each session's start to its end) in the month of the given day. */
    private static TreeMap<LocalDate, List<String>> meetings(LocalDate inMonth) {
        TreeMap<LocalDate, List<String>> out = new TreeMap<>();
        for (Object[] s : SESSIONS) {
            // The end day is inclusive. For example, Walking Club (-14, 28) meets at offsets -14,
            // -7, 0, 7, 14, 21 and 28; only the dates in the asked month and year are kept.
            for (LocalDate d = TODAY.plusDays((Integer) s[1]); !d.isAfter(TODAY.plusDays((Integer) s[2])); d = d.plusWeeks(1)) {
                if (d.getMonth() == inMonth.getMonth() && d.getYear() == inMonth.getYear()) {
                    out.computeIfAbsent(d, k -> new ArrayList<>()).add(s[0] + "");
                }
            }
        }
        return out;
    }

    private static List<View> find(View root, Predicate<View> test, List<View> out) {
        // Depth-first and in pre-order: a parent is added before its children, all into the same
        // list.
        if (test.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), test, out);
        }
        return out;
    }

    private static LocalDate dateOf(View dayView) {
        try {
            Method m = dayView.getClass().getMethod("getDate");
            m.setAccessible(true);
            CalendarDay d = (CalendarDay) m.invoke(dayView);
            // The calendar's month is zero-based here, hence the +1.
            return LocalDate.of(d.getYear(), d.getMonth() + 1, d.getDay());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The calendar's shown day cells of the month of the given day, in date order. */
    private List<View> dayViews(MaterialCalendarView calendar, LocalDate inMonth) {
        // Cells are matched by class simple name and must be visible and in the asked month, which
        // drops the neighbouring months' days shown in the grid.
        List<View> days = find(calendar, v -> v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE
                && dateOf(v).withDayOfMonth(1).equals(inMonth.withDayOfMonth(1)), new ArrayList<>());
        days.sort((a, b) -> dateOf(a).compareTo(dateOf(b)));
        List<View> unique = new ArrayList<>();
        // After sorting, adjacent cells with the same date are collapsed, so a date appearing in
        // more than one cell is listed once.
        for (View d : days) if (unique.isEmpty() || !dateOf(unique.get(unique.size() - 1)).equals(dateOf(d))) unique.add(d);
        return unique;
    }

    private void tap(MaterialCalendarView calendar, LocalDate day) {
        // Pages the calendar to the first of the day's month without animation, then idles so that
        // month's cells exist before they are searched.
        calendar.setCurrentDate(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, 1), false);
        idle();
        for (View d : dayViews(calendar, day)) {
            if (dateOf(d).equals(day)) {
                d.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    private int dotColor(MaterialCalendarView calendar, LocalDate day) {
        for (View d : dayViews(calendar, day)) {
            if (!dateOf(d).equals(day)) continue;
            DotSpan dot = ((Spanned) ((TextView) d).getText()).getSpans(0, 2, DotSpan.class)[0];
            int[] color = new int[1];
            // A Canvas whose drawCircle records the paint's colour lets the DotSpan draw without a
            // screen. A one-element array holds the colour because the anonymous class cannot
            // assign a local.
            dot.drawBackground(new Canvas() {
                @Override
                public void drawCircle(float cx, float cy, float radius, Paint paint) {
                    color[0] = paint.getColor();
                }
            }, new Paint(), 0, 10, 0, 0, 10, "1", 0, 1, 0);
            return color[0];
        }
        throw new AssertionError("no day " + day);
    }
}
