/*
 * Plain data holder for one display of a facility. The fields are filled by reflection, and the
 * getters and setters only read and write them, with no checks and no copying. The nested
 * GenerationType enum tags the controller generation and can be rebuilt from its name with
 * StringToEnum. FacilityComponent holds the data of each controlled component. When the source
 * data leaves a value out, int fields read as 0 and reference fields as null.
 */
package at.calbedor.connect.model;

import at.calbedor.connect.model.nxg.NxgValueItem;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * A display (control unit) of a facility, with the components it controls. Gson fills it from the
 * facility's display list; generation tells the facility's controller generation.
 */
public class FacilityDisplay {

    /**
     * Serializable, so it can travel as an intent extra ("facilityGeneration").
     */
    public enum GenerationType implements Serializable {
        /**
         * Declaration order fixes the order of values(), which StringToEnum walks. The constant
         * names are the exact strings compared there, so renaming a constant changes which inputs
         * match.
         */
        GEN_NXG, GEN_SPS, GEN_3200;

        /**
         * Returns the entry with this name, or null for null or an unknown name.
         */
        public static GenerationType StringToEnum(String generation) {
            // Linear scan over all three constants. The call is type.name().equals(generation)
            // rather than generation.equals, so a null argument falls through to null instead of
            // throwing. Matching is case-sensitive: "GEN_NXG" gives GEN_NXG, but "gen_nxg" gives
            // null.
            for (GenerationType type : values()) {
                if (type.name().equals(generation)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * displayId and displayNumber are primitives, so a missing value reads as 0, not null, and
     * cannot be told apart from a real 0.
     */
    private int displayId;
    private String displayName;
    private String displayType;
    private String displaySubType;
    private int displayNumber;
    /**
     * Null when the source gives no generation, so code that switches on it must handle null.
     */
    private GenerationType generation;
    /**
     * The getter and setter hand over the same list reference, so changes made through
     * getComponents() change this display's list.
     */
    private List<FacilityComponent> components;
    private NxgValueItem displayNameValueItem;
    private UUID id;
    private CalbedorDeviceType deviceType;
    private String deviceSerialNumber;

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplaySubType() {
        return displaySubType;
    }

    public void setDisplaySubType(String displaySubType) {
        this.displaySubType = displaySubType;
    }

    public int getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(int displayNumber) {
        this.displayNumber = displayNumber;
    }

    public GenerationType getGeneration() {
        return generation;
    }

    public void setGeneration(GenerationType generation) {
        this.generation = generation;
    }

    public List<FacilityComponent> getComponents() {
        return components;
    }

    public void setComponents(List<FacilityComponent> components) {
        this.components = components;
    }

    public NxgValueItem getDisplayNameValueItem() {
        return displayNameValueItem;
    }

    public void setDisplayNameValueItem(NxgValueItem displayNameValueItem) {
        this.displayNameValueItem = displayNameValueItem;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public CalbedorDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(CalbedorDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    /**
     * A component controlled by the display.
     */
    public class FacilityComponent {
        /**
         * FacilityComponent is an inner (non-static) class, so in Java each instance is tied to an
         * enclosing FacilityDisplay. componentId is a String, while componentNumber is a separate
         * int.
         */
        private String componentId;
        /**
         * Reads as 0 when absent, like the display's own int fields.
         */
        private int componentNumber;
        /**
         * displayName, standardName and defaultName are stored side by side, with no fallback
         * between them here. Choosing which one to show is left to the caller.
         */
        private String displayName;
        private String standardName;
        private String defaultName;
        private String displayCategory;
        private String type;

        public String getComponentId() {
            return componentId;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public int getComponentNumber() {
            return componentNumber;
        }

        public void setComponentNumber(int componentNumber) {
            this.componentNumber = componentNumber;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getDisplayCategory() {
            return displayCategory;
        }

        public void setDisplayCategory(String displayCategory) {
            this.displayCategory = displayCategory;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
