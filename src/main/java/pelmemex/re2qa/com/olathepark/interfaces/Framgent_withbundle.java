package pelmemex.re2qa.com.olathepark.interfaces;

import java.util.ArrayList;

/**
 * Carries event text fields plus three raw lists whose element types are not checked.
 */
public interface Framgent_withbundle {
    void communicate(int page_position, boolean selectfrag, String title, String ename, String estart, String eendtime, String starttime, String event_location, String subtitle,ArrayList calender_id, ArrayList contctus, ArrayList imag_uri);
}
