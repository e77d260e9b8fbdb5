/*
 * Data-binding adapters that turn an NxgBaseComponent, or a nullable editable flag, into what an
 * ImageView or TextView shows. A layout names an attribute such as componentType or
 * componentState, and data binding calls the matching extension function with the bound value each
 * time it is set. The two text adapters leave all the work to model extension functions. The two
 * component image adapters branch on component.type, and for most types on component.index, to
 * pick a drawable resource. The image adapters never clear the view first, so a case that sets
 * nothing leaves the view as its earlier binding left it.
 */
package at.calbedor.connect.bindingAdapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.model.nxg.NxgPossibleValue
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.model.nxg.componentName
import at.calbedor.connect.model.nxg.currentOperationModeText
import at.calbedor.connect.model.nxg.isComponentActive

import timber.log.Timber

/**
 * Data binding calls this when a layout sets the componentName attribute. The text comes entirely
 * from the model's componentName extension, so any change to how names read belongs there rather
 * than here.
 */
@BindingAdapter("componentName")
fun TextView.bindComponentName(component: NxgBaseComponent) {
    this.text = component.componentName()
}

/**
 * Bound to the operationMode attribute. The text shown is whatever currentOperationModeText
 * returns for the component, and this adapter adds no formatting or fallback of its own.
 */
@BindingAdapter("operationMode")
fun TextView.bindOperationMode(component: NxgBaseComponent) {
    this.text = component.currentOperationModeText()
}

/**
 * Picks the main icon for a component from its type and, for the numbered families, from its
 * index. Each numbered family has sixteen variants, chosen by index 1 to 16, while single-icon
 * types ignore the index. Types without a branch fall through to the generic deployment icon. Only
 * MATERIAL_STORAGE has a fallback for indexes above 16; in every other numbered family such an
 * index sets nothing.
 */
