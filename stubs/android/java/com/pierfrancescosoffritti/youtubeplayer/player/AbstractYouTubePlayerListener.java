// Stand-in for the old com.pierfrancescosoffritti.youtubeplayer library (not served by any
// registry): player events; subclasses override the ones they need.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    /** Called once, after the listener is added, when the player can take commands. */
    public void onReady() {
    }
}
