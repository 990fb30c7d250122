/*
 * Wraps one device name string, given to the constructor and replaceable through setDevicenaem;
 * passing null stores null.
 */
package pelmemex.re2qa.com.olathepark.modle;

public class Connectdevice_model {
    String devicenaem ;

    public Connectdevice_model(String devicenaem) {
        this.devicenaem = devicenaem;
    }

    public String getDevicenaem() {
        return devicenaem;
    }

    public void setDevicenaem(String devicenaem) {
        this.devicenaem = devicenaem;
    }
}
