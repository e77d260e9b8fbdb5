/*
 * Read-only model of the signed-in user, with no setters, so its fields can only be filled by
 * reflection. Getters return the fields as stored, including the permissions list reference.
 */
package at.calbedor.connect.model;

import java.util.List;

/**
 * The signed-in user's data as stored by UserDataManager.
 */
public class UserData {
    private int id;
    private String firstName;
    private String lastName;
    private int facilityCount;
    private Address address;
    /**
     * e.g. "REPORTS" (historic data) and "SMS" (SMS notification channels).
     */
    private List<String> permissions;
    private TemperatureUnit temperatureUnit;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getFacilityCount() {
        return facilityCount;
    }

    public Address getAddress() {
        return address;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * The null check comes before contains, so a user with no permissions list simply lacks SMS.
     * The match is exact and case-sensitive, so "sms" does not count.
     */
    public boolean hasSmsPermission() {
        return permissions != null && permissions.contains("SMS");
    }

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }
}
