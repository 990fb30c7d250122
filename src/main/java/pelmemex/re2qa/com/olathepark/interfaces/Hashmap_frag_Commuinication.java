/*
 * Passes a page position, a selection flag and string key/value attributes to the implementer.
 */
package pelmemex.re2qa.com.olathepark.interfaces;

import java.util.Map;

public interface Hashmap_frag_Commuinication {

    void COMUNICATWITMAP(int page_position, boolean selectfrag, Map<String, String> attributes);
}
