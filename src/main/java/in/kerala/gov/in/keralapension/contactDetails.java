/*
 * Holds one treasury contact as a name and address pair; the constructor takes name first,
 * matching the [name, address] JSON entries.
 */
package in.kerala.gov.in.keralapension;

public class contactDetails {
    public String address;
    public String name;


    public contactDetails(String name,String address ) {
        this.address = address;
        this.name = name;

    }

    public  String getTrAddress() {
        return this.address;
    }
    public  String getTrName() {
        return this.name;
    }



}
