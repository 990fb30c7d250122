/*
 * Holds a list of recreation program records, each a flat set of string fields with one getter and
 * one setter apiece. The outer Rec_program_child_model owns a single ArrayList, and callers read
 * or fill it through getValue. Each Recprogam_Child is an inner, non-static class, so it is
 * created against an outer instance. Every field starts as the empty string, so a record that was
 * never filled returns "" from each getter rather than null. No setter validates or converts its
 * input, so dates, times, ages and fees stay in whatever text form they were given.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

/**
 * Its only state is the record list, which is created along with the object and never reassigned
 * anywhere in this class.
 */
public class Rec_program_child_model {

    /**
     * Starts empty, and ArrayList keeps insertion order, so records come back in the order they
     * were added.
     */
    private ArrayList<Recprogam_Child> value = new ArrayList<Recprogam_Child>();
    /**
     * Returns the field itself rather than a copy, so adding, removing or clearing through the
     * returned list changes this model directly.
     */
    public ArrayList<Recprogam_Child> getValue() {
        return value;
    }

    /**
     * As an inner class, each instance holds a reference to its Rec_program_child_model and must
     * be built as model.new Recprogam_Child(). Building one does not put it in that model's list;
     * it has to be added separately through getValue().add.
     */
    public class Recprogam_Child {

        /**
         * Declared first, but its getter and setter sit near the end of the class.
         */
        private String rec_location_id="";

        /**
         * Stored as one string; nothing here splits it into separate words or changes its case.
         */
        private String keywords = "";
        public String getKeywords() {
            return keywords;
        }
        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
        private String rec_color = "";
        public String getRec_color() {
            return rec_color;
        }

        public void setRec_color(String rec_color) {
            this.rec_color = rec_color;
        }

        /**
         * rec_date, rec_end_date and rec_reg_date are plain strings, so compareTo orders them by
         * characters, not by calendar, unless every value uses a fixed-width, year-first layout.
         */
        private String rec_date = "";
        public String getRec_date() {
            return rec_date;
        }
        public void setRec_date(String rec_date) {
            this.rec_date = rec_date;
        }

        private String rec_end_date = "";
        public String getRec_end_date() {
            return rec_end_date;
        }

        public void setRec_end_date(String rec_end_date) {
            this.rec_end_date = rec_end_date;
        }

        private String rec_reg_date="";
        public String getRec_reg_date() {
            return rec_reg_date;
        }

        public void setRec_reg_date(String rec_reg_date) {
            this.rec_reg_date = rec_reg_date;
        }

        private String rec_reg_link="";
        public String getRec_reg_link() {
            return rec_reg_link;
        }

        public void setRec_reg_link(String rec_reg_link) {
            this.rec_reg_link = rec_reg_link;
        }

        /**
         * Start and end times are text too: compared as strings, "9:00" sorts after "10:00"
         * because '9' is greater than '1', so parse them before ordering.
         */
        private String rec_starttime="";
        public String getRec_starttime() {
            return rec_starttime;
        }

        public void setRec_starttime(String rec_starttime) {
            this.rec_starttime = rec_starttime;
        }

        private String rec_endtime="";
        public String getRec_endtime() {
            return rec_endtime;
        }

        public void setRec_endtime(String rec_endtime) {
            this.rec_endtime = rec_endtime;
        }

        private String rec_gender="";
        public String getRec_gender() {
            return rec_gender;
        }

        public void setRec_gender(String rec_gender) {
            this.rec_gender = rec_gender;
        }

        /**
         * Age limits are strings; Integer.parseInt on the default "" throws NumberFormatException,
         * so check isEmpty before converting.
         */
        private String age_min="";
        public String getAge_min() {
            return age_min;
        }

        public void setAge_min(String age_min) {
            this.age_min = age_min;
        }

        private String age_max="";
        public String getAge_max() {
            return age_max;
        }

        public void setAge_max(String age_max) {
            this.age_max = age_max;
        }

        /**
         * Occupancy is text as well, and the same empty-string check applies before it is parsed
         * as a number.
         */
        private String max_occupancy="";
        public String getMax_occupancy() {
            return max_occupancy;
        }

        public void setMax_occupancy(String max_occupancy) {
            this.max_occupancy = max_occupancy;
        }

        /**
         * Fees are stored exactly as given, so any currency sign or separator in the text stays
         * there and must be stripped before numeric use.
         */
        private String memer_fee="";
        public String getMemer_fee() {
            return memer_fee;
        }

        public void setMemer_fee(String memer_fee) {
            this.memer_fee = memer_fee;
        }

