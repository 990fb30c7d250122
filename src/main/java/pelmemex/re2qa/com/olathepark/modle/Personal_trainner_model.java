/*
 * Holds a list of personal training entries. Each has a category name and description, a title,
 * four package prices as text, and an org.json JSONArray. The outer object owns the list through
 * getValue and setValue. Entries come from the non-static inner class Personal_trainner and are
 * created through an outer instance.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

import org.json.JSONArray;

public class Personal_trainner_model {

    /**
     * Empty to start. getValue returns this list itself and setValue replaces it by reference, so
     * a null passed in comes straight back out.
     */
    private ArrayList<Personal_trainner> personal_trainers = new ArrayList<Personal_trainner>();

    public ArrayList<Personal_trainner> getValue() {
        return personal_trainers;
    }

    public void setValue(ArrayList<Personal_trainner> personal_trainers) {
        this.personal_trainers = personal_trainers;
    }

    public class Personal_trainner {

        private String category_name = "";
        private String category_description = "";
        private String title = "";
        /**
         * Prices are strings and are never parsed here. A per-session figure, such as 100 for four
         * sessions giving 25 each, must be computed by the caller after parsing.
         */
        private String single_session_price = "";
        private String four_session_price = "";
        private String eight_session_price = "";
        private String twelve_session_price = "";

        /**
         * Returns null until setJsonArray is called, unlike the text fields, which start as "".
         */
        public JSONArray getJsonArray() {
            return jsonArray;
        }

        public void setJsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        /**
         * Declared after its accessors, which Java permits. With no initializer it is null on a
         * new instance. It is stored by reference, so changes made to the JSONArray after
         * setJsonArray show through getJsonArray.
         */
        private JSONArray jsonArray;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_description() {
            return category_description;
        }

        public void setCategory_description(String category_description) {
            this.category_description = category_description;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSingle_session_price() {
            return single_session_price;
        }

        public void setSingle_session_price(String single_session_price) {
            this.single_session_price = single_session_price;
        }

        public String getFour_session_price() {
            return four_session_price;
        }

        public void setFour_session_price(String four_session_price) {
            this.four_session_price = four_session_price;
        }

        public String getEight_session_price() {
            return eight_session_price;
        }

        public void setEight_session_price(String eight_session_price) {
            this.eight_session_price = eight_session_price;
        }

        public String getTwelve_session_price() {
            return twelve_session_price;
        }

        public void setTwelve_session_price(String twelve_session_price) {
            this.twelve_session_price = twelve_session_price;
        }
    }
}
