package at.calbedor.connect.model;

/**
 * A country: code and label in the country list, name and ISO code inside an address.
 */
public class Country {
    private String code;
    private String label;
    private String name;
    private String countryIso;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getCountryIso() {
        return countryIso;
    }
}
