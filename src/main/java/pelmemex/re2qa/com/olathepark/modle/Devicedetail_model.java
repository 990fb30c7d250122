/*
 * Holds a list of Devices entries, each carrying a manufacturer and a name string. The list starts
 * empty, and getValue and setValue read or replace that one list.
 */
package pelmemex.re2qa.com.olathepark.modle;

import java.util.ArrayList;

public class Devicedetail_model {

    private ArrayList<Devices> devices=new ArrayList<>();

    public ArrayList<Devices> getValue() {
        return devices;
    }

    public void setValue(ArrayList<Devices> devices) {
        this.devices = devices;
    }

    /**
     * An inner, non-static class, so each Devices instance is tied to an enclosing
     * Devicedetail_model.
     */
    public class Devices
    {
        public String manufacturer;
        public String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * getManufecturer and setManufecturer read and write the manufacturer field despite the
         * different spelling.
         */
        public String getManufecturer() {
            return manufacturer;
        }

        public void setManufecturer(String manufecturer) {
            this.manufacturer = manufecturer;
        }
    }

}
