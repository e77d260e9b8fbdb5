/*
 * Wraps a replaceable reference to a list of point arrays.
 */
package at.calbedor.connect.model.nxg

data class NxgPointArrayValue(
	var points: List<NxgPointArray>
)
