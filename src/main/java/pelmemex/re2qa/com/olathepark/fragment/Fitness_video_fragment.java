/*
 * Shows one fitness video with its title and description, copying them from the fragment arguments
 * into shared static fields of Strings. onAttach copies the arguments. onCreateView binds the
 * views and calls load(false), which plays the URL either in a UniversalVideoView, for any URL
 * without a YouTube marker, or in an embedded YouTube player. The two header icons replace this
 * fragment in the tab container with the list or search fragment through pushFragments, which
 * first pauses whichever player is active. The video-view callbacks and onDestroy handle scaling
 * and pausing.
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
import android.widget.ImageView;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import pelmemex.re2qa.com.olathepark.R;
import pelmemex.re2qa.com.olathepark.activity.Mainfrag_activity;
import pelmemex.re2qa.com.olathepark.utils.Keys;
import pelmemex.re2qa.com.olathepark.utils.MTextView;
import pelmemex.re2qa.com.olathepark.utils.Staticfuntions;
import pelmemex.re2qa.com.olathepark.utils.Staticvaribles;
import pelmemex.re2qa.com.olathepark.utils.Strings;
import pelmemex.re2qa.com.olathepark.webservices.Apiconfg;

/**
 * Implements the video view callback so that scale changes and pause or start events from the
 * native player reach this fragment.
 */
public class Fitness_video_fragment extends Fragment implements View.OnClickListener, UniversalVideoView.VideoViewCallback {
    Fragment fragment;
    UniversalMediaController mMediaController;
    UniversalVideoView mVideoView;
    View mVideoLayout;
    YouTubePlayer youTubePlayer;

    protected String[] videoid;
    Mainfrag_activity mainfrag_activity;
    protected Bundle bundle;
    private static final String TAG = "MainActivity";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Playback position read from the native video view just before it is paused by navigation or
     * destruction.
     */
    private int mSeekPosition;
    /**
     * Height given back to mVideoLayout when fullscreen ends.
     */
    private int cachedHeight;
    private boolean isFullscreen;
    protected YouTubePlayerView youtubePlayerView;

    public Fitness_video_fragment() {

    }

