// Stand-in for the old com.pierfrancescosoffritti.youtubeplayer library (not served by any
// registry): receives the player that YouTubePlayerView.initialize created.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
