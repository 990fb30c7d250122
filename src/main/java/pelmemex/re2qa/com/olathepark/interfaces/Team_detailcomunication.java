package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Passes a team's id and name to the listener.
 */
public interface Team_detailcomunication {

    void communicate(String team_id, String team_name);
}
