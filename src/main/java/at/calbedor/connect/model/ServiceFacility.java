/*
 * Builds an AbstractFacility from a wide constructor, copies its id, title, contact, states and
 * address into inherited fields, and always flags it as a service facility.
 */
package at.calbedor.connect.model;

public class ServiceFacility extends AbstractFacility {

    /**
     * The keys and the state indexes below number the same names in different orders: ERROR is 2
     * as a key but 0 as an index, and READY is 0 versus 3. The two sets cannot be swapped.
     */
    public static final int KEY_ERROR = 2;
    public static final int KEY_WARNING = 1;
    public static final int KEY_READY = 0;
    public static final int KEY_OFFLINE = 3;
    public static final int KEY_INACTIVE = 4;

    public static final int STATE_INDEX_READY = 3;
    public static final int STATE_INDEX_WARNING = 1;
    public static final int STATE_INDEX_OFFLINE = 2;
    public static final int STATE_INDEX_ERROR = 0;
    public static final int STATE_INDEX_UNSUPPORTED = 4;


    public ServiceFacility(int facilityId, String touchId, String title, Contact contact, String addedOn, boolean isAdmin, boolean isLuxtronic, boolean isHygienic, FacilityState facilityState, BoilerState boilerState, Address address, String errorMessage) {
        // Only the values that AbstractFacility has fields for are kept; the title is the shown
        // name, which AbstractFacility holds as description.
        this.id = facilityId;
        this.description = title;
        this.contact = contact;
        this.facilityState = facilityState;
        this.boilerState = boilerState;
        this.address = address;
        // This is set here rather than taken from an argument, so every ServiceFacility reports
        // itself as a service facility.
        this.isServiceFacility = true;
    }

}
