/*
 * Holds facility data; the status getters look up fixed keys in the nested connection value map
 * and return null if any link in that chain is missing.
 */
package at.calbedor.connect.model.nxg

import java.time.Instant
import java.time.ZonedDateTime

data class NxgFacilityInfo(
	val errorItems: List<NxgErrorItem>? = null,
	val valueItems: Map<String, NxgValueItem>? = null,
	val connectionInfo: ConnectionInfo? = null
) {
	fun getFacilityStatus(): String? {
		return connectionInfo?.valueItems?.get("facilityStatus")?.value?.toString()
	}

	fun getConnectionStatus(): String? {
		return connectionInfo?.valueItems?.get("connectionStatus")?.value?.toString()
	}

	/**
	 * Returns milliseconds since lastUpdate, or 0 if that value is absent or is not a
	 * ZonedDateTime, since the failed cast is caught.
	 */
	fun getDataAge(): Long {
		val lastUpdate = connectionInfo?.valueItems?.get("lastUpdate")?.value
		return try {
			if (lastUpdate != null) {
				val updateTime = lastUpdate as ZonedDateTime
				val now = Instant.now().toEpochMilli()
				now - updateTime.toInstant().toEpochMilli()
			} else {
				0L
			}
		} catch (e: Exception) {
			0L
		}
	}
	
	data class ConnectionInfo(
		val valueItems: Map<String, NxgValueItem>? = null
	)
}
