/*
 * Shows one recipe's details with an optional video, and leaves the screen after pausing playback.
 * onAttach copies the two Serializable argument maps into static Strings fields. onCreateView
 * binds header and body views to static Staticvaribles fields, starts the video through
 * load(false) and fills text and images through setdate. Both of those read the statics set in
 * onAttach, so they depend on attach running first. A video URL containing "youtube" or "youtu.be"
 * plays in the YouTube player; any other non-empty URL streams in the UniversalVideoView from
 * Apiconfg.baseurl plus the path. An empty or null URL hides the video area and shows the still
 * image.
 */
package pelmemex.re2qa.com.olathepark.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives playback and fullscreen events from the UniversalVideoView as its VideoViewCallback.
 */
public class Recip_detail_fragnment extends Fragment implements View.OnClickListener, UniversalVideoView.VideoViewCallback {
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    Mainfrag_activity mainfrag_activity;
    Fragment fragment;
    /**
     * Recipe text fields from the arguments, keyed by Keys constants.
     */
    Map<String, String> map;
    /**
     * Recipe list fields from the arguments; only the ingredients entry is read.
     */
    Map<String, ArrayList> maparay;
    protected Bundle bundle;
    /**
     * Result of splitting the YouTube URL around its marker; index 1 holds the text after the
     * marker.
     */
    protected String[] videoid;
    CircleImageView circleImageView;
    protected YouTubePlayerView youtubePlayerView;
    UniversalVideoView mVideoView;
    UniversalMediaController mMediaController;

    View mVideoLayout;
    private boolean isFullscreen;
    /**
     * Height the video layout gets back when it leaves fullscreen.
     */
    private int cachedHeight;
    private static final String TAG = "MainActivity";

    /**
     * Playback position in milliseconds, captured just before the native video is paused.
     */
    private int mSeekPosition;

