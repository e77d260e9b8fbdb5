package at.calbedor.connect.model;

/**
 * A postal address as sent by the server (facility and contact addresses).
 */
public class Address {
    private String streetLine1;
    private String plz;
    private String city;
    private Country country;

    public String getStreetLine1() {
        return streetLine1;
    }

    public String getPlz() {
        return plz;
    }

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }
}
