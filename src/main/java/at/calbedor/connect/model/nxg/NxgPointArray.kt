package at.calbedor.connect.model.nxg

/**
 * One point of a curve (e.g. the heating curve: x outside temperature, y flow temperature).
 */
data class NxgPointArray(
	var x: Double,
	var y: Double
)
