/*
 * Holds a list of Events records, starting empty, which getValue returns and setValue replaces.
 * Each Events entry carries strings for an event's id, name, park, dates, month, images,
 * description, times, address parts, contact, condition, registration link, age range, headings,
 * keywords, site URL and image URL. Each of those strings starts empty, and values are stored and
 * returned as given, with no parsing or checks.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Event_model  {

    /**
     * Starts as an empty list, so getValue returns an empty list rather than null unless setValue
     * was given null.
     */
    private ArrayList<Events> value=new ArrayList<>();

    public ArrayList<Events> getValue() {
        return value;
    }

    /**
     * Replaces the list reference instead of adding to the list; no copy is made here.
     */
    public void setValue(ArrayList<Events> value) {
        this.value = value;
    }

    /**
     * An inner, non-static class, so constructing one needs an enclosing Event_model instance.
     */
    public class Events
    {
        /**
         * Each private field starts as an empty string, but a setter can still store null.
         */
        private  String event_id = "";
        private String event_name = "";
        private String park_name = "";
        /**
         * event_date, month and event_end_date are free-form strings. Nothing here derives month
         * from event_date or checks that the end date is not before it.
         */
        private String event_date = "";
        private String month = "";
        /**
         * Phone and tablet images are separate fields, so setting one leaves the other unchanged.
         */
        private String event_phone_image = "";
        private String event_tablet_image = "";
        private String event_description = "";
        /**
         * Start and end times are strings, with no ordering check between them.
         */
        private String event_starttime = "";
        private String event_endtime = "";
        private String event_address = "";
        private String event_city = "";
        private String event_state = "";
        private String event_zip = "";
        private String event_contact = "";
        private String event_condition = "";
        private String event_reg_link = "";
        private String event_end_date = "";
        /**
         * Ages are strings, so a non-numeric value or an age_min above age_max is not rejected
         * here.
         */
        private String age_min = "";
        private String age_max = "";
        private String event_subheader = "";
        private String event_heading = "";
        /**
         * These three fields are public, so callers may write them directly as well as through
         * their setters.
         */
        public  String event_keywords = "";
        public  String exhibit_site_url = "";
        public  String image_url = "";

        /**
         * Named getKeywords but reads event_keywords; the setter below writes the same field.
         */
        public String getKeywords() {
            return event_keywords;
        }

        public void setKeywords(String event_keywords) {
            this.event_keywords = event_keywords;
        }

        public String getExhibit_site_url() {
            return exhibit_site_url;
        }

        public void setExhibit_site_url(String exhibit_site_url) {
            this.exhibit_site_url = exhibit_site_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getEvent_subheader() {
            return event_subheader;
        }

        public void setEvent_subheader(String event_subheader) {
            this.event_subheader = event_subheader;
        }

        public String getEvent_heading() {
            return event_heading;
        }

        public void setEvent_heading(String event_heading) {
            this.event_heading = event_heading;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public String getPark_name() {
            return park_name;
        }

        public void setPark_name(String park_name) {
            this.park_name = park_name;
        }

        public String getEvent_date() {
            return event_date;
        }

        public void setEvent_date(String event_date) {
            this.event_date = event_date;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getEvent_phone_image() {
            return event_phone_image;
        }

        public void setEvent_phone_image(String event_phone_image) {
            this.event_phone_image = event_phone_image;
        }

        public String getEvent_tablet_image() {
            return event_tablet_image;
        }

        public void setEvent_tablet_image(String event_tablet_image) {
            this.event_tablet_image = event_tablet_image;
        }

        public String getEvent_description() {
            return event_description;
        }

        public void setEvent_description(String event_description) {
            this.event_description = event_description;
        }

        public String getEvent_starttime() {
            return event_starttime;
        }

        public void setEvent_starttime(String event_starttime) {
            this.event_starttime = event_starttime;
        }

        public String getEvent_endtime() {
            return event_endtime;
        }

        public void setEvent_endtime(String event_endtime) {
            this.event_endtime = event_endtime;
        }

        public String getEvent_address() {
            return event_address;
        }

        public void setEvent_address(String event_address) {
            this.event_address = event_address;
        }

        public String getEvent_city() {
            return event_city;
        }

        public void setEvent_city(String event_city) {
            this.event_city = event_city;
        }

        public String getEvent_state() {
            return event_state;
        }

        public void setEvent_state(String event_state) {
            this.event_state = event_state;
        }

        public String getEvent_zip() {
            return event_zip;
        }

        public void setEvent_zip(String event_zip) {
            this.event_zip = event_zip;
        }

        public String getEvent_contact() {
            return event_contact;
        }

        public void setEvent_contact(String event_contact) {
            this.event_contact = event_contact;
        }

        public String getEvent_condition() {
            return event_condition;
        }

        public void setEvent_condition(String event_condition) {
            this.event_condition = event_condition;
        }

        public String getEvent_reg_link() {
            return event_reg_link;
        }

        public void setEvent_reg_link(String event_reg_link) {
            this.event_reg_link = event_reg_link;
        }

        public String getEvent_end_date() {
            return event_end_date;
        }

        public void setEvent_end_date(String event_end_date) {
            this.event_end_date = event_end_date;
        }

        public String getAge_min() {
            return age_min;
        }

        public void setAge_min(String age_min) {
            this.age_min = age_min;
        }

        public String getAge_max() {
            return age_max;
        }

        public void setAge_max(String age_max) {
            this.age_max = age_max;
        }
    }

}
