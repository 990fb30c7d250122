package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Passes a page position, a selection flag, and a video's title, description, video URL and URL
 * type.
 */
public interface Fitness_video_communicate {

    void communicate(int page_position, boolean selectfrag, String title, String descrip,String video_url,String url_type);
}
