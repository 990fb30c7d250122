/*
 * Carries a list of teams, each with an id and a name kept as strings; the list field starts as an
 * empty list, so a fresh instance loops over nothing rather than failing.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Teams_model {

    private ArrayList<Teams> team = new ArrayList<Teams>();

    public ArrayList<Teams> getTeam() {
        return team;
    }

    public class Teams {

        private String team_id = "";
        private String team_name = "";

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }
    }
}
