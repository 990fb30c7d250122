/*
 * A data holder for a list of fitness membership entries, each with a category name, rates,
 * description and detail, plus a title and a price, all strings with getters only.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Fitness_member_model {

    /**
     * Starts empty, so a holder made by its constructor returns an empty list rather than null.
     */
    private ArrayList<Fitness> value = new ArrayList<Fitness>();

    public ArrayList<Fitness> getValue() {
        return value;
    }

    public class Fitness {

        private String category_name = "";
        /**
         * Rates and price are separate text fields; nothing here parses them or relates one to the
         * other.
         */
        private String category_rates = "";
        private String category_description = "";
        private String category_detail = "";
        private String title = "";
        private String price = "";

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_rates() {
            return category_rates;
        }

        public String getCategory_description() {
            return category_description;
        }

        public String getCategory_detail() {
            return category_detail;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
