// Stand-in for the com.universalvideoview library (not served by any registry):
// a play/pause button that drives the video view it is attached to.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

public class UniversalMediaController extends FrameLayout {
    private final ImageButton playPause;
    private MediaController.MediaPlayerControl player;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPause = new ImageButton(context);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) player.pause(); else player.start();
                update();
            }
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        update();
    }

    void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        update();
    }

    /** Shows "pause" while playing and "play" otherwise. */
    void update() {
        boolean playing = player != null && player.isPlaying();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
