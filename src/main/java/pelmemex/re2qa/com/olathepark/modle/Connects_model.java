/*
 * A data holder for a list of contact entries. Each entry carries a title, a description, an image
 * URL, a website, and one link field for each of six social networks, all as strings with getters
 * only.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Connects_model {

    /**
     * Starts empty, so a holder made by its constructor returns an empty list rather than null.
     */
    private ArrayList<Connects> value = new ArrayList<Connects>();

    public ArrayList<Connects> getValue() {
        return value;
    }

    /**
     * Has no setters, so code outside the class can only read an entry once it has been built.
     */
    public class Connects {

        private String title = "";
        private String description = "";
        private String image_url = "";
        private String web_site = "";
        /**
         * Each link is a separate string and may be empty; nothing here checks or combines them.
         */
        private String facebook_link = "";
        private String twitter_link = "";
        private String instagram_link = "";
        private String youtube_link = "";
        private String pinterest_link = "";
        private String linkdin_link = "";

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getWeb_site() {
            return web_site;
        }

        public String getFacebook_link() {
            return facebook_link;
        }

        public String getTwitter_link() {
            return twitter_link;
        }

        public String getInstagram_link() {
            return instagram_link;
        }

        public String getYoutube_link() {
            return youtube_link;
        }

        public String getPinterest_link() {
            return pinterest_link;
        }

        public String getLinkdin_link() {
            return linkdin_link;
        }
    }
}
