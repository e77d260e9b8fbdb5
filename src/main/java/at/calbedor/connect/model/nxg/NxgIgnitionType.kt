package at.calbedor.connect.model.nxg

enum class NxgIgnitionType(value: Int) {
	/**
	 * Keep this order: valueOf matches by ordinal, which equals these numbers only here.
	 */
	Once(0),
	Daily(1),
	Immediately(2),
	ExternalInput(3),
	AfterHydraulicRequest(4),
	AfterHydraulicTemperature(5);

	companion object {
		// Looks up the entry by its ordinal position
		fun valueOf(value: Int?): NxgIgnitionType? {
			return entries.firstOrNull { it.ordinal == value }
		}
	}
}