    public static Fitness_video_fragment newInstance() {
        return new Fitness_video_fragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a Mainfrag_activity, or this cast throws ClassCastException; onCreate
        // and onCreateView both rely on this reference.
        mainfrag_activity = (Mainfrag_activity) activity;
        bundle = getArguments();
        // Reset to an empty list on every attach, whether or not arguments are present.
        Strings.recip_ingridiants = new ArrayList<>();
        // Without arguments, the four fitness fields keep whatever values were stored in them
        // earlier, so load still uses that older URL.
        if (bundle != null) {
            Strings.fitness_title = bundle.getString(Keys.fitness_title);
            Strings.fitness_decription = bundle.getString(Keys.fitness_decription);
            Strings.fitness_video_url = bundle.getString(Keys.fitness_video_url);
            Strings.fitness_url_typ = bundle.getString(Keys.fitness_url_typ);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach has set mainfrag_activity, so the activity's bottom navigation bar
        // can be shown here.
        mainfrag_activity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fitness_video_list_detail, container, false);
        // These views go into static fields shared across the app, so the fields refer to
        // whichever views were assigned to them last.
        Staticvaribles.imageView1 = (ImageView) view.findViewById(R.id.action_icon2);
        Staticvaribles.imageView1.setVisibility(View.VISIBLE);
        Staticvaribles.imageView2 = (ImageView) view.findViewById(R.id.search);
        Staticvaribles.imageView2.setVisibility(View.VISIBLE);
        Staticvaribles.textView1 = (MTextView) view.findViewById(R.id.fitness_videos_title1);
        Staticvaribles.textView2 = (MTextView) view.findViewById(R.id.fitness_videos_dec);
        Staticfuntions.typase(Staticvaribles.textView1, Strings.asp_bold, mainfrag_activity, 20,Typeface.NORMAL);
        mVideoView = (UniversalVideoView) view.findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) view.findViewById(R.id.media_controller);
        youtubePlayerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
        mVideoView.setMediaController(mMediaController);
        Staticvaribles.textView8 = (MTextView) view.findViewById(R.id.text);
        Staticvaribles.imageView1.setOnClickListener(this);
        Staticvaribles.imageView2.setOnClickListener(this);
        // Starts playback as soon as the view is built, and false makes a YouTube player load the
        // video instead of pausing. This call must follow the binding of mVideoView,
        // mMediaController and youtubePlayerView, because load uses all three.
        load(false);
        // The text is filled only when arguments arrived, even though the Strings fields may still
        // hold older values.
        if (bundle != null) {
            Staticvaribles.textView1.setText(Strings.fitness_title);
            Staticvaribles.textView2.setText(Strings.fitness_decription);

        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_icon2:
                // Disabled before navigating, so the view ignores further taps on the back icon.
                Staticvaribles.imageView1.setEnabled(false);
                fragment = Fitness_list_fragment.newInstance();
                pushFragments(fragment, true, R.anim.left_in, 0, "");
                break;

            case R.id.search:
                fragment = Search_fragment.newInstance();
                pushFragments(fragment, true, R.anim.slideup, 0, "");
                break;
        }
    }


    public void pushFragments(Fragment fragment, boolean shouldAnimate, int enterAnim, int exitAnim, String tag) {
        // Only a native video that is both visible and playing has its position saved and is
        // paused.
        if (mVideoView != null && mVideoView.isPlaying() && mVideoView.getVisibility() == View.VISIBLE) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
        // For YouTube, load runs again with shouldAnimate as its destroy flag. Both callers pass
        // true, so the newly initialized player pauses when ready instead of loading the video.
        if (youtubePlayerView != null && youtubePlayerView.getVisibility() == View.VISIBLE) {
            load(shouldAnimate);
        }
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (shouldAnimate) {
            ft.setCustomAnimations(enterAnim, exitAnim);
        }
        // The new fragment is kept across configuration changes of the activity.
        fragment.setRetainInstance(true);
        // Replaces whatever fragment sits in the tab content container, which removes this one.
        ft.replace(android.R.id.tabcontent, fragment);
        ft.commit();

    }

    public void load(final boolean destroy) {
        // Exactly one of the two branches runs, since the second condition is the negation of this
        // one. Example: "/uploads/run.mp4" has neither marker, so it plays from Apiconfg.baseurl
        // followed by "/uploads/run.mp4".
        if (!Strings.fitness_video_url.contains("youtube") && !Strings.fitness_video_url.contains("youtu.be")) {
            mVideoView.setVisibility(View.VISIBLE);
            mMediaController.setVisibility(View.VISIBLE);
            Uri video = Uri.parse(Apiconfg.baseurl + Strings.fitness_video_url);
            mVideoView.setVideoURI(video);
            mVideoView.start();
        }
        if (Strings.fitness_video_url.contains("youtube") || Strings.fitness_video_url.contains("youtu.be")) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            // Each call of load registers a new init listener, and each one attaches its own ready
            // listener to the player.
            youtubePlayerView.initialize(new YouTubePlayerInitListener() {
                @Override
                public void onInitSuccess(final YouTubePlayer youTubePlayer) {
                    youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            // The video id is the part of the url after the YouTube prefix
                            if (Strings.fitness_video_url.contains("youtu.be/")) {
                                videoid = Strings.fitness_video_url.split(Pattern.quote("youtu.be/"));
                            }
                            if (Strings.fitness_video_url.contains("youtube.com/")) {
                                videoid = Strings.fitness_video_url.split(Pattern.quote("youtube.com/watch?v="));
                            }
                            // When destroy is true, the split result is not used and the player is
                            // only paused.
                            if (destroy) {
                                youTubePlayer.pause();
                            }else {
                                // Loads the text after the prefix, the second array element,
                                // starting at 0 seconds.
                                youTubePlayer.loadVideo(videoid[1], 0.0f);
                            }
                        }
                    });
                }
            }, true);
        }
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Fullscreen stretches mVideoLayout to its parent in both directions. Leaving fullscreen
        // keeps the full width and restores cachedHeight.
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
    public void onPause(MediaPlayer mediaPlayer) {
        // Pause callback from the video view, which also invokes the fragment's own onPause hook.
        super.onPause();
        Log.d(TAG, "onPause ");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        // Start callback from the video view, which also invokes the fragment's own onStart hook.
        super.onStart();
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same capture-and-pause step as in pushFragments, for a fragment destroyed while its
        // native video is still playing.
        if (mVideoView != null && mVideoView.isPlaying() && mVideoView.getVisibility() == View.VISIBLE) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }
}
