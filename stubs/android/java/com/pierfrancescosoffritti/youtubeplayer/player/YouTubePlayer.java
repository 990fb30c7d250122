// Stand-in for the old com.pierfrancescosoffritti.youtubeplayer library (not served by any
// registry): drives the WebView of a YouTubePlayerView; a video is played from its embed page.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class YouTubePlayer {
    static final String EMBED_URL = "https://www.youtube.com/embed/";
    private final WebView webView;

    YouTubePlayer(WebView webView) {
        this.webView = webView;
    }

    /** The player is usable as soon as it exists, so onReady follows on the main thread. */
    public void addListener(final AbstractYouTubePlayerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
            }
        });
    }

    /** Loads the video's embed page and plays it from startSeconds. */
    public void loadVideo(String videoId, float startSeconds) {
        webView.loadUrl(EMBED_URL + videoId + "?autoplay=1&start=" + (int) startSeconds);
    }

    /** Pauses the video element of the page shown. */
    public void pause() {
        webView.evaluateJavascript("var v=document.querySelector('video');if(v){v.pause();}", null);
    }
}
