/*
 * Holds facility data mapped from JSON with Gson and turns its raw status fields into display
 * values. When Gson honours Expose, marked fields take part in the mapping, and those with
 * serialize set to false are read but never written out. getLockStatus and getLockReason turn raw
 * strings into enums by constant name. getFacilityStateIndex combines the mqtt flag, the lock
 * status and the numeric key inside the nested FacilityState into one STATE_INDEX value. Contact,
 * FacilityState and BoilerState model the JSON sub-objects.
 */
package at.calbedor.connect.model;

import android.content.Context;

import at.calbedor.connect.model.FacilityDisplay.GenerationType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public abstract class AbstractFacility {


    /**
     * Display indexes returned by getFacilityStateIndex. Their numbering differs from the KEY
     * codes below, so the two sets are not interchangeable: KEY_ERROR is 2 but STATE_INDEX_ERROR
     * is 0.
     */
    public static final int STATE_INDEX_OFFLINE = 3;
    public static final int STATE_INDEX_READY = 2;
    public static final int STATE_INDEX_UNSUPPORTED = 5;
    public static final int STATE_INDEX_LOCKED = 4;
    public static final int STATE_INDEX_ERROR = 0;
    public static final int STATE_INDEX_WARNING = 1;

    /**
     * getLockReason resolves this with valueOf, which matches the constant name and ignores the
     * value string.
     */
    public enum LockType {
        BOESCH_LICENSE_MISSING("BOESCH_LICENSE_MISSING"),
        NONE("");
        private String value;
        LockType(String value) {
            this.value = value;
        }
    }

    /**
     * getLockStatus resolves the raw status by constant name; NONE stands for a null status.
     */
    public enum LockStatus {
        LOCKED("LOCKED"),
        LEGACY("LEGACY"),
        NONE("");
        private String value;

        LockStatus(String value) {
            this.value = value;
        }
    }

    /**
     * Numeric codes expected in FacilityState.valueKey. getFacilityStateIndex parses the key and
     * maps each code to a STATE_INDEX constant.
     */
    public static final int KEY_READY = 0;
    public static final int KEY_WARNING = 1;
    public static final int KEY_ERROR = 2;
    public static final int KEY_OFFLINE = 3;
    public static final int KEY_INACTIVE = 4;


    @Expose
    protected int id;

    @Expose
    protected String name;

    @Expose
    protected String description;

    /**
     * Stored as an enum; setFacilityGeneration converts the incoming string through
     * GenerationType.StringToEnum.
     */
    @Expose
    protected GenerationType facilityGeneration;

    @Expose
    protected Contact contact;

    @Expose
    protected String relation;

    @Expose
    protected boolean receiveError;

    @Expose
    protected boolean inherited;

    /**
     * Mapped to the JSON key address, but it has no Expose mark, so whether Gson fills it depends
     * on whether Expose filtering is switched on.
     */
    @SerializedName("address")
    protected Address address;

    @Expose
    protected FacilityState facilityState;

    /**
     * When false, getFacilityStateIndex reports STATE_INDEX_UNSUPPORTED before any lock or state
     * check.
     */
    @Expose
    protected boolean mqtt;

    /**
     * Raw lock status string; getLockStatus converts it.
     */
    @Expose
    protected String status;

    /**
     * No getter here exposes this value, and its type is protected.
     */
    @Expose
    protected BoilerState boilerState;

    /**
     * Raw lock reason string; getLockReason converts it and getLockType returns it untouched.
     */
    @Expose
    protected String lockType;

    /**
     * Read from JSON but left out when serializing, as long as Gson honours Expose.
     */
    @Expose (serialize = false)
    protected boolean isServiceFacility;

    @Expose
    protected String touchVersion;

    /**
     * Package-private and, like isServiceFacility, never written out during serialization.
     */
    @Expose (serialize = false)
    FacilityDetail facilityDetail;

    public int getId() {
        return id;
    }

    /**
     * Most setters return this so a facility can be built in one chained expression;
     * setServiceFacility, setTouchVersion and setFacilityDetail return nothing.
     */
    public AbstractFacility setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AbstractFacility setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public AbstractFacility setDescription(String description) {
        this.description = description;
        return this;
    }

    public GenerationType getFacilityGeneration() {
        return facilityGeneration;
    }

    /**
     * Takes a string but stores the converted enum, so getFacilityGeneration does not return the
     * value passed in.
     */
    public AbstractFacility setFacilityGeneration(String facilityGeneration) {
        this.facilityGeneration = GenerationType.StringToEnum(facilityGeneration);
        return this;
    }

    public Contact getContact() {
        return contact;
    }

    public AbstractFacility setContact(Contact contact) {
        this.contact = contact;
        return this;
    }

    public String getRelation() {
        return relation;
    }

    public AbstractFacility setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public boolean isReceiveError() {
        return receiveError;
    }

    public AbstractFacility setReceiveError(boolean receiveError) {
        this.receiveError = receiveError;
        return this;
    }

    public boolean isInherited() {
        return inherited;
    }

    public AbstractFacility setInherited(boolean inherited) {
        this.inherited = inherited;
        return this;
    }

    public Address getFacilityAddress() { return address;
    }

    public AbstractFacility setFacilityAddress(Address address) {
        this.address = address;
        return this;
    }

    /**
     * Typed as Object, so callers must cast to FacilityState to read its key or text.
     */
    public Object getFacilityState() {
        return facilityState;
    }

    public AbstractFacility setFacilityState(FacilityState facilityState) {
        this.facilityState = facilityState;
        return this;
    }

    public boolean isMqtt() {
        return mqtt;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for any status that is not exactly a constant
     * name, such as lowercase locked. Only null maps to NONE.
     */
    public LockStatus getLockStatus() {
        if (status != null) {
            return LockStatus.valueOf(status);
        } else {
            return LockStatus.NONE;
        }
    }

    /**
     * As in getLockStatus, an unrecognised lockType throws and only null yields NONE.
     */
    public LockType getLockReason() {
        if (lockType != null) {
            return LockType.valueOf(lockType);
        } else {
            return LockType.NONE;
        }
    }

    public String getLockType() {
        return lockType;
    }

    /**
     * True for GEN_NXG or GEN_SPS; any other generation, including null, gives false.
     */
    public boolean isNgxFacility() {
        return facilityGeneration == GenerationType.GEN_NXG || facilityGeneration == GenerationType.GEN_SPS;
    }

    public AbstractFacility setMqtt(boolean mqtt) {
        this.mqtt = mqtt;
        return this;
    }

    /**
     * Checks in priority order: no mqtt means unsupported, then a LOCKED status means locked, then
     * the state key decides, and a missing state counts as offline. Example: mqtt true, status
     * null and valueKey 1 give STATE_INDEX_WARNING, which is 1. The context argument is not read.
     */
    public int getFacilityStateIndex(Context context){
        if(!mqtt){
            return STATE_INDEX_UNSUPPORTED;
        }else if (getLockStatus() == LockStatus.LOCKED) {
          return STATE_INDEX_LOCKED;
        } else{
            if (facilityState != null) {
                String state = facilityState.getValueText();
                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // valueKey, for example a state that has text but no key.
                Integer key = Integer.parseInt(facilityState.getValueKey());
                if (key == KEY_READY) {
                  return STATE_INDEX_READY;
                } else if (key == KEY_WARNING) {
                  return STATE_INDEX_WARNING;
                } else if (key == KEY_ERROR) {
                  return STATE_INDEX_ERROR;
                } else if (key == KEY_OFFLINE) {
                  return STATE_INDEX_OFFLINE;
                } else {
                  // Any key outside 0 to 3, including KEY_INACTIVE (4), is shown as offline.
                  return STATE_INDEX_OFFLINE;
                }
            }
            // Reached only when facilityState is null.
            return STATE_INDEX_OFFLINE;
        }
    }


    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * AbstractFacility instance.
     */
    public class Contact {

        @Expose
        protected int id;

        @Expose
        protected String contactType;

        @Expose
        protected String firstName;

        @Expose
        protected String middleName;

        @Expose
        protected String lastName;

        @Expose
        protected String saluation;

        @Expose
        protected String title;

        @Expose
        protected String customerNr;

        @Expose
        protected int facilityCount;

        @SerializedName("address")
        protected Address address;

        public Contact() {
        }

        public int getId() {
            return id;
        }

        /**
         * Every Contact setter returns the contact, which allows chained calls.
         */
        public Contact setId(int id) {
            this.id = id;
            return this;
        }

        public String getContactType() {
            return contactType;
        }

        public Contact setContactType(String contactType) {
            this.contactType = contactType;
            return this;
        }

        public String getFirstName() {
            return firstName;
        }

        public Contact setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public String getMiddleName() {
            return middleName;
        }

        public Contact setMiddleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        public String getLastName() {
            return lastName;
        }

        public Contact setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public String getSaluation() {
            return saluation;
        }

        public Contact setSaluation(String saluation) {
            this.saluation = saluation;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Contact setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getCustomerNr() {
            return customerNr;
        }

        public Contact setCustomerNr(String customerNr) {
            this.customerNr = customerNr;
            return this;
        }

        public int getFacilityCount() {
            return facilityCount;
        }

        public Contact setFacilityCount(int facilityCount) {
            this.facilityCount = facilityCount;
            return this;
        }

        public Address getAddress() {
            return address;
        }

        public Contact setAddress(Address address) {
            this.address = address;
            return this;
        }
    }

    /**
     * Static nested, unlike Contact and BoilerState, so it can be created without a facility. Its
     * valueKey carries the numeric code that getFacilityStateIndex parses.
     */
    public static class FacilityState {

        @Expose
        protected String valueText;

        /**
         * LinkedHashMap keeps insertion order, so iteration follows the order in which the pairs
         * were added, including when Gson fills it from JSON.
         */
        @Expose
        protected LinkedHashMap<String, String> stringListKeyValues;

        @Expose
        protected String labelText;

        @Expose
        protected String menuType;

        @Expose
        protected String paramId;

        @Expose
        protected String minValueText;

        @Expose
        protected String maxValueText;

        @Expose
        protected String stepWidth;

        @Expose
        protected String parameterType;

        /**
         * Must hold a decimal integer string by the time getFacilityStateIndex runs, because it is
         * parsed without a guard.
         */
        @Expose
        protected String valueKey;

        public FacilityState() {
        }

        public String getValueText() {
            return valueText;
        }

        public FacilityState setValueText(String valueText) {
            this.valueText = valueText;
            return this;
        }

        public LinkedHashMap<String, String> getStringListKeyValues() {
            return stringListKeyValues;
        }

        public FacilityState setStringListKeyValues(LinkedHashMap<String, String> stringListKeyValues) {
            this.stringListKeyValues = stringListKeyValues;
            return this;
        }

        public String getValueKey() {
            return valueKey;
        }

        public FacilityState setValueKey(String valueKey) {
            this.valueKey = valueKey;
            return this;
        }

        public String getLabelText() {
            return labelText;
        }

        /**
         * Unlike the three setters above, this one and those below return nothing and cannot be
         * chained.
         */
        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public String getMenuType() {
            return menuType;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public String getMinValueText() {
            return minValueText;
        }

        public void setMinValueText(String minValueText) {
            this.minValueText = minValueText;
        }

        public String getMaxValueText() {
            return maxValueText;
        }

        public void setMaxValueText(String maxValueText) {
            this.maxValueText = maxValueText;
        }

        public String getStepWidth() {
            return stepWidth;
        }

        public void setStepWidth(String stepWidth) {
            this.stepWidth = stepWidth;
        }

        public String getParameterType() {
            return parameterType;
        }

        public void setParameterType(String parameterType) {
            this.parameterType = parameterType;
        }
    }

    /**
     * Same parameter fields as FacilityState plus a month. Being protected and non-static, it can
     * only be named in this package and in subclasses, and new instances need an enclosing
     * facility.
     */
    protected class BoilerState {

        @Expose
        protected String valueText;

        @Expose
        protected LinkedHashMap<String, String> stringListKeyValues;

        @Expose
        protected String labelText;

        @Expose
        protected String menuType;

        @Expose
        protected String paramId;

        @Expose
        protected String minValueText;

        @Expose
        protected String maxValueText;

        @Expose
        protected String stepWidth;

        @Expose
        protected String parameterType;

        @Expose
        protected String valueKey;

        /**
         * Stays 0 if the JSON has no month, the default for an unset int.
         */
        @Expose
        protected int month;

        public BoilerState() {
        }

        public String getValueText() {
            return valueText;
        }

        public BoilerState setValueText(String valueText) {
            this.valueText = valueText;
            return this;
        }

        public LinkedHashMap<String, String> getStringListKeyValues() {
            return stringListKeyValues;
        }

        public BoilerState setStringListKeyValues(LinkedHashMap<String, String> stringListKeyValues) {
            this.stringListKeyValues = stringListKeyValues;
            return this;
        }

        public String getValueKey() {
            return valueKey;
        }

        public BoilerState setValueKey(String valueKey) {
            this.valueKey = valueKey;
            return this;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public String getMenuType() {
            return menuType;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public String getParamId() {
            return paramId;
        }

        public void setParamId(String paramId) {
            this.paramId = paramId;
        }

        public String getMinValueText() {
            return minValueText;
        }

        public void setMinValueText(String minValueText) {
            this.minValueText = minValueText;
        }

        public String getMaxValueText() {
            return maxValueText;
        }

        public void setMaxValueText(String maxValueText) {
            this.maxValueText = maxValueText;
        }

        public String getStepWidth() {
            return stepWidth;
        }

        public void setStepWidth(String stepWidth) {
            this.stepWidth = stepWidth;
        }

        public String getParameterType() {
            return parameterType;
        }

        public void setParameterType(String parameterType) {
            this.parameterType = parameterType;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }

    /**
     * Read from JSON but excluded when serializing under its Expose setting; setServiceFacility
     * changes it only locally.
     */
    public boolean isServiceFacility() {
        return isServiceFacility;
    }

    public void setServiceFacility(boolean serviceFacility) {
        isServiceFacility = serviceFacility;
    }

    public String getTouchVersion() {
        return touchVersion;
    }

    public void setTouchVersion(String touchVersion) {
        this.touchVersion = touchVersion;
    }

    public FacilityDetail getFacilityDetail() {
        return facilityDetail;
    }

    /**
     * Plain assignment; nothing else in this class reads the detail.
     */
    public void setFacilityDetail(FacilityDetail facilityDetail) {
        this.facilityDetail = facilityDetail;
    }
}
