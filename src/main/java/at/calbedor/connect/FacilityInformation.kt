/*
 * Immutable value holding a facility's id, names, postal location, country code and generation
 * type; as a data class, equality and copy cover all seven fields.
 */
package at.calbedor.connect

import at.calbedor.connect.model.FacilityDisplay

data class FacilityInformation(val facilityId : Int,
                               val facilityName : String,
                               val facilityIdName : String,
                               val facilityZip: String,
                               val facilityPlace: String,
                               val facilityCountryCode: String,
                               val facilityGeneration: FacilityDisplay.GenerationType)
