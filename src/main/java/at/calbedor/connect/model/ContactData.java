package at.calbedor.connect.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One contact entry of the user (type "EMAIL", "PHONE" or "TOKEN").
 */
public class ContactData {
    private int id;
    private String type;
    private String value;
    private String description;
    /**
     * The server calls visibility for others "publish".
     */
    @SerializedName("publish")
    private boolean visible;
    private List<Integer> assignedFacilities;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<Integer> getAssignedFacilities() {
        return assignedFacilities;
    }
}
