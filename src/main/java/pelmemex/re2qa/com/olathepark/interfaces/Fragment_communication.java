package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Asks the listener to show a page, given its position, a flag and a data string.
 */
public interface Fragment_communication {
    void communicate(int page_position, boolean selectfrag, String data);
}
