/*
 * A data holder for a list of recipes. Each recipe carries text fields for its content, video,
 * serving, keywords and company, plus an untyped ingredients list, all exposed through getters
 * only.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Recipe_model {

    /**
     * Starts empty, so a holder made by its constructor returns an empty list rather than null.
     */
    private ArrayList<Recipe> value = new ArrayList<Recipe>();

    public ArrayList<Recipe> getValue() {
        return value;
    }

    public class Recipe {

        private String title = "";
        private String description = "";
        private String image_url = "";
        private String video_url = "";
        /**
         * The video URL and video type are separate strings; nothing here checks one against the
         * other.
         */
        private String video_type = "";
        private String directions = "";
        private String serving_provides = "";
        private String keywords = "";
        private String company_detail = "";
        private String company_image = "";
        // Raw, so Gson fills it with Maps, which the detail screen reads through JSONArray.
        private ArrayList ingredients;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getDirections() {
            return directions;
        }

        public String getServing_provides() {
            return serving_provides;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCompany_detail() {
            return company_detail;
        }

        public String getCompany_image() {
            return company_image;
        }

        /**
         * Unlike the string fields, ingredients has no initial value, so this returns null when it
         * was never filled.
         */
        public ArrayList getIngredients() {
            return ingredients;
        }
    }
}
