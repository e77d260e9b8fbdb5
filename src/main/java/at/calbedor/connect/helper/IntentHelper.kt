/*
 * Rebuilds a FacilityInformation from the extras an Intent carries, as an extension for Kotlin
 * callers and as the static facilityInformationOf for Java. A missing id becomes 0 and missing
 * string extras become empty strings, but the generation extra must be present.
 */
package at.calbedor.connect.helper

import android.content.Intent
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.model.FacilityDisplay

fun Intent.getFacilityInformation(): FacilityInformation {
        val id = getIntExtra("facilityId", 0)
        val name = getStringExtra("facilityName") ?: ""
        val zip = getStringExtra("facilityZip") ?: ""
        val place = getStringExtra("facilityPlace") ?: ""
        val countryCode = getStringExtra("facilityCountryCode") ?: ""
        val idName = getStringExtra("PARAM_FACILITY_ID_NAME") ?: ""
        // The cast to the non-null GenerationType throws if this extra is absent or holds another
        // type, so every sender must put a FacilityDisplay.GenerationType under this key.
        val generationType = getSerializableExtra("facilityGeneration") as FacilityDisplay.GenerationType

        // The arguments are passed by position, so idName goes third, ahead of zip, place and
        // countryCode.
        return FacilityInformation(id, name, idName, zip, place, countryCode, generationType)
    }

@JvmName("facilityInformationOf")
fun getFacilityInformation(intent: Intent): FacilityInformation = intent.getFacilityInformation()
