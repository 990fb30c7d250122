/*
 * Delivers a single org.json JSONObject to whatever implements this callback.
 */
package pelmemex.re2qa.com.olathepark.interfaces;

import org.json.JSONObject;

public interface PassJsonobject {

    void objects(JSONObject jsonObject);

}
