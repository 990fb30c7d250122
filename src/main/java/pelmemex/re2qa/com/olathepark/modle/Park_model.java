/*
 * Holds a list of park records. Each Parks entry carries text fields for category, name, contact,
 * descriptions, address, shelter, history, search keywords and image links, plus four untyped
 * lists. The outer object owns the list through getValue and setValue. Entries are instances of
 * the non-static inner class, so they are built from an outer instance. Text fields start as ""
 * while the four lists start as null, so code that reads the lists must check them before use.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Park_model {

    /**
     * Empty at start. getValue returns this same object, so edits through it change the model, and
     * setValue swaps in the caller's list by reference.
     */
    private ArrayList<Parks> value = new ArrayList<Parks>();

    public ArrayList<Parks> getValue() {
        return value;
    }

    public void setValue(ArrayList<Parks> value) {
        this.value = value;
    }

    public class Parks {

        private String park_category_name = "";
        private String park_name = "";
        private String contact_no = "";
        private String intro_description_1 = "";
        private String intro_description_2 = "";
        private String park_address = "";
        /**
         * Address_detail and Listing_image begin with a capital letter. Their setters assign
         * without this. because the parameter names differ in case, so the parameter does not hide
         * the field.
         */
        private String Address_detail = "";
        private String shelter_title = "";
        private String shelter_detail = "";
        private String history = "";
        private String keywords = "";
        private String subheader_heading = "";
        private String Listing_image = "";
        /**
         * shelter_link is a single string alongside shelter_title and shelter_detail, separate
         * from the shelter list below. Nothing here keeps the text fields and the list in step.
         */
        private String shelter_link="";
        private String exhibit_site_url = "";
        private String exhibit_site_title = "";
        private String image_url = "";
        /**
         * Raw ArrayList types, so elements come back as Object. Readers must cast each element,
         * and a wrong cast fails only at runtime with ClassCastException. These have no
         * initializer, so each stays null until its setter runs.
         */
        private ArrayList shelter;
        private ArrayList title;
        private ArrayList amenities;
        private ArrayList image;

        public String getPark_category_name() {
            return park_category_name;
        }

        public void setPark_category_name(String park_category_name) {
            this.park_category_name = park_category_name;
        }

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

        public String getSubheader_heading() {
            return subheader_heading;
        }

        public void setSubheader_heading(String subheader_heading) {
            this.subheader_heading = subheader_heading;
        }

        public String getListing_image() {
            return Listing_image;
        }

        public void setListing_image(String listing_image) {
            Listing_image = listing_image;
        }

        public String getShelter_link() {
            return shelter_link;
        }

        public void setShelter_link(String shelter_link) {
            this.shelter_link = shelter_link;
        }

        public String getExhibit_site_title() {
            return exhibit_site_title;
        }

        public void setExhibit_site_title(String exhibit_site_title) {
            this.exhibit_site_title = exhibit_site_title;
        }

        /**
         * Returns the stored reference rather than a copy, and null if setShelter was never
         * called. getTitle, getAmenities and getImage behave the same way.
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