@BindingAdapter("componentType")
fun ImageView.bindNxgComponentType(component: NxgBaseComponent) {
    // The message is built with string templates, so componentName runs on every binding even when
    // no Timber tree is planted to print it.
    Timber.tag("NxgComponentType")
        .d("bindNxgComponentType: ${component.type} for ${component.componentName()} and index ${component.index}")
    // Every branch below only calls setImageResource and none resets the image beforehand, so
    // which branch runs, and whether it sets anything, decides the final drawable.
    when (component.type) {
        NxgComponentType.DHW -> {
            // coerceAtLeast(1) maps 0 and negative indexes to the first variant: index 0 becomes 1
            // and shows sys_water01, while index 5 shows sys_water05. Nothing caps the upper end,
            // so index 17 matches no branch and the view keeps whatever drawable it had before
            // this call.
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_water01)
                2 -> this.setImageResource(R.drawable.sys_water02)
                3 -> this.setImageResource(R.drawable.sys_water03)
                4 -> this.setImageResource(R.drawable.sys_water04)
                5 -> this.setImageResource(R.drawable.sys_water05)
                6 -> this.setImageResource(R.drawable.sys_water06)
                7 -> this.setImageResource(R.drawable.sys_water07)
                8 -> this.setImageResource(R.drawable.sys_water08)
                9 -> this.setImageResource(R.drawable.sys_water09)
                10 -> this.setImageResource(R.drawable.sys_water10)
                11 -> this.setImageResource(R.drawable.sys_water11)
                12 -> this.setImageResource(R.drawable.sys_water12)
                13 -> this.setImageResource(R.drawable.sys_water13)
                14 -> this.setImageResource(R.drawable.sys_water14)
                15 -> this.setImageResource(R.drawable.sys_water15)
                16 -> this.setImageResource(R.drawable.sys_water16)
            }
        }

        // The three buffer types share one set of buffer icons, so a BUFFER_TANK and a
        // BUFFER_TYPE_SYSTEM with the same index show the same drawable.
        NxgComponentType.BUFFER_TYPE_SYSTEM_DUAL,
        NxgComponentType.BUFFER_TYPE_SYSTEM,
        NxgComponentType.BUFFER_TANK -> {
            // Same clamping as for DHW: index -2 becomes 1 and shows sys_buffer01, and an index
            // over 16 leaves the image unchanged.
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_buffer01)
                2 -> this.setImageResource(R.drawable.sys_buffer02)
                3 -> this.setImageResource(R.drawable.sys_buffer03)
                4 -> this.setImageResource(R.drawable.sys_buffer04)
                5 -> this.setImageResource(R.drawable.sys_buffer05)
                6 -> this.setImageResource(R.drawable.sys_buffer06)
                7 -> this.setImageResource(R.drawable.sys_buffer07)
                8 -> this.setImageResource(R.drawable.sys_buffer08)
                9 -> this.setImageResource(R.drawable.sys_buffer09)
                10 -> this.setImageResource(R.drawable.sys_buffer10)
                11 -> this.setImageResource(R.drawable.sys_buffer11)
                12 -> this.setImageResource(R.drawable.sys_buffer12)
                13 -> this.setImageResource(R.drawable.sys_buffer13)
                14 -> this.setImageResource(R.drawable.sys_buffer14)
                15 -> this.setImageResource(R.drawable.sys_buffer15)
                16 -> this.setImageResource(R.drawable.sys_buffer16)
            }
        }

        // BOILER gets one fixed icon and its index is not read, so every boiler shows the same
        // drawable here.
        NxgComponentType.BOILER -> {
            this.setImageResource(R.drawable.ic_component_pot)
        }

        // Difference controls have their own sixteen-variant family; for example, index 10 shows
        // sys_diffregulator10.
        NxgComponentType.DIFFERENCE_CONTROL -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_diffregulator01)
                2 -> this.setImageResource(R.drawable.sys_diffregulator02)
                3 -> this.setImageResource(R.drawable.sys_diffregulator03)
                4 -> this.setImageResource(R.drawable.sys_diffregulator04)
                5 -> this.setImageResource(R.drawable.sys_diffregulator05)
                6 -> this.setImageResource(R.drawable.sys_diffregulator06)
                7 -> this.setImageResource(R.drawable.sys_diffregulator07)
                8 -> this.setImageResource(R.drawable.sys_diffregulator08)
                9 -> this.setImageResource(R.drawable.sys_diffregulator09)
                10 -> this.setImageResource(R.drawable.sys_diffregulator10)
                11 -> this.setImageResource(R.drawable.sys_diffregulator11)
                12 -> this.setImageResource(R.drawable.sys_diffregulator12)
                13 -> this.setImageResource(R.drawable.sys_diffregulator13)
                14 -> this.setImageResource(R.drawable.sys_diffregulator14)
                15 -> this.setImageResource(R.drawable.sys_diffregulator15)
                16 -> this.setImageResource(R.drawable.sys_diffregulator16)
            }
        }

        // This type also has a branch in bindComponentState, where the numbered icon chosen here
        // is paired with a pump-style active or inactive icon.
        NxgComponentType.SYSTEM_SEPARATION -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_systemseparation01)
                2 -> this.setImageResource(R.drawable.sys_systemseparation02)
                3 -> this.setImageResource(R.drawable.sys_systemseparation03)
                4 -> this.setImageResource(R.drawable.sys_systemseparation04)
                5 -> this.setImageResource(R.drawable.sys_systemseparation05)
                6 -> this.setImageResource(R.drawable.sys_systemseparation06)
                7 -> this.setImageResource(R.drawable.sys_systemseparation07)
                8 -> this.setImageResource(R.drawable.sys_systemseparation08)
                9 -> this.setImageResource(R.drawable.sys_systemseparation09)
                10 -> this.setImageResource(R.drawable.sys_systemseparation10)
                11 -> this.setImageResource(R.drawable.sys_systemseparation11)
                12 -> this.setImageResource(R.drawable.sys_systemseparation12)
                13 -> this.setImageResource(R.drawable.sys_systemseparation13)
                14 -> this.setImageResource(R.drawable.sys_systemseparation14)
                15 -> this.setImageResource(R.drawable.sys_systemseparation15)
                16 -> this.setImageResource(R.drawable.sys_systemseparation16)
            }
        }

        // Heating circuits are numbered like the other families here. In bindComponentState they
        // are the only type with the heating-specific active and inactive pair.
        NxgComponentType.HEATING_CIRCUIT -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_heat01)
                2 -> this.setImageResource(R.drawable.sys_heat02)
                3 -> this.setImageResource(R.drawable.sys_heat03)
                4 -> this.setImageResource(R.drawable.sys_heat04)
                5 -> this.setImageResource(R.drawable.sys_heat05)
                6 -> this.setImageResource(R.drawable.sys_heat06)
                7 -> this.setImageResource(R.drawable.sys_heat07)
                8 -> this.setImageResource(R.drawable.sys_heat08)
                9 -> this.setImageResource(R.drawable.sys_heat09)
                10 -> this.setImageResource(R.drawable.sys_heat10)
                11 -> this.setImageResource(R.drawable.sys_heat11)
                12 -> this.setImageResource(R.drawable.sys_heat12)
                13 -> this.setImageResource(R.drawable.sys_heat13)
                14 -> this.setImageResource(R.drawable.sys_heat14)
                15 -> this.setImageResource(R.drawable.sys_heat15)
                16 -> this.setImageResource(R.drawable.sys_heat16)
            }
        }

        // Solar components follow the same index rule: index 3 shows sys_solar03, and index 0 is
        // lifted to sys_solar01.
        NxgComponentType.SOLAR -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_solar01)
                2 -> this.setImageResource(R.drawable.sys_solar02)
                3 -> this.setImageResource(R.drawable.sys_solar03)
                4 -> this.setImageResource(R.drawable.sys_solar04)
                5 -> this.setImageResource(R.drawable.sys_solar05)
                6 -> this.setImageResource(R.drawable.sys_solar06)
                7 -> this.setImageResource(R.drawable.sys_solar07)
                8 -> this.setImageResource(R.drawable.sys_solar08)
                9 -> this.setImageResource(R.drawable.sys_solar09)
                10 -> this.setImageResource(R.drawable.sys_solar10)
                11 -> this.setImageResource(R.drawable.sys_solar11)
                12 -> this.setImageResource(R.drawable.sys_solar12)
                13 -> this.setImageResource(R.drawable.sys_solar13)
                14 -> this.setImageResource(R.drawable.sys_solar14)
                15 -> this.setImageResource(R.drawable.sys_solar15)
                16 -> this.setImageResource(R.drawable.sys_solar16)
            }
        }

        // Circulation pumps use the sys_circpump set, again with sixteen variants and no upper
        // fallback.
        NxgComponentType.CIRCULATION_PUMP -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_circpump01)
                2 -> this.setImageResource(R.drawable.sys_circpump02)
                3 -> this.setImageResource(R.drawable.sys_circpump03)
                4 -> this.setImageResource(R.drawable.sys_circpump04)
                5 -> this.setImageResource(R.drawable.sys_circpump05)
                6 -> this.setImageResource(R.drawable.sys_circpump06)
                7 -> this.setImageResource(R.drawable.sys_circpump07)
                8 -> this.setImageResource(R.drawable.sys_circpump08)
                9 -> this.setImageResource(R.drawable.sys_circpump09)
                10 -> this.setImageResource(R.drawable.sys_circpump10)
                11 -> this.setImageResource(R.drawable.sys_circpump11)
                12 -> this.setImageResource(R.drawable.sys_circpump12)
                13 -> this.setImageResource(R.drawable.sys_circpump13)
                14 -> this.setImageResource(R.drawable.sys_circpump14)
                15 -> this.setImageResource(R.drawable.sys_circpump15)
                16 -> this.setImageResource(R.drawable.sys_circpump16)
            }
        }

        // The drawable family name differs from the type name: NETWORK_REGULATION draws from the
        // sys_systemcontrol set.
        NxgComponentType.NETWORK_REGULATION -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_systemcontrol01)
                2 -> this.setImageResource(R.drawable.sys_systemcontrol02)
                3 -> this.setImageResource(R.drawable.sys_systemcontrol03)
                4 -> this.setImageResource(R.drawable.sys_systemcontrol04)
                5 -> this.setImageResource(R.drawable.sys_systemcontrol05)
                6 -> this.setImageResource(R.drawable.sys_systemcontrol06)
                7 -> this.setImageResource(R.drawable.sys_systemcontrol07)
                8 -> this.setImageResource(R.drawable.sys_systemcontrol08)
                9 -> this.setImageResource(R.drawable.sys_systemcontrol09)
                10 -> this.setImageResource(R.drawable.sys_systemcontrol10)
                11 -> this.setImageResource(R.drawable.sys_systemcontrol11)
                12 -> this.setImageResource(R.drawable.sys_systemcontrol12)
                13 -> this.setImageResource(R.drawable.sys_systemcontrol13)
                14 -> this.setImageResource(R.drawable.sys_systemcontrol14)
                15 -> this.setImageResource(R.drawable.sys_systemcontrol15)
                16 -> this.setImageResource(R.drawable.sys_systemcontrol16)
            }
        }

        // Thermostat controllers use the sys_thermostat set with the same clamping of low indexes.
        NxgComponentType.THERMOSTAT_CONTROLLER -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_thermostat01)
                2 -> this.setImageResource(R.drawable.sys_thermostat02)
                3 -> this.setImageResource(R.drawable.sys_thermostat03)
                4 -> this.setImageResource(R.drawable.sys_thermostat04)
                5 -> this.setImageResource(R.drawable.sys_thermostat05)
                6 -> this.setImageResource(R.drawable.sys_thermostat06)
                7 -> this.setImageResource(R.drawable.sys_thermostat07)
                8 -> this.setImageResource(R.drawable.sys_thermostat08)
                9 -> this.setImageResource(R.drawable.sys_thermostat09)
                10 -> this.setImageResource(R.drawable.sys_thermostat10)
                11 -> this.setImageResource(R.drawable.sys_thermostat11)
                12 -> this.setImageResource(R.drawable.sys_thermostat12)
                13 -> this.setImageResource(R.drawable.sys_thermostat13)
                14 -> this.setImageResource(R.drawable.sys_thermostat14)
                15 -> this.setImageResource(R.drawable.sys_thermostat15)
                16 -> this.setImageResource(R.drawable.sys_thermostat16)
            }
        }

        // WOOD_GASIFICATION_UNIT, CASCADE, SECONDARY_BOILER and COGENERATION_UNIT below each map
        // to one fixed drawable, whatever their index.
        NxgComponentType.WOOD_GASIFICATION_UNIT -> {
            this.setImageResource(R.drawable.hvg_connect)
        }

        NxgComponentType.CASCADE -> {
            this.setImageResource(R.drawable.ic_component_cascade)
        }

        // Unlike the other numbered families, this one has an else branch. coerceAtLeast already
        // lifts low indexes to 1, so the else only catches indexes above 16. For example, index 20
        // shows the plain sys_filllevel icon instead of leaving the old image in place.
        NxgComponentType.MATERIAL_STORAGE -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_filllevel01)
                2 -> this.setImageResource(R.drawable.sys_filllevel02)
                3 -> this.setImageResource(R.drawable.sys_filllevel03)
                4 -> this.setImageResource(R.drawable.sys_filllevel04)
                5 -> this.setImageResource(R.drawable.sys_filllevel05)
                6 -> this.setImageResource(R.drawable.sys_filllevel06)
                7 -> this.setImageResource(R.drawable.sys_filllevel07)
                8 -> this.setImageResource(R.drawable.sys_filllevel08)
                9 -> this.setImageResource(R.drawable.sys_filllevel09)
                10 -> this.setImageResource(R.drawable.sys_filllevel10)
                11 -> this.setImageResource(R.drawable.sys_filllevel11)
                12 -> this.setImageResource(R.drawable.sys_filllevel12)
                13 -> this.setImageResource(R.drawable.sys_filllevel13)
                14 -> this.setImageResource(R.drawable.sys_filllevel14)
                15 -> this.setImageResource(R.drawable.sys_filllevel15)
                16 -> this.setImageResource(R.drawable.sys_filllevel16)
                else -> {
                    this.setImageResource(R.drawable.sys_filllevel)
                }
            }
        }

        NxgComponentType.AUTONOMOUS_CONSUMER -> {
            // An index of 0 or below is clamped to 1. An index above 16 matches no branch and
            // leaves the previous drawable in place.
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_autonomicload01)
                2 -> this.setImageResource(R.drawable.sys_autonomicload02)
                3 -> this.setImageResource(R.drawable.sys_autonomicload03)
                4 -> this.setImageResource(R.drawable.sys_autonomicload04)
                5 -> this.setImageResource(R.drawable.sys_autonomicload05)
                6 -> this.setImageResource(R.drawable.sys_autonomicload06)
                7 -> this.setImageResource(R.drawable.sys_autonomicload07)
                8 -> this.setImageResource(R.drawable.sys_autonomicload08)
                9 -> this.setImageResource(R.drawable.sys_autonomicload09)
                10 -> this.setImageResource(R.drawable.sys_autonomicload10)
                11 -> this.setImageResource(R.drawable.sys_autonomicload11)
                12 -> this.setImageResource(R.drawable.sys_autonomicload12)
                13 -> this.setImageResource(R.drawable.sys_autonomicload13)
                14 -> this.setImageResource(R.drawable.sys_autonomicload14)
                15 -> this.setImageResource(R.drawable.sys_autonomicload15)
                16 -> this.setImageResource(R.drawable.sys_autonomicload16)
            }
        }

        NxgComponentType.SECONDARY_BOILER -> {
            this.setImageResource(R.drawable.ic_component_second_pot)
        }

        NxgComponentType.COGENERATION_UNIT -> {
            this.setImageResource(R.drawable.bhkw_connect)
        }

        // FWM reuses the DHW water icons, so an FWM and a DHW component with equal index get the
        // same icon here. In bindComponentState, DHW gets a pump icon while the FWM state icon is
        // hidden.
        NxgComponentType.FWM -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_water01)
                2 -> this.setImageResource(R.drawable.sys_water02)
                3 -> this.setImageResource(R.drawable.sys_water03)
                4 -> this.setImageResource(R.drawable.sys_water04)
                5 -> this.setImageResource(R.drawable.sys_water05)
                6 -> this.setImageResource(R.drawable.sys_water06)
                7 -> this.setImageResource(R.drawable.sys_water07)
                8 -> this.setImageResource(R.drawable.sys_water08)
                9 -> this.setImageResource(R.drawable.sys_water09)
                10 -> this.setImageResource(R.drawable.sys_water10)
                11 -> this.setImageResource(R.drawable.sys_water11)
                12 -> this.setImageResource(R.drawable.sys_water12)
                13 -> this.setImageResource(R.drawable.sys_water13)
                14 -> this.setImageResource(R.drawable.sys_water14)
                15 -> this.setImageResource(R.drawable.sys_water15)
                16 -> this.setImageResource(R.drawable.sys_water16)
            }
        }

        // EES components draw from the sys_heatsource set, indexed like the other families.
        NxgComponentType.EES -> {
            when (component.index.coerceAtLeast(1)) {
                1 -> this.setImageResource(R.drawable.sys_heatsource01)
                2 -> this.setImageResource(R.drawable.sys_heatsource02)
                3 -> this.setImageResource(R.drawable.sys_heatsource03)
                4 -> this.setImageResource(R.drawable.sys_heatsource04)
                5 -> this.setImageResource(R.drawable.sys_heatsource05)
                6 -> this.setImageResource(R.drawable.sys_heatsource06)
                7 -> this.setImageResource(R.drawable.sys_heatsource07)
                8 -> this.setImageResource(R.drawable.sys_heatsource08)
                9 -> this.setImageResource(R.drawable.sys_heatsource09)
                10 -> this.setImageResource(R.drawable.sys_heatsource10)
                11 -> this.setImageResource(R.drawable.sys_heatsource11)
                12 -> this.setImageResource(R.drawable.sys_heatsource12)
                13 -> this.setImageResource(R.drawable.sys_heatsource13)
                14 -> this.setImageResource(R.drawable.sys_heatsource14)
                15 -> this.setImageResource(R.drawable.sys_heatsource15)
                16 -> this.setImageResource(R.drawable.sys_heatsource16)
            }
        }

        else -> {
            // Reached for any type without its own branch above. It ignores the index and shows
            // the generic deployment icon, which bindComponentState also uses as its fallback.
            this.setImageResource(R.drawable.ic_component_deployment)
        }
    }
}

