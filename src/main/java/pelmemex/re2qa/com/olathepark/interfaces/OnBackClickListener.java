package pelmemex.re2qa.com.olathepark.interfaces;

/**
 * Implemented by screens that may consume a back press before default handling.
 */
public interface OnBackClickListener {

    //returns whether backpress is handled or not
    boolean onBackClick();
}
