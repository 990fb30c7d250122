/*
 * Carries a list of wellness events, each described by topic, date, time, location and an image
 * URL, all held as strings. The model only stores these values, so any parsing of the date or time
 * is left to its callers.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Wellnessmodel {

    private ArrayList<Wellness> wellness = new ArrayList<Wellness>();

    public ArrayList<Wellness> getWellness() {
        return wellness;
    }

    public class Wellness {

        private String topic = "";
        private String date = "";
        private String time = "";
        private String location = "";
        private String image_url = "";

        public String getTopic() {
            return topic;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getLocation() {
            return location;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
