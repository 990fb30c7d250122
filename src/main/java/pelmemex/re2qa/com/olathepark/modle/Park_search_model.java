/*
 * Holds a list of park search results. The outer field is named park but is reached through
 * getValue and setValue, which hand the list out and take it in by reference. Each result is an
 * instance of the non-static inner class Search_sarks, so it needs an outer instance to be built.
 * Each carries text fields that start as "" plus four untyped lists that start as null.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Park_search_model {

    /**
     * Starts empty, so a model with no results yields a list of size zero, not null.
     */
    private ArrayList<Search_sarks> park = new ArrayList<Search_sarks>();

    public ArrayList<Search_sarks> getValue() {
        return park;
    }

    public void setValue(ArrayList<Search_sarks> value) {
        this.park = value;
    }

    /**
     * Inner and non-static, so code outside the outer class builds it as model.new Search_sarks().
     * Each instance keeps a reference to the model that made it.
     */
    public class Search_sarks {

        /**
         * Same text fields as Park_model.Parks except park_category_name, subheader_heading and
         * Listing_image, each starting as "". The two are separate types, so
         * moving data between them means copying field by field.
         */
        private String park_name = "";
        private String contact_no = "";
        private String intro_description_1 = "";
        private String intro_description_2 = "";
        private String park_address = "";
        /**
         * Capitalised field name. setAddress_detail assigns it without this. because its parameter
         * differs only in case.
         */
        private String Address_detail = "";
        private String shelter_title = "";
        private String shelter_detail = "";
        private String shelter_link = "";
        private String history = "";
        /**
         * A single string, so any matching of a search term against it is done by callers.
         */
        private String keywords = "";
        private String exhibit_site_url = "";
        private String exhibit_site_title = "";
        private String image_url = "";

        /**
         * Untyped lists that stay null until their setters run. Their elements come back as Object
         * and must be cast by the reader, so a mismatched cast surfaces only as a
         * ClassCastException at runtime.
         */
        private ArrayList shelter;
        private ArrayList title;
        private ArrayList amenities;
        private ArrayList image;

        public String getPark_name() {
            return park_name;
        }

        public void setPark_name(String park_name) {
            this.park_name = park_name;
        }

        public String getContact_no() {
            return contact_no;
        }

        public void setContact_no(String contact_no) {
            this.contact_no = contact_no;
        }

        public String getIntro_description_1() {
            return intro_description_1;
        }

        public void setIntro_description_1(String intro_description_1) {
            this.intro_description_1 = intro_description_1;
        }

        public String getIntro_description_2() {
            return intro_description_2;
        }

        public void setIntro_description_2(String intro_description_2) {
            this.intro_description_2 = intro_description_2;
        }

        public String getPark_address() {
            return park_address;
        }

        public void setPark_address(String park_address) {
            this.park_address = park_address;
        }

        public String getAddress_detail() {
            return Address_detail;
        }

        public void setAddress_detail(String address_detail) {
            Address_detail = address_detail;
        }

        public String getShelter_title() {
            return shelter_title;
        }

        public void setShelter_title(String shelter_title) {
            this.shelter_title = shelter_title;
        }

        public String getShelter_detail() {
            return shelter_detail;
        }

        public void setShelter_detail(String shelter_detail) {
            this.shelter_detail = shelter_detail;
        }

        public String getShelter_link() {
            return shelter_link;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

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

        public String getExhibit_site_title() {
            return exhibit_site_title;
        }

        public void setExhibit_site_title(String exhibit_site_title) {
            this.exhibit_site_title = exhibit_site_title;
        }

        /**
         * Returns the stored reference directly, or null if setShelter was never called. The same
         * holds for getTitle, getAmenities and getImage below.
         */
        public ArrayList getShelter() {
            return shelter;
        }

        public void setShelter(ArrayList shelter) {
            this.shelter = shelter;
        }

        public ArrayList getTitle() {
            return title;
        }

        public void setTitle(ArrayList title) {
            this.title = title;
        }

        public ArrayList getAmenities() {
            return amenities;
        }

        public void setAmenities(ArrayList amenities) {
            this.amenities = amenities;
        }

        public ArrayList getImage() {
            return image;
        }

        public void setImage(ArrayList image) {
            this.image = image;
        }
    }
}
