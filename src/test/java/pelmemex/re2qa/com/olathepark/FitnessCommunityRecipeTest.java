package pelmemex.re2qa.com.olathepark;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

import pelmemex.re2qa.com.olathepark.fragment.Community_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_list_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitness_video_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Fitnessprogarm_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Home_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Map_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Recip_detail_fragnment;
import pelmemex.re2qa.com.olathepark.fragment.Recipe_fragment;
import pelmemex.re2qa.com.olathepark.fragment.Welnesswednesday_frgamnet;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Fitness, community center and recipes, against the backend stand-in. */
public class FitnessCommunityRecipeTest extends AppTest {
    static final String BASE = "http://127.0.0.1:" + Integer.getInteger("parks.port", 8089) + "/";

    /** Program (slider, six sections, call, studio link; the trainer section opens with its prices although the trainer info is an empty list), a hosted video, Wellness dates, health links once Home registers the token the start stores. */
    @Test
    public void fitnessProgramVideoWellnessAndHealthLinks() {
        // Granted first; the call button is then expected to start a tel: intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.homefitness);
        waitForScreen(Fitness_fragment.class);
        click(R.id.fitness_program);
        waitForScreen(Fitnessprogarm_fragment.class);
        // The contact line is filled from the program reply, so its text marks the reply as
        // handled.
        waitUntil(() -> text(R.id.fitness_text).equals("Call: 555-0401"));
        // The slider's first child holds one view per slide, three here.
        assertEquals(3, ((ViewGroup) ((ViewGroup) view(R.id.banner_slider1)).getChildAt(0)).getChildCount());
        // Taps all six section buttons to open their sections before their contents are read.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6}) click(id);
        assertEquals("Adult (18-59)", text(row(R.id.recycler_view1, 1), R.id.title));
        assertEquals("$6", text(row(R.id.recycler_view1, 1), R.id.price));
        assertEquals("Dance Studio", text(R.id.dance_title));
        assertEquals("24 bikes, sound system, heart rate displays", text(R.id.spiningstudio_amminites_des));
        assertEquals("Indoor Jogging Track", text(R.id.joggingtrac_title));
        // Amenities are joined one per line, and the last one is also followed by a newline.
        assertEquals("Lockers\nSauna\nTowel service\n", text(R.id.fitness_room_amminites_des));
        assertEquals("Resident", text(row(R.id.recycler_view6, 1), R.id.title));
        assertEquals("45", text(row(R.id.recycler_view6, 1), R.id.single));
        assertEquals(View.VISIBLE, view(R.id.button6_layout).getVisibility());
        assertEquals("", text(R.id.training_description));
        click(R.id.call_now);
        // The shown number 555-0401 is dialed without its dash, as tel:5550401.
        assertEquals("tel:5550401", nextIntent().getDataString());
        click(R.id.arobic_link);
        // Page links are BASE plus a relative path, opened as a browser intent.
        assertEquals(BASE + "pages/fitness/dance-studio", nextIntent().getDataString());

        click(R.id.action_icon2);
        waitForScreen(Fitness_fragment.class);
        click(R.id.fitness_videos);
        waitForScreen(Fitness_list_fragment.class);
        assertEquals("Strength", text(row(R.id.recycler_view, 0), R.id.fitness_video_title));
        row(R.id.recycler_view, 0).findViewById(R.id.play).performClick();
        waitForScreen(Fitness_video_fragment.class);
        assertEquals("Core in Ten", text(R.id.fitness_videos_title1));
        assertEquals(BASE + "files/video_core.mp4", shadowOf((VideoView) view(R.id.videoView)).getVideoURIString());

        click(R.id.action_icon2);
        waitForScreen(Fitness_list_fragment.class);
        click(R.id.action_icon2);
        waitForScreen(Fitness_fragment.class);
        click(R.id.wellness_wednesdays);
        waitForScreen(Welnesswednesday_frgamnet.class);
        // The expected date is the next Wednesday on or after today: a run on a Wednesday expects
        // that same day, a run on a Thursday the day six days later. It is formatted dd MMM yyyy
        // in the default locale.
        String wednesday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
                .format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));
        assertEquals("Healthy Snacks for Busy Days", text(row(R.id.recycler_view, 0), R.id.title));
        // The time follows the date after one space.
        assertEquals(wednesday + " 6:00 PM", text(row(R.id.recycler_view, 0), R.id.date));

        // Saved before going back, so Home finds a token when it is shown again.
        Staticfuntions.savePreferences(activity, "Device_id", "fitness-token");
        click(R.id.action_icon2);
        waitForScreen(Fitness_fragment.class);
        click(R.id.action_icon2);
        waitForScreen(Home_fragment.class);
        // The health link is stored only once registration has replied, so the wait ends when it
        // appears.
        waitUntil(() -> Staticfuntions.readPreferences(activity, "olatherhealth_url", null) != null);
        click(R.id.homefitness);
        waitForScreen(Fitness_fragment.class);
        click(R.id.olath_question);
        assertEquals(BASE + "pages/health-questions", nextIntent().getDataString());
        click(R.id.pelmemex_classes);
        assertEquals(BASE + "pages/health-classes", nextIntent().getDataString());
    }

    /** Leaving the program, video list or Wellness screen before its failed request is handled still shows weekinternt. */
    @Test
    public void fitnessScreenLeftBeforeFailedReplyShowsWeakInternet() {
        // The original URLs are kept so that finally can restore them; the static fields would
        // otherwise stay changed for later tests.
        String program = Apiconfg.fitness_program, videos = Apiconfg.fitness_video, wellness = Apiconfg.wellness_wednesdays;
        Apiconfg.fitness_program = Apiconfg.fitness_video = Apiconfg.wellness_wednesdays = Apiconfg.baseurl + "apis/fitness_missing";
        try {
            click(R.id.homefitness);
            waitForScreen(Fitness_fragment.class);
            for (int tile : new int[]{R.id.fitness_program, R.id.fitness_videos, R.id.wellness_wednesdays}) {
                // Opens the tile and taps back before the failed reply is handled.
                leaveBeforeReplyIsHandled(tile, R.id.action_icon2);
                waitUntil(() -> activity.getString(R.string.weekinternt).equals(dialogText()));
                // Cancel closes the dialog so the next wait cannot be met by this one, since
                // dialogText reads the latest dialog.
                ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
                waitForScreen(Fitness_fragment.class);
            }
        } finally {
            Apiconfg.fitness_program = program;
            Apiconfg.fitness_video = videos;
            Apiconfg.wellness_wednesdays = wellness;
        }
    }

    /** Slider, call, the pin (the reply's pool address), the five sections with the hours image, and their browser and web page links. */
    @Test
    public void communityCenterSectionsAndLinks() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.id.homecommunity);
        waitForScreen(Community_fragment.class);
        waitUntil(() -> text(R.id.community_text).equals("Call: 555-0501"));
        assertEquals(3, ((ViewGroup) ((ViewGroup) view(R.id.banner_slider1)).getChildAt(0)).getChildCount());
        click(R.id.loac); // the pin maps the pool address before the pools section opens
        waitForScreen(Map_fragment.class);
        // The map search URL is built from the pool address, with its spaces kept.
        assertEquals("https://www.google.com/maps/search/300 Center Plaza, Parkville, KS", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
        click(R.id.action_icon2);
        waitForScreen(Community_fragment.class);
        // Back on the community screen, its reply is awaited again before the sections are opened.
        waitUntil(() -> text(R.id.community_text).equals("Call: 555-0501"));
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5}) click(id);
        assertEquals("Daily Admission", text(row(R.id.recycler_view1, 0), R.id.category_name));
        assertEquals("$6", text(row(R.id.recycler_view1, 1), R.id.price));
        assertEquals("Event Rentals", text(R.id.event_rental_title));
        assertEquals("300 Center Plaza, Parkville, KS", text(R.id.pools_address));
        assertEquals("5:30 AM - 10:00 PM", text(R.id.mon_to_fri_time));
        assertEquals("Unlimited fitness room, track, pools and drop-in classes.", text(R.id.benefits));
        // The hours image loads through Picasso, so it is awaited separately.
        waitForImage((ImageView) view(R.id.hours_image));
        click(R.id.call_now);
        assertEquals("tel:5550501", nextIntent().getDataString());
        click(R.id.schedule_link);
        assertEquals(BASE + "pages/center/pools", nextIntent().getDataString());
        click(R.id.member_ship_link);
        assertEquals(BASE + "pages/center/membership", nextIntent().getDataString());
        click(R.id.rental_link);
        // The rental link opens in the in-app web view rather than as a browser intent.
        waitForScreen(Map_fragment.class);
        assertEquals(BASE + "pages/center/rentals", shadowOf((WebView) view(R.id.webview)).getLastLoadedUrl());
    }

    /** A request that fails after the user has left the community center still shows its message. */
    @Test
    public void communityCenterErrorAfterLeavingShowsWeakInternet() {
        String url = Apiconfg.community_center;
        Apiconfg.community_center = Apiconfg.baseurl + "apis/community_missing";
        try {
            // Taps the community tile and leaves before the failure is handled; the message must
            // still appear on Home.
            leaveBeforeReplyIsHandled(R.id.homecommunity, R.id.action_icon2);
            waitForScreen(Home_fragment.class);
            waitUntil(() -> activity.getString(R.string.weekinternt).equals(dialogText()));
        } finally {
            Apiconfg.community_center = url;
        }
    }

    /** A recipe without video opens its detail with description, ingredients, directions, company and the image instead of a video. */
    @Test
    public void recipeListAndDetailWithImage() {
        click(R.id.homerecipe);
        waitForScreen(Recipe_fragment.class);
        View parfait = row(R.id.recycler_view, 0);
        assertEquals("Berry Oat Parfait", text(parfait, R.id.rec_title));
        // The play button is hidden for a recipe without video.
        assertEquals(View.GONE, parfait.findViewById(R.id.play).getVisibility());
        // On a recipe without video, the image itself opens the detail.
        parfait.findViewById(R.id.video_image).performClick();
        waitForScreen(Recip_detail_fragnment.class);
        assertEquals("Berry Oat Parfait", text(R.id.text));
        assertEquals("A quick layered breakfast.", text(R.id.rec_dec));
        assertEquals("1 cup plain yogurt\n1/2 cup rolled oats\n1 cup mixed berries\n1 tsp honey\n", text(R.id.recip_ingridiant));
        assertEquals("Layer yogurt, oats and berries in a glass. Repeat and top with honey.", text(R.id.rec_direction));
        assertEquals("Serves 2", text(R.id.one_save));
        assertEquals("Recipe from the community center nutrition team.", text(R.id.company_detail));
        assertEquals(View.GONE, view(R.id.video_layout).getVisibility());
        waitForImage((ImageView) view(R.id.item_image));
        waitForImage((ImageView) view(R.id.company_image));
    }

    /** A swipe hands the parfait row's view to Citrus Water, a video: its image opens nothing, its play button opens it. */
    @Test
    public void recycledRecipeRowWithVideoOpensOnlyItself() {
        click(R.id.homerecipe);
        waitForScreen(Recipe_fragment.class);
        View parfait = row(R.id.recycler_view, 0);
        RecyclerView list = (RecyclerView) view(R.id.recycler_view);
        // Two one-row swipes with no cached views move the parfait row's view to position 2.
        swipeRows(list, 2);
        View citrus = list.findViewHolderForAdapterPosition(2).itemView;
        // It is the same view object, so any tap handler left over from the parfait binding would
        // show up.
        assertSame(parfait, citrus);
        assertEquals("Citrus Water", text(citrus, R.id.rec_title));
        // Tapping the image of a video row must not navigate.
        citrus.findViewById(R.id.video_image).performClick();
        idle();
        // Still on the list: the recycled image tap opened nothing.
        assertEquals(Recipe_fragment.class, screen().getClass());
        citrus.findViewById(R.id.play).performClick();
        waitForScreen(Recip_detail_fragnment.class);
        assertEquals("Citrus Water", text(R.id.text));
    }

    /** Rule: a health link that registration has not stored yet (cleared in case Home registered at start) gives noaddressfound, no browser. */
    @Test
    public void healthLinkNotYetKnownShowsNoAddressFound() {
        click(R.id.homefitness);
        waitForScreen(Fitness_fragment.class);
        // Clears earlier started intents so the final null check covers only these taps.
        shadowOf(activity).clearNextStartedActivities();
        // Clears the preference files opened under these names.
        for (String key : new String[]{"health_class", "olatherhealth_url"}) activity.getSharedPreferences(key, 0).edit().clear().commit();
        view(R.id.olath_question).performClick();
        assertEquals(activity.getString(R.string.noaddressfound), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        view(R.id.pelmemex_classes).performClick();
        assertEquals(activity.getString(R.string.noaddressfound), dialogText());
        // Neither tap started a browser.
        assertNull(nextIntent());
    }

    /** A YouTube link plays in the YouTube view, a hosted file in the video view (fitness player and recipe detail). */
    @Test
    public void videoLinkPicksHostedOrYouTubePlayer() {
        click(R.id.homefitness);
        waitForScreen(Fitness_fragment.class);
        click(R.id.fitness_videos);
        waitForScreen(Fitness_list_fragment.class);
        row(R.id.recycler_view, 1).findViewById(R.id.play).performClick();
        waitForScreen(Fitness_video_fragment.class);
        // A YouTube link hides the hosted-video view.
        assertEquals(View.GONE, view(R.id.videoView).getVisibility());
        assertYouTube("Pk4rStretch1");

        // Home is reached through the bottom navigation rather than through back taps.
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        waitForScreen(Home_fragment.class);
        click(R.id.homerecipe);
        waitForScreen(Recipe_fragment.class);
        row(R.id.recycler_view, 1).findViewById(R.id.play).performClick();
        waitForScreen(Recip_detail_fragnment.class);
        // A hosted file hides the YouTube view and plays in the video view.
        assertEquals(View.GONE, view(R.id.youtube_player_view).getVisibility());
        assertEquals(BASE + "files/recipe_wraps.mp4", shadowOf((VideoView) view(R.id.videoView)).getVideoURIString());
        click(R.id.action_icon2);
        waitForScreen(Recipe_fragment.class);
        row(R.id.recycler_view, 2).findViewById(R.id.play).performClick();
        waitForScreen(Recip_detail_fragnment.class);
        assertEquals(View.GONE, view(R.id.videoView).getVisibility());
        assertYouTube("Pk4rCitrus03");
    }

    /**
     * Polls until the adapter holds more than position items, then scrolls there and lays the list
     * out until that position has a view holder. The layout uses the list's width, or 480 px if it
     * is not measured yet, and a height of up to 4000 px.
     */
    private View row(int listId, int position) {
        RecyclerView list = (RecyclerView) view(listId);
        waitUntil(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return false;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks that the YouTube view is shown and that its embedded WebView loaded the embed URL for
     * this id, with autoplay from second 0.
     */
    private void assertYouTube(String videoId) {
        View player = view(R.id.youtube_player_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's first child is taken to be its WebView.
        WebView web = (WebView) ((ViewGroup) player).getChildAt(0);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.youtube.com/embed/" + videoId + "?autoplay=1&start=0", shadowOf(web).getLastLoadedUrl());
    }

    /** Lets the clock run (frames, Picasso's batching) until Picasso has set a loaded image. */
    private void waitForImage(ImageView image) {
        waitUntil(() -> {
            // Advancing the clock 50 ms per poll lets delayed frames and Picasso's batched
            // deliveries run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Matched by simple name because PicassoDrawable is not a public class.
            return image.getDrawable() != null && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /**
     * Takes and removes the next started intent, or returns null when none is left.
     */
    private Intent nextIntent() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
