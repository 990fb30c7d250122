package pelmemex.re2qa.com.olathepark.interfaces;

import java.util.ArrayList;

/**
 * Carries park detail text fields plus three raw lists whose element types are not checked.
 */
public interface Framgent_withbundle {
    void communicate(int page_position, boolean selectfrag, String contact, String address, String address_detail, String history, String keywords, String exhibit_title, String exhibit_url,ArrayList shelters, ArrayList amenities, ArrayList images);
}