        private String non_member_fee=""
                ;
        public String getNon_member_fee() {
            return non_member_fee;
        }

        public void setNon_member_fee(String non_member_fee) {
            this.non_member_fee = non_member_fee;
        }

        /**
         * Each record carries separate phone and tablet images; which one to use is left to the
         * caller.
         */
        private String navigationbar_phone_image = "";
        public String getNavigationbar_phone_image() {
            return navigationbar_phone_image;
        }

        public void setNavigationbar_phone_image(String navigationbar_phone_image) {
            this.navigationbar_phone_image = navigationbar_phone_image;
        }

        private String navigationbar_tablet_image = "";
        public String getNavigationbar_tablet_image() {
            return navigationbar_tablet_image;
        }

        public void setNavigationbar_tablet_image(String navigationbar_tablet_image) {
            this.navigationbar_tablet_image = navigationbar_tablet_image;
        }

        private String rec_location_type="";
        public String getRec_location_type() {
            return rec_location_type;
        }

        public void setRec_location_type(String rec_location_type) {
            this.rec_location_type = rec_location_type;
        }

        /**
         * month_rec is set on its own and is never computed from rec_date, so the two can disagree
         * if they are filled inconsistently.
         */
        private String month_rec="";
        public String getMonth_rec() {
            return month_rec;
        }

        public void setMonth_rec(String month_rec) {
            this.month_rec = month_rec;
        }

        private String rec_location_name="";
        public String getRec_location_name() {
            return rec_location_name;
        }

        public void setRec_location_name(String rec_location_name) {
            this.rec_location_name = rec_location_name;
        }

        /**
         * Ids are strings, so two ids match only when equal as text: "07" and "7" differ, and
         * equals rather than == must be used.
         */
        private String rec_id="";

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        /**
         * rec_category_id and type are independent strings; nothing in this class ties one to the
         * other.
         */
        private String rec_category_id="";

        public String getRec_category_id() {
            return rec_category_id;
        }

        public void setRec_category_id(String rec_category_id) {
            this.rec_category_id = rec_category_id;
        }

        private String type="";

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String rec_name="";

        public String getRec_name() {
            return rec_name;
        }

        public void setRec_name(String rec_name) {
            this.rec_name = rec_name;
        }

        private String rec_subheader="";

        public String getRec_subheader() {
            return rec_subheader;
        }

        public void setRec_subheader(String rec_subheader) {
            this.rec_subheader = rec_subheader;
        }

        private String rec_contact="";
        public String getRec_contact() {
            return rec_contact;
        }

        public void setRec_contact(String rec_contact) {
            this.rec_contact = rec_contact;
        }

        private String rec_location="";
        public String getRec_location() {
            return rec_location;
        }

        public void setRec_location(String rec_location) {
            this.rec_location = rec_location;
        }

        /**
         * Address parts live in separate fields, so a full address means joining rec_address,
         * rec_city, rec_state and rec_zip and skipping any still at "".
         */
        private String rec_address="";
        public String getRec_address() {
            return rec_address;
        }
        public void setRec_address(String rec_address) {
            this.rec_address = rec_address;
        }

        private String rec_city="";
        public String getRec_city() {
            return rec_city;
        }
        public void setRec_city(String rec_city) {
            this.rec_city = rec_city;
        }

        private String rec_state="";
        public String getRec_state() {
            return rec_state;
        }

        public void setRec_state(String rec_state) {
            this.rec_state = rec_state;
        }

        private String rec_zip="";
        public String getRec_zip() {
            return rec_zip;
        }

        public void setRec_zip(String rec_zip) {
            this.rec_zip = rec_zip;
        }

        private String rec_phone_image="";
        public String getRec_phone_image() {
            return rec_phone_image;
        }

        public void setRec_phone_image(String rec_phone_image) {
            this.rec_phone_image = rec_phone_image;
        }

        private String rec_tablet_image="";
        public String getRec_tablet_image() {
            return rec_tablet_image;
        }

        public void setRec_tablet_image(String rec_tablet_image) {
            this.rec_tablet_image = rec_tablet_image;
        }

        /**
         * Accessors for rec_location_id, the field declared at the top of the class.
         */
        public String getRec_location_id() {
            return rec_location_id;
        }

        public void setRec_location_id(String rec_location_id) {
            this.rec_location_id = rec_location_id;
        }
        /**
         * Passing null to this or any other setter makes the matching getter return null, since no
         * setter here replaces null with "".
         */
        private String rec_description = "";

        public String getRec_description() {
            return rec_description;
        }

        public void setRec_description(String rec_description) {
            this.rec_description = rec_description;
        }
    }
}
