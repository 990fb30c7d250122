package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Passes a page position, a selection flag, and a video's title, description, image and video
 * strings.
 */
public interface Fitness_video_communicate {

    void communicate(int page_position, boolean selectfrag, String title, String descrip,String img,String video);
}
