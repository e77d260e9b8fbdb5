/*
 * Turns Android layout resource ids and view tags into data binding objects for the 41 layouts
 * listed here. getDataBinder maps an R.layout id to a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl from the component and view. getLayoutId goes the
 * other way, from tag string to R.layout id, and convertBrIdToString turns a numeric binding
 * variable id into its name. Every table is static, filled once and then only read. Each layout
 * must agree across its constant, lookup entry, switch case and tag entry.
 */
package at.calbedor.connect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.calbedor.connect.databinding.DialogNxgComponentNameBindingImpl;
import at.calbedor.connect.databinding.DialogNxgEditHeatingCurveBindingImpl;
import at.calbedor.connect.databinding.DialogStringListValueItemBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgAutomaticIgnitionBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgBaseComponentBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgChangeFacilityInfosBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentAutonomousConsumerBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentBoilerBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentBufferBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentCirculationPumpBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentCogenerationUnitBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentDetailsBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentDhwBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentDifferntialControlBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentDummyBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentEesBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentFwmBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentHeatingCircuitBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentHeatingCircuitWithRoomIncluenceBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentListBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentMaterialStorageBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentNetworkRegulationBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentSolarBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentSystemSeparationBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentThermostatBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgComponentWoodGasificationUnitBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgEditComponentNamesBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgEditDisplayPasswordDialogBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgEditHeatingTimesBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgHeatingTimesBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgSystemInfoBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgSystemInfoListBindingImpl;
import at.calbedor.connect.databinding.FragmentNxgWeatherBindingImpl;
import at.calbedor.connect.databinding.ItemComponentListBindingImpl;
import at.calbedor.connect.databinding.ItemNxgComponentDetailBindingImpl;
import at.calbedor.connect.databinding.ItemNxgComponentHeaderBindingImpl;
import at.calbedor.connect.databinding.ItemNxgEditComponentNameBindingImpl;
import at.calbedor.connect.databinding.ItemNxgEditStringListValueBindingImpl;
import at.calbedor.connect.databinding.ItemNxgFacilityDetailHeaderBindingImpl;
import at.calbedor.connect.databinding.ItemNxgSystemInfoEntryBindingImpl;
import at.calbedor.connect.databinding.ItemNxgSystemInfoHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every call depends only on its arguments and the static tables;
 * collectDependencies adds the one extra mapper this one relies on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal numbers run densely from 1 to 41 in alphabetical order of the layout names. 0 is
   * never assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGNXGCOMPONENTNAME = 1;

  private static final int LAYOUT_DIALOGNXGEDITHEATINGCURVE = 2;

  private static final int LAYOUT_DIALOGSTRINGLISTVALUEITEM = 3;

  private static final int LAYOUT_FRAGMENTNXGAUTOMATICIGNITION = 4;

  private static final int LAYOUT_FRAGMENTNXGBASECOMPONENT = 5;

  private static final int LAYOUT_FRAGMENTNXGCHANGEFACILITYINFOS = 6;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTAUTONOMOUSCONSUMER = 7;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTBOILER = 8;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTBUFFER = 9;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTCIRCULATIONPUMP = 10;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTCOGENERATIONUNIT = 11;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTDETAILS = 12;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTDHW = 13;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTDIFFERNTIALCONTROL = 14;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTDUMMY = 15;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTEES = 16;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTFWM = 17;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUIT = 18;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUITWITHROOMINCLUENCE = 19;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTLIST = 20;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTMATERIALSTORAGE = 21;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTNETWORKREGULATION = 22;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTSOLAR = 23;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTSYSTEMSEPARATION = 24;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTTHERMOSTAT = 25;

  private static final int LAYOUT_FRAGMENTNXGCOMPONENTWOODGASIFICATIONUNIT = 26;

  private static final int LAYOUT_FRAGMENTNXGEDITCOMPONENTNAMES = 27;

  private static final int LAYOUT_FRAGMENTNXGEDITDISPLAYPASSWORDDIALOG = 28;

  private static final int LAYOUT_FRAGMENTNXGEDITHEATINGTIMES = 29;

  private static final int LAYOUT_FRAGMENTNXGHEATINGTIMES = 30;

  private static final int LAYOUT_FRAGMENTNXGSYSTEMINFO = 31;

  private static final int LAYOUT_FRAGMENTNXGSYSTEMINFOLIST = 32;

  private static final int LAYOUT_FRAGMENTNXGWEATHER = 33;

  private static final int LAYOUT_ITEMCOMPONENTLIST = 34;

  private static final int LAYOUT_ITEMNXGCOMPONENTDETAIL = 35;

  private static final int LAYOUT_ITEMNXGCOMPONENTHEADER = 36;

  private static final int LAYOUT_ITEMNXGEDITCOMPONENTNAME = 37;

  private static final int LAYOUT_ITEMNXGEDITSTRINGLISTVALUE = 38;

  private static final int LAYOUT_ITEMNXGFACILITYDETAILHEADER = 39;

  private static final int LAYOUT_ITEMNXGSYSTEMINFOENTRY = 40;

  /**
   * The highest number, 41, equals the entry count of each layout table and the capacity hints
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those are only starting
   * sizes, so a 42nd layout still works; the containers simply grow.
   */
  private static final int LAYOUT_ITEMNXGSYSTEMINFOHEADER = 41;

  /**
   * Lets the switch in getDataBinder branch on the private static final ints above, which are
   * constant expressions as case labels require, instead of on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. put on an existing key replaces the old value, so a resource id listed twice
    // would keep only its later constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nxg_component_name, LAYOUT_DIALOGNXGCOMPONENTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nxg_edit_heating_curve, LAYOUT_DIALOGNXGEDITHEATINGCURVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_string_list_value_item, LAYOUT_DIALOGSTRINGLISTVALUEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_automatic_ignition, LAYOUT_FRAGMENTNXGAUTOMATICIGNITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_base_component, LAYOUT_FRAGMENTNXGBASECOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_change_facility_infos, LAYOUT_FRAGMENTNXGCHANGEFACILITYINFOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_autonomous_consumer, LAYOUT_FRAGMENTNXGCOMPONENTAUTONOMOUSCONSUMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_boiler, LAYOUT_FRAGMENTNXGCOMPONENTBOILER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_buffer, LAYOUT_FRAGMENTNXGCOMPONENTBUFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_circulation_pump, LAYOUT_FRAGMENTNXGCOMPONENTCIRCULATIONPUMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_cogeneration_unit, LAYOUT_FRAGMENTNXGCOMPONENTCOGENERATIONUNIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_details, LAYOUT_FRAGMENTNXGCOMPONENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_dhw, LAYOUT_FRAGMENTNXGCOMPONENTDHW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_differntial_control, LAYOUT_FRAGMENTNXGCOMPONENTDIFFERNTIALCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_dummy, LAYOUT_FRAGMENTNXGCOMPONENTDUMMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_ees, LAYOUT_FRAGMENTNXGCOMPONENTEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_fwm, LAYOUT_FRAGMENTNXGCOMPONENTFWM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_heating_circuit, LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUIT);
        // R.layout field names come from layout file names, so this name must match its file
        // exactly as spelled, as must the tag string and the binding class used in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_heating_circuit_with_room_incluence, LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUITWITHROOMINCLUENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_list, LAYOUT_FRAGMENTNXGCOMPONENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_material_storage, LAYOUT_FRAGMENTNXGCOMPONENTMATERIALSTORAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_network_regulation, LAYOUT_FRAGMENTNXGCOMPONENTNETWORKREGULATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_solar, LAYOUT_FRAGMENTNXGCOMPONENTSOLAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_system_separation, LAYOUT_FRAGMENTNXGCOMPONENTSYSTEMSEPARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_thermostat, LAYOUT_FRAGMENTNXGCOMPONENTTHERMOSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_component_wood_gasification_unit, LAYOUT_FRAGMENTNXGCOMPONENTWOODGASIFICATIONUNIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_edit_component_names, LAYOUT_FRAGMENTNXGEDITCOMPONENTNAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_edit_display_password_dialog, LAYOUT_FRAGMENTNXGEDITDISPLAYPASSWORDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_edit_heating_times, LAYOUT_FRAGMENTNXGEDITHEATINGTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_heating_times, LAYOUT_FRAGMENTNXGHEATINGTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_system_info, LAYOUT_FRAGMENTNXGSYSTEMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_system_info_list, LAYOUT_FRAGMENTNXGSYSTEMINFOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nxg_weather, LAYOUT_FRAGMENTNXGWEATHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_list, LAYOUT_ITEMCOMPONENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_component_detail, LAYOUT_ITEMNXGCOMPONENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_component_header, LAYOUT_ITEMNXGCOMPONENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_edit_component_name, LAYOUT_ITEMNXGEDITCOMPONENTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_edit_string_list_value, LAYOUT_ITEMNXGEDITSTRINGLISTVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_facility_detail_header, LAYOUT_ITEMNXGFACILITYDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_system_info_entry, LAYOUT_ITEMNXGSYSTEMINFOENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nxg_system_info_header, LAYOUT_ITEMNXGSYSTEMINFOHEADER);
      }

  /**
   * Returns a new binding when layoutId is known and the tag matches. It throws RuntimeException
   * when the view has no tag, throws IllegalArgumentException when the tag belongs elsewhere, and
   * returns null for an unknown layoutId. Example: R.layout.fragment_nxg_weather maps to 33, and a
   * view tagged "layout/fragment_nxg_weather_0" yields a FragmentNxgWeatherBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that was never put, such as a layout from another module, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal numbers go on, so an unknown id skips the tag check entirely and ends
    // at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts are not
      // required to carry a tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so no case ever sees a null tag. The exception is unchecked
        // and reaches the caller unchanged.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed literal by calling equals on the literal. A tag
      // that is not a String simply fails the comparison instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNXGCOMPONENTNAME: {
          if ("layout/dialog_nxg_component_name_0".equals(tag)) {
            // A new binding object is built on every call, and nothing is cached here, so two
            // calls for the same view give two distinct bindings.
            return new DialogNxgComponentNameBindingImpl(component, view);
          }
          // A known layout whose view carries another layout's tag ends here. Example: a view
          // tagged "layout/item_nxg_system_info_entry_0" but passed as dialog_nxg_component_name.
          // The message appends the received tag through string concatenation, which uses its
          // toString.
          throw new IllegalArgumentException("The tag for dialog_nxg_component_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNXGEDITHEATINGCURVE: {
          if ("layout/dialog_nxg_edit_heating_curve_0".equals(tag)) {
            return new DialogNxgEditHeatingCurveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nxg_edit_heating_curve is invalid. Received: " + tag);
        }
        // Every case expects the same "_0" suffix after the layout name, so a tag with any other
        // suffix is rejected by all of them.
        case  LAYOUT_DIALOGSTRINGLISTVALUEITEM: {
          if ("layout/dialog_string_list_value_item_0".equals(tag)) {
            return new DialogStringListValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_string_list_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGAUTOMATICIGNITION: {
          if ("layout/fragment_nxg_automatic_ignition_0".equals(tag)) {
            return new FragmentNxgAutomaticIgnitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_automatic_ignition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGBASECOMPONENT: {
          if ("layout/fragment_nxg_base_component_0".equals(tag)) {
            return new FragmentNxgBaseComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_base_component is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCHANGEFACILITYINFOS: {
          if ("layout/fragment_nxg_change_facility_infos_0".equals(tag)) {
            return new FragmentNxgChangeFacilityInfosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_change_facility_infos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTAUTONOMOUSCONSUMER: {
          if ("layout/fragment_nxg_component_autonomous_consumer_0".equals(tag)) {
            return new FragmentNxgComponentAutonomousConsumerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_autonomous_consumer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTBOILER: {
          if ("layout/fragment_nxg_component_boiler_0".equals(tag)) {
            return new FragmentNxgComponentBoilerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_boiler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTBUFFER: {
          if ("layout/fragment_nxg_component_buffer_0".equals(tag)) {
            return new FragmentNxgComponentBufferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_buffer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTCIRCULATIONPUMP: {
          if ("layout/fragment_nxg_component_circulation_pump_0".equals(tag)) {
            return new FragmentNxgComponentCirculationPumpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_circulation_pump is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTCOGENERATIONUNIT: {
          if ("layout/fragment_nxg_component_cogeneration_unit_0".equals(tag)) {
            return new FragmentNxgComponentCogenerationUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_cogeneration_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTDETAILS: {
          if ("layout/fragment_nxg_component_details_0".equals(tag)) {
            return new FragmentNxgComponentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_details is invalid. Received: " + tag);
        }
        // The expected tag is the full string "layout/" plus the resource name plus "_0". A prefix
        // or substring match never succeeds, because equals compares whole strings.
        case  LAYOUT_FRAGMENTNXGCOMPONENTDHW: {
          if ("layout/fragment_nxg_component_dhw_0".equals(tag)) {
            return new FragmentNxgComponentDhwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_dhw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTDIFFERNTIALCONTROL: {
          if ("layout/fragment_nxg_component_differntial_control_0".equals(tag)) {
            return new FragmentNxgComponentDifferntialControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_differntial_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTDUMMY: {
          if ("layout/fragment_nxg_component_dummy_0".equals(tag)) {
            return new FragmentNxgComponentDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTEES: {
          if ("layout/fragment_nxg_component_ees_0".equals(tag)) {
            return new FragmentNxgComponentEesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_ees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTFWM: {
          if ("layout/fragment_nxg_component_fwm_0".equals(tag)) {
            return new FragmentNxgComponentFwmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_fwm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUIT: {
          if ("layout/fragment_nxg_component_heating_circuit_0".equals(tag)) {
            return new FragmentNxgComponentHeatingCircuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_heating_circuit is invalid. Received: " + tag);
        }
        // This tag spells the resource name exactly as the lookup tables do. Changing it here
        // alone would make getLayoutId and getDataBinder disagree about this layout.
        case  LAYOUT_FRAGMENTNXGCOMPONENTHEATINGCIRCUITWITHROOMINCLUENCE: {
          if ("layout/fragment_nxg_component_heating_circuit_with_room_incluence_0".equals(tag)) {
            return new FragmentNxgComponentHeatingCircuitWithRoomIncluenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_heating_circuit_with_room_incluence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTLIST: {
          if ("layout/fragment_nxg_component_list_0".equals(tag)) {
            return new FragmentNxgComponentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTMATERIALSTORAGE: {
          if ("layout/fragment_nxg_component_material_storage_0".equals(tag)) {
            return new FragmentNxgComponentMaterialStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_material_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTNETWORKREGULATION: {
          if ("layout/fragment_nxg_component_network_regulation_0".equals(tag)) {
            return new FragmentNxgComponentNetworkRegulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_network_regulation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTSOLAR: {
          if ("layout/fragment_nxg_component_solar_0".equals(tag)) {
            return new FragmentNxgComponentSolarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_solar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTSYSTEMSEPARATION: {
          if ("layout/fragment_nxg_component_system_separation_0".equals(tag)) {
            return new FragmentNxgComponentSystemSeparationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_system_separation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTTHERMOSTAT: {
          if ("layout/fragment_nxg_component_thermostat_0".equals(tag)) {
            return new FragmentNxgComponentThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGCOMPONENTWOODGASIFICATIONUNIT: {
          if ("layout/fragment_nxg_component_wood_gasification_unit_0".equals(tag)) {
            return new FragmentNxgComponentWoodGasificationUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_component_wood_gasification_unit is invalid. Received: " + tag);
        }
        // fragment_nxg_edit_component_names and item_nxg_edit_component_name are separate layouts
        // with separate constants. Because tags are compared whole, neither tag is accepted by the
        // other's case.
        case  LAYOUT_FRAGMENTNXGEDITCOMPONENTNAMES: {
          if ("layout/fragment_nxg_edit_component_names_0".equals(tag)) {
            return new FragmentNxgEditComponentNamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_edit_component_names is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGEDITDISPLAYPASSWORDDIALOG: {
          if ("layout/fragment_nxg_edit_display_password_dialog_0".equals(tag)) {
            return new FragmentNxgEditDisplayPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_edit_display_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGEDITHEATINGTIMES: {
          if ("layout/fragment_nxg_edit_heating_times_0".equals(tag)) {
            return new FragmentNxgEditHeatingTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_edit_heating_times is invalid. Received: " + tag);
        }
        // fragment_nxg_heating_times and fragment_nxg_edit_heating_times likewise have their own
        // constants, 30 and 29, and each accepts only its own tag.
        case  LAYOUT_FRAGMENTNXGHEATINGTIMES: {
          if ("layout/fragment_nxg_heating_times_0".equals(tag)) {
            return new FragmentNxgHeatingTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_heating_times is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGSYSTEMINFO: {
          if ("layout/fragment_nxg_system_info_0".equals(tag)) {
            return new FragmentNxgSystemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_system_info is invalid. Received: " + tag);
        }
        // fragment_nxg_system_info_list (32) is distinct from fragment_nxg_system_info (31). A
        // "_list" tag on a view passed as the plain layout falls to the throw in case 31.
        case  LAYOUT_FRAGMENTNXGSYSTEMINFOLIST: {
          if ("layout/fragment_nxg_system_info_list_0".equals(tag)) {
            return new FragmentNxgSystemInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_system_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNXGWEATHER: {
          if ("layout/fragment_nxg_weather_0".equals(tag)) {
            return new FragmentNxgWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nxg_weather is invalid. Received: " + tag);
        }
        // Item layouts go through the same tag check as the dialogs and fragments above, so each
        // list row view needs its own matching tag as well.
        case  LAYOUT_ITEMCOMPONENTLIST: {
          if ("layout/item_component_list_0".equals(tag)) {
            return new ItemComponentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_component_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGCOMPONENTDETAIL: {
          if ("layout/item_nxg_component_detail_0".equals(tag)) {
            return new ItemNxgComponentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_component_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGCOMPONENTHEADER: {
          if ("layout/item_nxg_component_header_0".equals(tag)) {
            return new ItemNxgComponentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_component_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGEDITCOMPONENTNAME: {
          if ("layout/item_nxg_edit_component_name_0".equals(tag)) {
            return new ItemNxgEditComponentNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_edit_component_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGEDITSTRINGLISTVALUE: {
          if ("layout/item_nxg_edit_string_list_value_0".equals(tag)) {
            return new ItemNxgEditStringListValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_edit_string_list_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGFACILITYDETAILHEADER: {
          if ("layout/item_nxg_facility_detail_header_0".equals(tag)) {
            return new ItemNxgFacilityDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_facility_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNXGSYSTEMINFOENTRY: {
          if ("layout/item_nxg_system_info_entry_0".equals(tag)) {
            return new ItemNxgSystemInfoEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_system_info_entry is invalid. Received: " + tag);
        }
        // This is the last case, and there is no default. A positive number without a case would
        // leave the switch and return null, though the lookup table assigns none.
        case  LAYOUT_ITEMNXGSYSTEMINFOHEADER: {
          if ("layout/item_nxg_system_info_header_0".equals(tag)) {
            return new ItemNxgSystemInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nxg_system_info_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Array form: it checks its arguments and, for a known layout, the first view's tag. No layout
   * here has a case in this form, so every call returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form: an unknown layoutId yields 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws, even though the method would
        // return null either way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including known layouts whose first view
    // carries a tag.
    return null;
  }

  /**
   * Reverse of the tag check: "layout/fragment_nxg_weather_0" gives R.layout.fragment_nxg_weather.
   * A null tag or any unlisted string gives 0, the same "unknown" value getDataBinder relies on.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null tag is answered before the map is touched, so the lookup always runs with a
    // non-null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException when the missing Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its name. For example, 13 gives "viewModel" and 0 gives
   * "_all"; any id outside 0 to 13 gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, with a new base adapters mapper in it. The
   * capacity 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class whose static block runs on first access to sKeys, so the name table is
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Holds 14 entries, keyed 0 to 13, which matches the capacity given.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 is "_all". Keys 1 to 13 follow the alphabetical order of the names, for example 11
      // for "useFahrenheit", and these numbers are what convertBrIdToString accepts.
      sKeys.put(0, "_all");
      sKeys.put(1, "component");
      sKeys.put(2, "componentListViewModel");
      sKeys.put(3, "componentSelected");
      sKeys.put(4, "facilityDetailViewModel");
      sKeys.put(5, "facilityInfo");
      sKeys.put(6, "headerViewModel");
      sKeys.put(7, "ignitionActivatedIcon");
      sKeys.put(8, "ignitionActivatedText");
      sKeys.put(9, "ignitionAvailable");
      sKeys.put(10, "map");
      sKeys.put(11, "useFahrenheit");
      sKeys.put(12, "valueItem");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, its static block
   * runs only on first access to its sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 41 is rounded up to 64 buckets. With HashMap's default load factor of 0.75 the
     * resize threshold is 48, so all 41 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Keys are the same literals the switch in getDataBinder compares. If a key changes here but
      // not there, getLayoutId returns an id whose tag getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/dialog_nxg_component_name_0", R.layout.dialog_nxg_component_name);
      sKeys.put("layout/dialog_nxg_edit_heating_curve_0", R.layout.dialog_nxg_edit_heating_curve);
      sKeys.put("layout/dialog_string_list_value_item_0", R.layout.dialog_string_list_value_item);
      sKeys.put("layout/fragment_nxg_automatic_ignition_0", R.layout.fragment_nxg_automatic_ignition);
      sKeys.put("layout/fragment_nxg_base_component_0", R.layout.fragment_nxg_base_component);
      sKeys.put("layout/fragment_nxg_change_facility_infos_0", R.layout.fragment_nxg_change_facility_infos);
      sKeys.put("layout/fragment_nxg_component_autonomous_consumer_0", R.layout.fragment_nxg_component_autonomous_consumer);
      sKeys.put("layout/fragment_nxg_component_boiler_0", R.layout.fragment_nxg_component_boiler);
      sKeys.put("layout/fragment_nxg_component_buffer_0", R.layout.fragment_nxg_component_buffer);
      sKeys.put("layout/fragment_nxg_component_circulation_pump_0", R.layout.fragment_nxg_component_circulation_pump);
      sKeys.put("layout/fragment_nxg_component_cogeneration_unit_0", R.layout.fragment_nxg_component_cogeneration_unit);
      sKeys.put("layout/fragment_nxg_component_details_0", R.layout.fragment_nxg_component_details);
      sKeys.put("layout/fragment_nxg_component_dhw_0", R.layout.fragment_nxg_component_dhw);
      sKeys.put("layout/fragment_nxg_component_differntial_control_0", R.layout.fragment_nxg_component_differntial_control);
      sKeys.put("layout/fragment_nxg_component_dummy_0", R.layout.fragment_nxg_component_dummy);
      sKeys.put("layout/fragment_nxg_component_ees_0", R.layout.fragment_nxg_component_ees);
      sKeys.put("layout/fragment_nxg_component_fwm_0", R.layout.fragment_nxg_component_fwm);
      sKeys.put("layout/fragment_nxg_component_heating_circuit_0", R.layout.fragment_nxg_component_heating_circuit);
      sKeys.put("layout/fragment_nxg_component_heating_circuit_with_room_incluence_0", R.layout.fragment_nxg_component_heating_circuit_with_room_incluence);
      sKeys.put("layout/fragment_nxg_component_list_0", R.layout.fragment_nxg_component_list);
      sKeys.put("layout/fragment_nxg_component_material_storage_0", R.layout.fragment_nxg_component_material_storage);
      sKeys.put("layout/fragment_nxg_component_network_regulation_0", R.layout.fragment_nxg_component_network_regulation);
      sKeys.put("layout/fragment_nxg_component_solar_0", R.layout.fragment_nxg_component_solar);
      sKeys.put("layout/fragment_nxg_component_system_separation_0", R.layout.fragment_nxg_component_system_separation);
      sKeys.put("layout/fragment_nxg_component_thermostat_0", R.layout.fragment_nxg_component_thermostat);
      sKeys.put("layout/fragment_nxg_component_wood_gasification_unit_0", R.layout.fragment_nxg_component_wood_gasification_unit);
      sKeys.put("layout/fragment_nxg_edit_component_names_0", R.layout.fragment_nxg_edit_component_names);
      sKeys.put("layout/fragment_nxg_edit_display_password_dialog_0", R.layout.fragment_nxg_edit_display_password_dialog);
      sKeys.put("layout/fragment_nxg_edit_heating_times_0", R.layout.fragment_nxg_edit_heating_times);
      sKeys.put("layout/fragment_nxg_heating_times_0", R.layout.fragment_nxg_heating_times);
      sKeys.put("layout/fragment_nxg_system_info_0", R.layout.fragment_nxg_system_info);
      sKeys.put("layout/fragment_nxg_system_info_list_0", R.layout.fragment_nxg_system_info_list);
      sKeys.put("layout/fragment_nxg_weather_0", R.layout.fragment_nxg_weather);
      sKeys.put("layout/item_component_list_0", R.layout.item_component_list);
      sKeys.put("layout/item_nxg_component_detail_0", R.layout.item_nxg_component_detail);
      sKeys.put("layout/item_nxg_component_header_0", R.layout.item_nxg_component_header);
      sKeys.put("layout/item_nxg_edit_component_name_0", R.layout.item_nxg_edit_component_name);
      sKeys.put("layout/item_nxg_edit_string_list_value_0", R.layout.item_nxg_edit_string_list_value);
      sKeys.put("layout/item_nxg_facility_detail_header_0", R.layout.item_nxg_facility_detail_header);
      sKeys.put("layout/item_nxg_system_info_entry_0", R.layout.item_nxg_system_info_entry);
      // This is the final entry, leaving exactly one key for each internal number from 1 to 41 and
      // none for 0.
      sKeys.put("layout/item_nxg_system_info_header_0", R.layout.item_nxg_system_info_header);
    }
  }
}
