/*
 * Keeps the facility and facility detail currently in use in memory, through one lazily created
 * shared instance. Callers store a value with a setter and read it back later with the matching
 * getter, and nothing is written to preferences.
 */
package at.calbedor.connect.prefs;

import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.FacilityDetail;

public class DataManager {

    private static DataManager INSTANCE = null;
    private final String TAG = DataManager.class.getSimpleName();

    private FacilityDetail currentDetail;
    private AbstractFacility currentFacility;

    public DataManager() {

    }

    /**
     * Creates the shared instance on first call; a getter called before its setter returns null.
     */
    public static DataManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataManager();
        }
        return INSTANCE;
    }

    public void setCurrentFacilityDetail(FacilityDetail facilityDetail) {
        currentDetail = facilityDetail;
    }

    public FacilityDetail getCurrentFacilityDetail() {
        return currentDetail;
    }

    public void setCurrentFacility(AbstractFacility currentFacility) {
        this.currentFacility = currentFacility;
    }

    public AbstractFacility getCurrentFacility() {
        return currentFacility;
    }

}
