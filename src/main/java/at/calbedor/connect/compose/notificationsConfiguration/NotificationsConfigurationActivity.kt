/*
 * Lets the user switch a parameter's notification threshold on or off, set a whole-number value
 * and a message, and save them through NotificationChannelsViewModel. The activity turns intent
 * extras into a ParamNotificationConfig and passes it, with ids and labels, to the composable
 * screen. The screen keeps the switch, value and message in remembered state. The two field
 * composables write user edits back into the shared MutableState holders, and the Save button
 * builds a new config from them and passes it, with a finish callback, to the view model.
 */
package at.calbedor.connect.compose.notificationsConfiguration

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.calbedor.connect.R
import at.calbedor.connect.compose.notificationChannels.viewModel.NotificationChannelsViewModel
import at.calbedor.connect.model.ParamNotificationConfig
import at.calbedor.connect.model.ParamNotificationConfigItem
import at.calbedor.connect.model.isActive
import at.calbedor.connect.ui.theme.colorGrayBackground

import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Notification threshold of one parameter, opened by BaseComponentFragment with the extras
 * facilityId, paramId, op, val, text, unit and temperatureText. Only an existing config carries op;
 * without one the screen starts switched off. A successful save closes the screen.
 */
open class NotificationsConfigurationScreen : AppCompatActivity() {

    /**
     * Resolved lazily by Koin when first read, which happens inside the setContent lambda below.
     */
    private val viewModel: NotificationChannelsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val op = intent.getStringExtra("op")
        // A missing extra gives null, so the value field starts with no value.
        val value = intent.getSerializableExtra("val") as Double?
        val text = intent.getStringExtra("text")
        // The item list holds one element when op is present and is null otherwise, so the get(0)
        // reads in the screen find either that item or a null list.
        val paramNotificationConfig = ParamNotificationConfig(
            op?.let { listOf(ParamNotificationConfigItem(it, value, text)) }
        )

        setContent {
            // Missing extras fall back to 0 for facilityId and to empty strings for the labels and
            // paramId.
            NotificationConfigurationScreen(
                paramNotificationConfig = paramNotificationConfig,
                viewModel = viewModel,
                facilityId = intent.getIntExtra("facilityId", 0),
                temperatureText = intent.getStringExtra("temperatureText") ?: "",
                unit = intent.getStringExtra("unit") ?: "",
                parameterId = intent.getStringExtra("paramId") ?: "",
                successBlock = { finish() }
            )
        }
    }
}

@Composable
fun NotificationConfigurationScreen(
    modifier: Modifier = Modifier,
    paramNotificationConfig: ParamNotificationConfig,
    viewModel: NotificationChannelsViewModel,
    facilityId: Int,
    temperatureText: String,
    unit: String,
    parameterId: String,
    successBlock: () -> Unit
) {
    // remember has no keys, so these holders take their start values at the first composition
    // only; a different paramNotificationConfig passed later does not reset them.
    val isActiveState = remember { mutableStateOf(paramNotificationConfig.isActive()) }
    val valueState = remember { mutableStateOf(paramNotificationConfig.paramNotificationConfigItems?.get(0)?.value) }
    val messageState = remember { mutableStateOf(paramNotificationConfig.paramNotificationConfigItems?.get(0)?.text) }
    val thresholdText = stringResource(id = R.string.FACILITY___FACILITY_DETAIL___NOTIFICATION_THRESHOLD)
    AppCompatTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorGrayBackground)
                .verticalScroll(rememberScrollState())

        ) {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.FACILITY___FACILITY_DETAIL___NOTIFICATION_ACTIVE), modifier = modifier)
                    Spacer(modifier = Modifier.weight(1f))
                    // Flipping the current value gives the same result as the new checked value
                    // the Switch reports.
                    Switch(checked = isActiveState.value, onCheckedChange = { isActiveState.value = !isActiveState.value })
                }
                Text(text = temperatureText + " " + thresholdText, modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp))
                // The shared modifier parameter is extended here, so whatever a caller passes also
                // applies to each of these children; when the switch is off, the fields are
                // disabled but keep their contents.
                NumberOnlyTextField(modifier.padding(bottom = 10.dp), value = valueState, enabled = isActiveState.value, unit)
                TextArea(modifier.padding(bottom = 10.dp), message = messageState, enabled = isActiveState.value, label = stringResource(id = R.string.COMMON___MESSAGE))
                // Save is enabled only when a value is set and the message has non-blank text, and
                // this check is the same whether the switch is on or off.
                Button(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 16.dp)
                        .imePadding(),
                    onClick = {
                        val config = if (isActiveState.value) {
                            // The operator is always the literal "LT", whatever op came in with
                            // the intent.
                            ParamNotificationConfig(
                                listOf(ParamNotificationConfigItem("LT", valueState.value, messageState.value))
                            )
                        } else {
                            // When switched off, the config carries no items, so the typed value
                            // and message are not sent.
                            ParamNotificationConfig(null)
                        }
                        viewModel.updateNotificationsConfiguration(facilityId, parameterId, config, successBlock)
                    },
                    enabled = valueState.value != null && !messageState.value.isNullOrBlank(),
                ) {
                    Text(text = stringResource(id = R.string.COMMON___SAVE), fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * Edits a whole number as text and mirrors it into the caller's Double? state; the caller's value
 * is read only once, for the starting text.
 */
@Composable
fun NumberOnlyTextField(modifier: Modifier, value: MutableState<Double?>, enabled: Boolean, unit: String) {
    // The start value is truncated: 21.7 shows as "21" while value stays 21.7 until edited. A null
    // value shows "0" while value stays null, which keeps Save disabled until the user types.
    val textState = remember { mutableStateOf(TextFieldValue(value.value?.toInt()?.toString() ?: "0")) }

    TextField(
        value = textState.value,
        onValueChange = { newText ->
            // Accept the input only if it consists of digits
            if (newText.text.all { it.isDigit() }) {
                // A rejected change leaves textState as it was, so '.' or '-' never appear, while
                // an empty text passes the digit check.
                textState.value = newText
                value.value = try {
                    newText.text.toDouble()
                } catch (e: NumberFormatException) {
                    null
                }
            }
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        trailingIcon = {
            Text(text = unit)
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

/**
 * Multi-line message field that mirrors its text into the caller's String? state, reading the
 * caller's value only once, at first composition.
 */
@Composable
fun TextArea(modifier: Modifier, message: MutableState<String?>, enabled: Boolean, label: String) {

    // A null message shows as empty text but stays null in the caller's state until the first
    // edit.
    val textState = remember { mutableStateOf(TextFieldValue(message.value ?: "")) }

    // Every change, whitespace-only text included, is copied to message; the screen's
    // isNullOrBlank check then decides whether Save is enabled.
    TextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            message.value = it.text
        },
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        enabled = enabled,
        label = {
            Text(text = label)
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        maxLines = 10
    )
}
