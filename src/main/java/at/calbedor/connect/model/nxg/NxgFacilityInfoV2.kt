/*
 * Lists named info views, each with display text and value items.
 */
package at.calbedor.connect.model.nxg

data class NxgFacilityInfoV2(
	val infoView: List<InfoView>?
) {
	data class InfoView(
		val name: String,
		val displayText: String,
		val valueItems: List<NxgValueItem>
	)
}
