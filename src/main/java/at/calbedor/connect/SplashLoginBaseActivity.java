/*
 * Shared base for the splash and login screens, which loads facility data and decides where to go
 * next. It holds a facility list that subclasses fill through setmFacilities, and
 * fetchFacilityDetails later attaches a detail object to the matching entry.
 * handleEmptyFacilityList fetches the list and opens onboarding when it is empty, or the facility
 * list screen otherwise, in phone or tablet form, then finishes. List errors and rejected
 * credentials go to the subclass through the two abstract hooks.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.text.TextUtils;

import at.calbedor.connect.extensions.ActivityExtensionsKt;
import at.calbedor.connect.model.AbstractFacility;
import at.calbedor.connect.model.FacilityDetail;
import at.calbedor.connect.services.interfaces.FacilityDetailService;
import at.calbedor.connect.services.interfaces.FacilityListService;
import at.calbedor.connect.tablet.FacilityListTabActivity;
import at.calbedor.connect.tablet.OnboardingPageTabActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public abstract class SplashLoginBaseActivity extends BaseActivity {

    /**
     * Starts empty and is replaced as a whole by setmFacilities. The detail callback searches
     * whichever list is current when it runs.
     */
    private List<AbstractFacility> mFacilities = new ArrayList<>();
    private final Lazy<FacilityDetailService> facilityDetailServiceLazy = KoinJavaComponent.inject(FacilityDetailService.class);
    private final Lazy<FacilityListService> facilityListServiceLazy = KoinJavaComponent.inject(FacilityListService.class);

    /**
     * The field is private and is never reassigned, so it stays false and handleEmptyFacilityList
     * passes true as its negation.
     */
    private boolean serviceFacilityList = false;


    public Lazy<FacilityListService> getFacilityListServiceLazy() {
        return facilityListServiceLazy;
    }

    public boolean isServiceFacilityList() {
        return serviceFacilityList;
    }

    protected List<AbstractFacility> getmFacilities() {
        return mFacilities;
    }

    protected void setmFacilities(List<AbstractFacility> mFacilities) {
        this.mFacilities = mFacilities;
    }

    public void fetchFacilityDetails(final int facilityId) {
        facilityDetailServiceLazy.getValue().fetchFacilityDetail(facilityId, new FacilityDetailService.FacilityDetailCallback() {
            @Override
            public void onFacilityDetailFetched(FacilityDetail facilityDetail) {
                // Only the first facility with a matching id receives the detail. If none matches,
                // the result is discarded. Detail errors and connection errors leave the list
                // unchanged.
                Iterator<AbstractFacility> it = mFacilities.iterator();
                while (it.hasNext()) {
                    AbstractFacility element = it.next();
                    if (element.getId() == facilityId) {
                        element.setFacilityDetail(facilityDetail);
                        break;
                    }
                }
            }

            @Override
            public void onFacilityDetailError(String error) {

            }

            @Override
            public void onInvalidCredentials() {
                ActivityExtensionsKt.startLoginActivity(SplashLoginBaseActivity.this);
            }

            @Override
            public void onConnectionError() {

            }
        });
    }

    /**
     * Returns the contact's last name followed by " / " and the description when both are
     * non-empty, otherwise the description alone. For example, last name "Berg" and description
     * "Pool" give "Berg / Pool", and an empty last name gives "Pool".
     */
    protected String getFacilityName(AbstractFacility facility) {
        String facilityName;
        if (facility.getContact() != null) {
            facilityName = facility.getContact().getLastName();
            if (!TextUtils.isEmpty(facilityName)) {
                if (!TextUtils.isEmpty(facility.getDescription())) {
                    facilityName += " / " + facility.getDescription();
                }
            } else {
                facilityName = facility.getDescription();
            }
        } else {
            facilityName = facility.getDescription();
        }
        return facilityName;
    }

    protected void handleEmptyFacilityList() {
        facilityListServiceLazy.getValue().fetchFacilities(new FacilityListService.FacilityListCallback() {
            @Override
            public void onFacilityListFetched(List<AbstractFacility> list) {
                Intent intent;
                // An empty list means no facilities yet, so the user goes to onboarding instead of
                // the list.
                if (list.size() == 0) {
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        intent = new Intent(SplashLoginBaseActivity.this, OnboardingPageActivity.class);
                    } else {
                        intent = new Intent(SplashLoginBaseActivity.this, OnboardingPageTabActivity.class);
                    }
                    startActivity(intent);
                } else {
                    if (!getResources().getBoolean(R.bool.isTablet)) {
                        intent = new Intent(SplashLoginBaseActivity.this, FacilityListActivity.class);
                    } else {
                        intent = new Intent(SplashLoginBaseActivity.this, FacilityListTabActivity.class);
                    }

                    intent.putExtra("service_anlagen", true);
                    // CLEAR_TOP closes any activities above an existing instance of the target
                    // screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                }
                // This screen finishes once either branch has started its next screen.
                finish();
            }

            @Override
            public void onFacilityListError(String error) {
                handleOnFacilityListError(error);
            }

            @Override
            public void onInvalidCredentials() {
                handleOnInvalidCredentials();
            }
        }, 	!isServiceFacilityList(), true);
    }

    protected abstract void handleOnFacilityListError(String error);

    protected abstract void handleOnInvalidCredentials();
}
