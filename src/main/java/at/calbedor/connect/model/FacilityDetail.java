/*
 * Holds the detail record of one facility: a long data age, equipment number, product type,
 * version strings, a Fahrenheit flag, several timestamp strings, a list of Component entries and a
 * list of label/value rows. Gson's SerializedName annotations read the JSON keys userMenus and
 * listView into components and furtherInfo. The setters for the fields declared first return this
 * for chaining. The setters for lastSignalAt, facilityStructureSince, connectedSince, xmlVersion
 * and furtherInfo return void.
 */
package at.calbedor.connect.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FacilityDetail {
    private long dataAge;
    private String equipmentNumber;
    /**
     * Gson fills this from the JSON key userMenus. Renaming the Java field leaves parsing
     * unchanged, while editing the annotation value changes which key is read.
     */
    @SerializedName("userMenus")
    private List<Component> components;
    private String productType;
    private String touchVersion;
    private String kernModulVersion;
    private boolean fahrenheit;
    /**
     * Read from the JSON key listView. Unlike components, this list can stay null, because
     * getFurtherInfo creates no list.
     */
    @SerializedName("listView")
    private List<FacilityDetailListView> furtherInfo;
    private String lastSignalAt;
    private String facilityStructureSince;
    private String connectedSince;
    private String xmlVersion;

    public String getLastSignalAt() {
        return lastSignalAt;
    }

    /**
     * This setter and the other void setters end a call chain rather than continue it.
     */
    public void setLastSignalAt(String lastSignalAt) {
        this.lastSignalAt = lastSignalAt;
    }

    public String getFacilityStructureSince() {
        return facilityStructureSince;
    }

    public void setFacilityStructureSince(String facilityStructureSince) {
        this.facilityStructureSince = facilityStructureSince;
    }

    public String getConnectedSince() {
        return connectedSince;
    }

    public void setConnectedSince(String connectedSince) {
        this.connectedSince = connectedSince;
    }

    public String getXmlVersion() {
        return xmlVersion;
    }

    public void setXmlVersion(String xmlVersion) {
        this.xmlVersion = xmlVersion;
    }

    /**
     * On the first call with no list set, this creates and stores an empty list, so it never
     * returns null and items added to the returned list stay in this object. Example: after
     * setComponents(null), getComponents() makes a new empty list, and later calls return that
     * same list.
     */
    public List<Component> getComponents() {
        if (components == null) {
            components = new ArrayList<>();
        }
        return components;
    }

    public FacilityDetail setComponents(List<Component> components) {
        this.components = components;
        return this;
    }

    public String getProductType() {
        return productType;
    }

    public FacilityDetail setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public FacilityDetail setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
        return this;
    }

    public String getTouchVersion() {
        return touchVersion;
    }

    public FacilityDetail setTouchVersion(String touchVersion) {
        this.touchVersion = touchVersion;
        return this;
    }

    public String getKernModulVersion() {
        return kernModulVersion;
    }

    public FacilityDetail setKernModulVersion(String kernModulVersion) {
        this.kernModulVersion = kernModulVersion;
        return this;
    }

    public long getDataAge() {
        return dataAge;
    }

    public FacilityDetail setDataAge(long dataAge) {
        this.dataAge = dataAge;
        return this;
    }

    public boolean isFahrenheit() {
        return fahrenheit;
    }

    public FacilityDetail setFahrenheit(boolean fahrenheit) {
        this.fahrenheit = fahrenheit;
        return this;
    }

    public List<FacilityDetailListView> getFurtherInfo() {
        return furtherInfo;
    }

    public void setFurtherInfo(List<FacilityDetailListView> furtherInfo) {
        this.furtherInfo = furtherInfo;
    }

    /**
     * This is a non-static inner class, so each row keeps a reference to its enclosing
     * FacilityDetail and is built outside as detail.new FacilityDetailListView(). Its protected
     * fields can be reached directly from this package and from subclasses.
     */
    public class FacilityDetailListView {
        protected String labelText;
        protected int paramId;
        protected String unitLabel;
        protected String valueText;

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public int getParamId() {
            return paramId;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public String getUnitLabel() {
            return unitLabel;
        }

        public void setUnitLabel(String unitLabel) {
            this.unitLabel = unitLabel;
        }

        public String getValueText() {
            return valueText;
        }

        public void setValueText(String valueText) {
            this.valueText = valueText;
        }
    }
}
