/*
 * Sends a page position, a selection flag and one data string to the implementer through
 * search_communicate.
 */
package pelmemex.re2qa.com.olathepark.interfaces;

public interface Search_fragment_communication {
    void search_communicate(int page_position, boolean selectfrag, String data);
}
