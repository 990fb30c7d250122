/*
 * A data holder for a list of admission entries, each made of four strings (category name,
 * category description, title and price) and exposed only through getters.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Commuinity_admmission_model {

    /**
     * Starts empty, so a holder made by its constructor returns an empty list rather than null.
     */
    private ArrayList<Admmission> value = new ArrayList<Admmission>();

    public ArrayList<Admmission> getValue() {
        return value;
    }

    public class Admmission {

        private String category_name = "";
        private String category_description = "";
        private String title = "";
        /**
         * The price is kept as text; nothing here parses it.
         */
        private String price = "";

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_description() {
            return category_description;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
