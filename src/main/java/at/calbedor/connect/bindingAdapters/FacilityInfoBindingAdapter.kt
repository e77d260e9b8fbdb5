/*
 * Binding adapters that turn a facility's connection status, facility status and data age into
 * icons and text. Statuses arrive as strings and are parsed with the enum's valueOf. An unknown
 * name throws, and each adapter catches that and shows its neutral state. For the facility icon,
 * the connection state is checked first and can hide the facility status.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.ConnectionStatus
import at.calbedor.connect.model.nxg.FacilityStatus

/**
 * Lengths of a day, an hour and a minute in milliseconds, used to split dataAge into whole units.
 */
private const val ONE_DAY = 86400000L
private const val ONE_HOUR = 3600000L
private const val ONE_MINUTE = 60000L

@BindingAdapter("connectionStatus")
fun ImageView.bindConnectionStatus(connectionStatus: String?) {
	try {
		// A null status gives null and lands in else. An unknown name makes valueOf throw and
		// lands in catch. Both cases show the inactive icon.
		when (connectionStatus?.let { ConnectionStatus.valueOf(it) }) {
			ConnectionStatus.CONNECTED -> setImageResource(R.drawable.ic_lan_connect)
			ConnectionStatus.GRACEFULLY_DISCONNECTED -> setImageResource(R.drawable.ic_lan_inactive)
			ConnectionStatus.UNGRACEFULLY_DISCONNECTED -> setImageResource(R.drawable.ic_lan_offline)
			ConnectionStatus.CONNECTION_ERROR -> setImageResource(R.drawable.ic_lan_offline)
			ConnectionStatus.CONNECTING -> setImageResource(R.drawable.ic_connecting)
			ConnectionStatus.NO_CONNECTION -> setImageResource(R.drawable.ic_lan_offline)
			else -> setImageResource(R.drawable.ic_lan_inactive)
		}
	} catch (e: Exception) {
		setImageResource(R.drawable.ic_lan_inactive)
	}
}

@BindingAdapter("connectionStatus")
fun TextView.bindConnectionStatus(connectionStatus: String?) {
	try {
		// Same mapping as the icon adapter; NO_CONNECTION and CONNECTION_ERROR share one text.
		when (connectionStatus?.let { ConnectionStatus.valueOf(it) }) {
			ConnectionStatus.CONNECTED -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_ONLINE)
			ConnectionStatus.GRACEFULLY_DISCONNECTED -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_GRACEFULLY_DISCONNECTED)
			ConnectionStatus.UNGRACEFULLY_DISCONNECTED -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_OFFLINE)
			ConnectionStatus.CONNECTION_ERROR -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_CONNECTION_ERROR)
			ConnectionStatus.CONNECTING -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_CONNECTING)
			ConnectionStatus.NO_CONNECTION -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_CONNECTION_ERROR)
			else -> setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_UNDEFINED)
		}
	} catch (e: Exception) {
		setText(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_UNDEFINED)
	}
}

@BindingAdapter(value = [("facilityStatus"), ("connectionStatus")], requireAll = true)
fun ImageView.bindFacilityStatus(facilityStatus: String?, connectionStatus: String?) {
	try {
		val ownConnectionStatus = connectionStatus?.let { ConnectionStatus.valueOf(it) }
		// The listed states always show the offline icon. Only for null, CONNECTED or a state not
		// listed here is facilityStatus consulted.
		if (ownConnectionStatus == ConnectionStatus.GRACEFULLY_DISCONNECTED
			|| ownConnectionStatus == ConnectionStatus.UNGRACEFULLY_DISCONNECTED
			|| ownConnectionStatus == ConnectionStatus.CONNECTION_ERROR
			|| ownConnectionStatus == ConnectionStatus.NO_CONNECTION
			|| ownConnectionStatus == ConnectionStatus.CONNECTING
		) {
			setImageResource(R.drawable.ic_state_offline)
		} else {
			// A null or unrecognised facility status also shows the offline icon.
			when (facilityStatus?.let { FacilityStatus.valueOf(it) }) {
				FacilityStatus.INFO -> setImageResource(R.drawable.ic_state_info_blue_nxg)
				FacilityStatus.OK -> setImageResource(R.drawable.ic_state_ready_nxg)
				FacilityStatus.ERROR -> setImageResource(R.drawable.ic_state_error_nxg)
				FacilityStatus.WARNING -> setImageResource(R.drawable.ic_state_warning_nxg)
				FacilityStatus.ALARM -> setImageResource(R.drawable.ic_state_alarm_nxg)
				else -> setImageResource(R.drawable.ic_state_offline)
			}
		}
	} catch (e: Exception) {
		setImageResource(R.drawable.ic_state_offline)
	}
}

@BindingAdapter("dataAge")
fun TextView.bindFacilityDataAge(dataAge: Long) {
	// Branches test the largest unit first, with strict comparisons. A value exactly on a boundary
	// drops to the smaller unit: 3600000 is not above ONE_HOUR, so it shows as 60 minutes.
	when {
		// Zero shows the no-refresh text instead of an age.
		dataAge == 0L -> text = resources.getString(R.string.FACILITY___DATA_NO_REFRESH)
		dataAge > ONE_DAY -> {
			// Example: 90061000 gives 1 day; the remainder 3661000 gives 1 hour; the remaining
			// 61000 gives 1 minute. Leftover seconds are dropped.
			val days = dataAge / ONE_DAY
			val hours = (dataAge % ONE_DAY) / ONE_HOUR
			val minutes = ((dataAge % ONE_DAY) % ONE_HOUR) / ONE_MINUTE
			text = resources.getString(R.string.FACILITY___DATA_OFFLINE_DAYS, days.toString(), hours.toString(), minutes.toString())
		}
		dataAge > ONE_HOUR -> {
			val hours = dataAge / ONE_HOUR
			val minutes = (dataAge % ONE_HOUR) / ONE_MINUTE
			text = resources.getString(R.string.FACILITY___DATA_OFFLINE_HOURS, hours.toString(), minutes.toString())
		}
		// Anything up to and including one minute, negative values included, falls through to the
		// up-to-date text.
		dataAge > ONE_MINUTE -> {
			val minutes = dataAge / ONE_MINUTE
			text = resources.getString(R.string.FACILITY___DATA_OFFLINE_MINS, minutes.toString())
		}
		else -> setText(R.string.FACILITY___DATA_UPTODATE)
	}
}