/**
 * Sets the small status icon for a component. For most types it chooses an active or inactive pair
 * based on isComponentActive. For buffer types it shows an icon for the current loading direction,
 * and for FWM it shows no icon at all. The pair is fixed per type: heating circuits have their own
 * pair, BOILER, SECONDARY_BOILER, CASCADE and EES use the pot fire pair, and the remaining listed
 * types use the pump pair.
 */
@BindingAdapter("componentState")
fun ImageView.bindComponentState(component: NxgBaseComponent) {
    // Visibility is reset first because only the FWM branch hides the view. Without this line, a
    // view once bound to an FWM component would stay GONE after being bound to any other type.
    this.visibility = View.VISIBLE
    when (component.type) {
        NxgComponentType.SYSTEM_SEPARATION -> {
            // For the two-state branches, isComponentActive is the only input. The same check
            // repeats per type so that each type can pick its own icon pair.
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.HEATING_CIRCUIT -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_heating_active)
            } else {
                this.setImageResource(R.drawable.ic_heating_inactive)
            }
        }

        // Buffer types read the loadingDirection value item instead of isComponentActive. If
        // valueItems, that item or its possibleValues is null, nothing sets an image, so the view
        // keeps its previous drawable while still being made visible.
        NxgComponentType.BUFFER_TYPE_SYSTEM_DUAL,
        NxgComponentType.BUFFER_TYPE_SYSTEM,
        NxgComponentType.BUFFER_TANK -> {
            val item: NxgValueItem? = component.valueItems?.get("loadingDirection")
            val possibleValues: List<NxgPossibleValue>? = item?.possibleValues
            // The stored value must be null or an Int; any other non-null type makes this cast
            // throw ClassCastException during binding.
            val value = item?.value as Int?
            // Shows the icon of the possible value matching the current loading direction
            if (possibleValues != null) {
                // The loop does not stop at the first match, so if two possible values equal the
                // current value, the later one's icon wins. If none matches, the image is left
                // unchanged.
                for (possibleValue in possibleValues) {
                    if (value == possibleValue.value) {
                        // iconId strings are matched exactly, and an unknown id falls back to
                        // mode_loading_none, just like the explicit MODE_LoadingNone case. For
                        // example, a current value of 1 whose matching entry carries
                        // MODE_LoadingOut shows mode_loading_out.
                        val icon = when (possibleValue.iconId) {
                            "MODE_LoadingIn" -> R.drawable.mode_loading_in
                            "MODE_LoadingOut" -> R.drawable.mode_loading_out
                            "MODE_LoadingInOut" -> R.drawable.mode_loading_in_out
                            "MODE_LoadingNone" -> R.drawable.mode_loading_none
                            else -> R.drawable.mode_loading_none
                        }
                        this.setImageResource(icon)
                    }
                }
            }
        }

        NxgComponentType.CIRCULATION_PUMP -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.NETWORK_REGULATION -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.THERMOSTAT_CONTROLLER -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.AUTONOMOUS_CONSUMER -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.DHW -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        // Boiler-like types use the pot fire on and off pair rather than the pump pair.
        NxgComponentType.BOILER -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pot_fire_on)
            } else {
                this.setImageResource(R.drawable.ic_pot_fire_off)
            }
        }

        NxgComponentType.SECONDARY_BOILER -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pot_fire_on)
            } else {
                this.setImageResource(R.drawable.ic_pot_fire_off)
            }
        }

        NxgComponentType.SOLAR -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        NxgComponentType.CASCADE -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pot_fire_on)
            } else {
                this.setImageResource(R.drawable.ic_pot_fire_off)
            }
        }

        NxgComponentType.DIFFERENCE_CONTROL -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pump_active)
            } else {
                this.setImageResource(R.drawable.ic_pump_inactive)
            }
        }

        // FWM shows no state icon. GONE also removes the view from layout, and the VISIBLE reset
        // at the top of this adapter undoes it on the next binding.
        NxgComponentType.FWM -> {
            this.visibility = View.GONE
        }

        NxgComponentType.EES -> {
            if (component.isComponentActive()) {
                this.setImageResource(R.drawable.ic_pot_fire_on)
            } else {
                this.setImageResource(R.drawable.ic_pot_fire_off)
            }
        }

        else -> {
            // Fallback for types without a state branch, such as MATERIAL_STORAGE,
            // WOOD_GASIFICATION_UNIT or COGENERATION_UNIT, which get the generic deployment icon
            // here as well.
            this.setImageResource(R.drawable.ic_component_deployment)
        }
    }
}

/**
 * Takes a nullable flag so that an unset binding value is accepted. Only an explicit true enables
 * the minus button; null and false both disable it and show the disabled icon.
 */
@BindingAdapter("minusIcon")
fun ImageView.bindMinusIcon(editable: Boolean?) {
    if (editable == true) {
        // Each branch sets the enabled state and the icon together, so the button never shows the
        // active icon while disabled. A disabled View does not perform clicks.
        this.isEnabled = true
        this.setImageResource(R.drawable.ic_minus_circle)
    } else {
        this.isEnabled = false
        this.setImageResource(R.drawable.ic_minus_circle_disabled)
    }
}

/**
 * Mirrors bindMinusIcon for the plus button: true gives the normal plus icon and enables the view,
 * while null or false gives the disabled icon with isEnabled false.
 */
@BindingAdapter("plusIcon")
fun ImageView.bindPlusIcon(editable: Boolean?) {
    if (editable == true) {
        this.isEnabled = true
        this.setImageResource(R.drawable.ic_plus_circle)
    } else {
        this.isEnabled = false
        this.setImageResource(R.drawable.ic_plus_circle_disabled)
    }
}
