package at.calbedor.connect.model;

import com.google.gson.annotations.SerializedName;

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
}
