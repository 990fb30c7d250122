/*
 * Holds a list of fitness video entries, each with category, name, description, video, thumbnail
 * and PDF fields stored as text. The outer object owns the list, which getValue exposes and
 * setValue replaces. The entries are instances of the non-static inner class Vidoes, so each must
 * be created from an outer instance, as in model.new Vidoes().
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Fitness_video_model {

    /**
     * Begins empty, so getValue returns null only if setValue was handed null. The list returned
     * is this same object, not a copy, so edits through it change the model.
     */
    private ArrayList<Vidoes> value = new ArrayList<Vidoes>();

    public ArrayList<Vidoes> getValue() {
        return value;
    }

    public void setValue(ArrayList<Vidoes> value) {
        this.value = value;
    }

    public class Vidoes {

        /**
         * All eight fields start as "". The category id and category name are kept side by side,
         * and nothing here keeps them consistent with each other.
         */
        private String category_id = "";
        private String type = "";
        private String fitness_name = "";
        private String description = "";
        private String fitness_video = "";
        private String thumbnail = "";
        private String fitness_pdf = "";
        private String categoryname = "";

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFitness_name() {
            return fitness_name;
        }

        public void setFitness_name(String fitness_name) {
            this.fitness_name = fitness_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFitness_video() {
            return fitness_video;
        }

        public void setFitness_video(String fitness_video) {
            this.fitness_video = fitness_video;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getFitness_pdf() {
            return fitness_pdf;
        }

        public void setFitness_pdf(String fitness_pdf) {
            this.fitness_pdf = fitness_pdf;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
