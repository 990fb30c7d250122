/*
 * Holds a list of trail records, each a set of string fields with a getter and setter apiece. The
 * outer Trail_model owns the list and exposes it through getValue, and each Trails record is an
 * inner instance built from a model object. Every field starts as "", and setters store values
 * unchanged, null included.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Trail_model
{
    /**
     * Created with the object and never reassigned in this class; records appear in the order they
     * are added.
     */
    private ArrayList<Trails> value = new ArrayList<Trails>();

    /**
     * Returns the list itself, not a copy, so callers' additions and removals change this model.
     */
    public ArrayList<Trails> getValue() {
        return value;
    }

    /**
     * Non-static inner class: build with model.new Trails() and add it to getValue() separately,
     * since construction alone does not insert it.
     */
    public class Trails
    {
        /**
         * Its name starts with a capital letter, unlike the other fields, and the setter parameter
         * shares that exact name, so this.Trail_category_name is what keeps the assignment from
         * writing the parameter to itself.
         */
        private String Trail_category_name= "";

        public String getTrail_category_name() {
            return Trail_category_name;
        }

        public void setTrail_category_name(String Trail_category_name) {
            this.Trail_category_name = Trail_category_name;
        }
        /**
         * id and category_id are separate strings; nothing here links a trail id to its category.
         */
        private String id="";
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        private String category_id="";

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        private String trail_name="";

        public String getTrail_name() {
            return trail_name;
        }

        public void setTrail_name(String trail_name) {
            this.trail_name = trail_name;
        }

        private String surface="";

        public String getSurface() {
            return surface;
        }

        public void setSurface(String surface) {
            this.surface = surface;
        }

        private String activities="";
        public String getActivities() {
            return activities;
        }

        public void setActivities(String activities) {
            this.activities = activities;
        }

        /**
         * Length is text, so parsing "" throws NumberFormatException and any unit words must be
         * stripped first.
         */
        private String length="";

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
        private String end_points="";

        public String getEnd_points() {
            return end_points;
        }

        public void setEnd_points(String end_points) {
            this.end_points = end_points;
        }

        /**
         * Stored as plain text; nothing checks that it is a well-formed URL.
         */
        private String trail_url="";

        public String getTrail_url() {
            return trail_url;
        }

        public void setTrail_url(String trail_url) {
            this.trail_url = trail_url;
        }

        /**
         * Phone and tablet images are kept apart and both stay "" until set.
         */
        private String trail_phone_image="";

        public String getTrail_phone_image() {
            return trail_phone_image;
        }

        public void setTrail_phone_image(String trail_phone_image) {
            this.trail_phone_image = trail_phone_image;
        }

        private String trail_tablet_image="";

        public String getTrail_tablet_image() {
            return trail_tablet_image;
        }

        public void setTrail_tablet_image(String trail_tablet_image) {
            this.trail_tablet_image = trail_tablet_image;
        }
    }


}
