/*
 * Registers and unregisters OnBackClickListener callbacks with whatever implements this interface.
 */
package pelmemex.re2qa.com.olathepark.interfaces;

public interface BackButtonHandlerInterface {

    void addBackClickListener(OnBackClickListener listener);
    void removeBackClickListener(OnBackClickListener listener);
}
