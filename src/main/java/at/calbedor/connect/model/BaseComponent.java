package at.calbedor.connect.model;

/**
 * An entry of a facility's base component list.
 */
public class BaseComponent {
    private String type;
    private String subType;

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }
}
