/*
 * Holds a list of event records, each a group of text fields with matching getters and setters.
 * The outer object owns one ArrayList: callers read it through getValue and replace it through
 * setValue. The records are instances of the inner class Search_events. That class is non-static,
 * so each record must be created through an outer instance, as in model.new Search_events(), and
 * it keeps a hidden reference to that instance. No field is parsed or checked here, so dates,
 * times, ages and ZIP codes all stay exactly the strings they were given.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Event_search_model {

    /**
     * Starts as an empty list, so a fresh model reports zero events rather than null. The field is
     * named event, but its accessors are getValue and setValue.
     */
    private ArrayList<Search_events> event = new ArrayList<Search_events>();

    /**
     * Returns the live list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public ArrayList<Search_events> getValue() {
        return event;
    }

    /**
     * Stores the given reference as is. Later changes to the caller's list show through getValue,
     * and passing null makes getValue return null.
     */
    public void setValue(ArrayList<Search_events> value) {
        this.event = value;
    }

    /**
     * Non-static, so it can only be built from an outer instance, as in model.new Search_events().
     * Code that has no Event_search_model instance at hand cannot create one.
     */
    public class Search_events {

        /**
         * Every text field starts as "", so an unset value reads as empty text instead of null. A
         * setter can still store null.
         */
        private String event_id = "";
        private String event_name = "";
        private String park_name = "";
        private String event_date = "";
        private String event_phone_image = "";
        private String event_tablet_image = "";
        private String event_description = "";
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
         * Both age bounds are strings. Any numeric check, such as age_min being at most age_max,
         * needs the caller to parse them first: compared as text, "9" sorts after "12".
         */
        private String age_min = "";
        private String age_max = "";
        private String event_subheader = "";
        private String event_heading = "";
        /**
         * These three fields are public, unlike the rest. They can be read or written directly as
         * well as through their getters and setters, with the same effect.
         */
        public String keywords = "";
        public String exhibit_site_url = "";
        public String image_url = "";

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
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

        /**
         * The start and end dates are separate strings and nothing links them, so an end date
         * earlier than event_date is stored unchanged.
         */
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