    public static Recip_detail_fragnment newInstance() {
        return new Recip_detail_fragnment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainfrag_activity = (Mainfrag_activity) activity;
        // The arguments are read during attach, so setArguments must be called before the fragment
        // is attached.
        bundle = getArguments();
        // Only the ingredients list is reset here. Without a bundle, the other Strings fields keep
        // whatever values they already hold.
        Strings.recip_ingridiants=new ArrayList<>();
        if (bundle != null) {
            // When a bundle exists it must hold both maps; a missing map makes the following get
            // calls throw NullPointerException.
            map = (Map<String, String>) bundle.getSerializable(Keys.recip_whole_detail);
            maparay = (Map<String, ArrayList>) bundle.getSerializable(Keys.recip_whole_detail_array);
            Strings.recip_title = map.get(Keys.recip_title);
            Strings.recip_des = map.get(Keys.recip_des);
            Strings.recip_direction = map.get(Keys.recip_direction);
            Strings.recip_servive_provider = map.get(Keys.recip_servive_provider);
            Strings.recip_com_image = map.get(Keys.recip_com_image);
            Strings.recip_companay_det = map.get(Keys.recip_companay_det);
            Strings.recip_keyword = map.get(Keys.recip_keyword);
            Strings.recip_video_typ = map.get(Keys.recip_video_typ);
            Strings.recip_video_url = map.get(Keys.recip_video_url);
            Strings.recip_image_url = map.get(Keys.recip_image_url);
            Strings.recip_ingridiants = maparay.get(Keys.recip_ingridiants);

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already set the host reference used here.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipie_list_detail_fragment, container, false);
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.imageView3 = (ImageView) view.findViewById(R.id.title_image);
        Staticvaribles.item_image = (ImageView) view.findViewById(R.id.item_image);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.rec_dec);
        Staticvaribles.textView3 = (MTextView) view.findViewById(R.id.recip_ingridiant);
        Staticvaribles.textView4 = (MTextView) view.findViewById(R.id.rec_direction);
        Staticvaribles.textView5 = (MTextView) view.findViewById(R.id.one_save);
        Staticvaribles.textView6 = (MTextView) view.findViewById(R.id.company_detail);
        Staticvaribles.textView7 = (MTextView) view.findViewById(R.id.keyword);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.text);
        Staticvaribles.video_layout = (FrameLayout) view.findViewById(R.id.video_layout);
        // Title and description get the bold face at sizes 20 and 21 through the shared typeface
        // helper.
        Staticfuntions.typase(Staticvaribles.textView8, Strings.asp_bold, mainfrag_activity, 20, Typeface.NORMAL);
        Staticfuntions.typase(Staticvaribles.textView2, Strings.asp_bold, mainfrag_activity, 21, Typeface.NORMAL);
        circleImageView = (CircleImageView) view.findViewById(R.id.company_image);
        mVideoView = (UniversalVideoView) view.findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) view.findViewById(R.id.media_controller);
        youtubePlayerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
        // The controller supplies the on-screen playback controls for the native video view.
        mVideoView.setMediaController(mMediaController);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.text);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        Staticvaribles.imageView4.setOnClickListener(this);

        // Playback starts before the text is filled; false means the YouTube player loads the
        // video instead of pausing.
        load(false);
        if (bundle != null) {
            try {
                // setdate sets the plain text fields before building the ingredients. A
                // JSONException from a bad ingredient is dropped, leaving those fields shown but
                // the ingredients and company image unset.
                setdate(Strings.recip_title, Strings.recip_des, Strings.recip_direction, Strings.recip_servive_provider, Strings.recip_com_image, Strings.recip_companay_det, Strings.recip_keyword, Strings.recip_video_typ,
                        Strings.recip_video_url, Strings.recip_image_url, Strings.recip_ingridiants);
            } catch (JSONException e) {

            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Recipe_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0, "");
                break;
            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0, "");
                break;

            // Opens the map screen with the right_in animation; the Strings.string2 tag is passed
            // along.
            case (R.id.loac):
                fragment = Map_fragment.newInstance();
                pushFragments(fragment, true, R.anim.right_in, 0, Strings.string2);
                break;

        }

    }


    /**
     * Before replacing this screen, stops any visible playback so the video doesn't keep running
     * behind the next screen. The tag argument is not used in the transaction.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, int in, int out, String tag) {
        if (Staticvaribles.video_layout.getVisibility() == View.VISIBLE) {
            if (mVideoView != null && mVideoView.isPlaying() && mVideoView.getVisibility() == View.VISIBLE) {
                // Saves the position before pausing so it reflects the current playback point.
                mSeekPosition = mVideoView.getCurrentPosition();
                Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
                mVideoView.pause();
            }
            if (youtubePlayerView != null && youtubePlayerView.getVisibility() == View.VISIBLE) {
                // The animate flag doubles as load's pause flag. All calls here pass true, so the
                // YouTube player is initialized again and paused once ready instead of loading the
                // video.
                load(shouldAnimate);
            }

        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(in, out);
        }

        fragment.setRetainInstance(true);
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();


    }


    /**
     * Fills the text views and builds the ingredient text. Each ingredient must convert to a JSON
     * object with a "name" field; for example, entries named Salt and Flour produce
     * "Salt\nFlour\n". An entry that isn't an object or lacks "name" throws JSONException.
     */
    public void setdate(String title, String description, String direction, String servinceprovider, String com_image, String companay_det, String recip_keyword, String recip_video_typ, String recip_video_url, String recip_image_url, ArrayList ingredients) throws JSONException {
        Staticvaribles.textView2.setText(description);

        Staticvaribles.textView4.setText(direction);
        Staticvaribles.textView5.setText(servinceprovider);
        Staticvaribles.textView6.setText(companay_det);
        Staticvaribles.textView7.setText(recip_keyword);
        Staticvaribles.textView8.setText(title);
        String ingredients_text = "";
        JSONArray ingredients_array = new JSONArray(ingredients);
        for (int i = 0; i < ingredients_array.length(); i++) {
            JSONObject ingredient = ingredients_array.getJSONObject(i);
            ingredients_text = ingredients_text + ingredient.getString("name") + "\n";
        }

        Staticvaribles.textView3.setText(ingredients_text);
        // The company image is loaded only when a path exists; the placeholder shows while it
        // loads.
        if (com_image != null)
            Picasso.with(getContext()).load(Apiconfg.baseurl + com_image).fit().centerCrop().placeholder(R.drawable.rec_no_image).into(circleImageView);
    }


    public void load(final boolean pause) {
        if (Strings.recip_video_url != null && !Strings.recip_video_url.equals("")) {
            if (!Strings.recip_video_url.contains("youtube") && !Strings.recip_video_url.contains("youtu.be")) {
                mVideoView.setVisibility(View.VISIBLE);
                mMediaController.setVisibility(View.VISIBLE);
                Uri video_uri = Uri.parse(Apiconfg.baseurl + Strings.recip_video_url);
                mVideoView.setVideoURI(video_uri);
                mVideoView.start();
            }
            // This test is the exact complement of the one above, so each non-empty URL takes
            // exactly one branch.
            if (Strings.recip_video_url.contains("youtube") || Strings.recip_video_url.contains("youtu.be")) {
                youtubePlayerView.setVisibility(View.VISIBLE);
                youtubePlayerView.initialize(new YouTubePlayerInitListener() {
                    @Override
                    public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                        initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                if (Strings.recip_video_url.contains("youtu.be/")) {
                                    videoid = Strings.recip_video_url.split(Pattern.quote("youtu.be/"));
                                }
                                if (Strings.recip_video_url.contains("youtube.com/")) {
                                    videoid = Strings.recip_video_url.split(Pattern.quote("youtube.com/watch?v="));
                                }
                                // With pause set, the ready player is paused and no video is
                                // loaded into it.
                                if (pause) {
                                    initializedYouTubePlayer.pause();
                                } else {
                                    initializedYouTubePlayer.loadVideo(videoid[1], 0);
                                }


                            }
                        });
                    }
                }, true);
            }
        } else {
            // Without a video URL, the video area is removed from the layout and the recipe's
            // still image is shown in its place.
            Staticvaribles.video_layout.setVisibility(View.GONE);
            setup_image(Strings.recip_image_url, Staticvaribles.item_image);
        }

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);

        }


    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        super.onPause();
        Log.d(TAG, "onPause ");

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
        // Called by the video view when playback starts or resumes; it also runs Fragment.onStart
        // on the superclass.
        super.onStart();

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the native video only if it is visible and playing, recording its position first.
        if (mVideoView != null && mVideoView.isPlaying() && mVideoView.getVisibility() == View.VISIBLE) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    /**
     * A null path hides the image view. Otherwise the path is appended to the base URL and the
     * image is scaled to fit the view.
     */
    public void setup_image(String url, ImageView recipe_image) {
        if (url != null) {
            Picasso.with(mainfrag_activity).load(Apiconfg.baseurl + url).fit().into(recipe_image);

        } else {
            recipe_image.setVisibility(View.GONE);
        }
    }

}
