package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Passes a title and description pair to the listener.
 */
public interface Team_detailcomunication {

    void communicate(String title, String descrip);
}
