/*
 * Hands the implementer a page position, a selection flag, string attributes and raw, unchecked
 * lists keyed by name.
 */
package pelmemex.re2qa.com.olathepark.interfaces;

import java.util.ArrayList;
import java.util.Map;

public interface Park_fragment_communication {

    void park_fragment(int page_position, boolean selectfrag, Map<String, String> attributes,Map<String, ArrayList> arrAttribute);
}
