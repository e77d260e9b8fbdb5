/*
 * Holds one component of a heating installation as Gson reads it from JSON, along with the lists
 * shown for it: detail rows, top-view parameters and time windows. The pair of level and subLevel
 * codes keys every derived value. Separate chains of checks turn that pair into a ComponentType, a
 * drawable id, a localized default name or a sort position, and each chain returns a fallback when
 * no pair matches. For the level 1 / subLevel 100 pair, getType and getImageResourceId also
 * compare the label, so label must be set before either is called for that pair. Setters return
 * the receiver so they can be chained.
 */
package at.calbedor.connect.model;

import android.content.Context;

import at.calbedor.connect.R;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Component {

    /**
     * Matched exactly and case-sensitively by isBoilerComponentHUR; a label with any other text or
     * spacing makes a 1/100 component a POT rather than a HUR.
     */
    private static final String COMPONENT_LABEL_HUR = "Hydraulikumfeld - Regelung";

    private int permission;
    /**
     * Levels 200, 300 and 400 decide the type on their own, with subLevel picking the numbered
     * instance; level 1 needs a specific subLevel to mean anything.
     */
    private int level;
    private int subLevel;
    private boolean readOnly;
    private String label;

    /**
     * Filled from the JSON key "listView" instead of the field name.
     */
    @SerializedName("listView")
    private List<Details> details;
    /**
     * Filled from the JSON key "topView" instead of the field name.
     */
    @SerializedName("topView")
    private List<TopView> top;

    /**
     * Not created lazily like details and top, so it stays null when the JSON has no such key.
     */
    private List<TimeWindows> timeWindows;

    public int getPermission() {
        return permission;
    }

    public Component setPermission(int permission) {
        this.permission = permission;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public Component setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getSubLevel() {
        return subLevel;
    }

    public Component setSubLevel(int subLevel) {
        this.subLevel = subLevel;
        return this;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public Component setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public Component setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Creates and stores an empty list on first access, so callers never get null and items they
     * add to the returned list stay on this component; setDetails(null) brings back this lazy
     * path.
     */
    public List<Details> getDetails() {
        if (details == null) {
            details = new ArrayList<>();
        }
        return details;
    }

    public Component setDetails(List<Details> details) {
        this.details = details;
        return this;
    }

    /**
     * Same lazy, stored empty list as getDetails, so an absent "topView" key reads as an empty
     * list.
     */
    public List<TopView> getTop() {
        if (top == null) {
            top = new ArrayList<>();
        }
        return top;
    }

    public Component setTop(List<TopView> top) {
        this.top = top;
        return this;
    }

    /**
     * May return null, unlike getDetails and getTop.
     */
    public List<TimeWindows> getTimeWindows() {
        return timeWindows;
    }

    public Component setTimeWindows(List<TimeWindows> timeWindows) {
        this.timeWindows = timeWindows;
        return this;
    }


    /**
     * The checks run top to bottom and the first match wins. Levels 200, 300 and 400 match
     * whatever their subLevel is, so level 300 with subLevel 9999 is still HEATING_CIRCUIT. Level
     * 1 needs one of the listed subLevels, and four different subLevels (900, 906, 1100, 1106) all
     * give DEPLOYMENT. Any other pair, such as level 1 / subLevel 42, gives UNKNOWN.
     */
    public ComponentType getType() {
        if (level == 1 && subLevel == 100) {
            // The label decides between HUR and POT here. Because isBoilerComponentHUR calls
            // equals on label, a null label throws NullPointerException for this pair only.
            return isBoilerComponentHUR() ? ComponentType.HUR : ComponentType.POT;
        } else if (level == 200) {
            return ComponentType.BOILER;
        } else if (level == 300) {
            return ComponentType.HEATING_CIRCUIT;
        } else if (level == 400) {
            return ComponentType.BUFFER;
        } else if (level == 1 && subLevel == 500) {
            return ComponentType.SOLAR;
        } else if (level == 1 && subLevel == 900) {
            return ComponentType.DEPLOYMENT;
        } else if (level == 1 && subLevel == 906) {
            return ComponentType.DEPLOYMENT;
        } else if (level == 1 && subLevel == 1100) {
            return ComponentType.DEPLOYMENT;
        } else if (level == 1 && subLevel == 1106) {
            return ComponentType.DEPLOYMENT;
        } else if (level == 1 && subLevel == 580) {
            return ComponentType.NET_PUMP;
        } else if (level == 1 && subLevel == 560) {
            return ComponentType.CASCADE;
        } else if (level == 1 && subLevel == 590) {
            return ComponentType.DIFF_REGULATOR;
        } else if (level == 1 && subLevel == 570) {
            return ComponentType.CIRCULATION_PUMP;
        } else if (level == 1 && subLevel == 700) {
            return ComponentType.SECONDARY_POT;
        } else {
            return ComponentType.UNKNOWN;
        }
    }

    /**
     * Unlike getType, every level needs an exact subLevel here: hot water tanks 2100 to 2170 and
     * buffers 4100 to 4130, in steps of 10. Anything unmatched returns 0, which Android never uses
     * as a resource id, so 0 means there is no icon. Level 1 / subLevel 580 has a type (NET_PUMP)
     * but no icon and also returns 0. Level 200 with subLevel 2105 returns 0 as well, even though
     * getType calls it BOILER.
     */
    public int getImageResourceId() {
        if (level == 1 && subLevel == 100) {
            // The same label check as getType, so here too a null label throws for the 1/100 pair.
            return isBoilerComponentHUR() ? R.drawable.ic_boiler_hur : R.drawable.ic_component_pot;
        } else if (level == 200 && subLevel == 2100) {
            return R.drawable.ic_boiler1;
        } else if (level == 200 && subLevel == 2110) {
            return R.drawable.ic_boiler2;
        } else if (level == 200 && subLevel == 2120) {
            return R.drawable.ic_boiler3;
        } else if (level == 200 && subLevel == 2130) {
            return R.drawable.ic_boiler4;
        } else if (level == 200 && subLevel == 2140) {
            return R.drawable.ic_boiler5;
        } else if (level == 200 && subLevel == 2150) {
            return R.drawable.ic_boiler6;
        } else if (level == 200 && subLevel == 2160) {
            return R.drawable.ic_boiler7;
        } else if (level == 200 && subLevel == 2170) {
            return R.drawable.ic_boiler8;
        } else if (level == 300) {
            // A level 300 subLevel outside 3100 to 3270 in steps of 10 falls out of the switch and
            // reaches the final return 0. For example, 3120 gives the third circuit icon and 3125
            // gives 0.
            switch (subLevel) {
                case 3100:
                    return R.drawable.ic_heating_circuit1;
                case 3110:
                    return R.drawable.ic_heating_circuit2;
                case 3120:
                    return R.drawable.ic_heating_circuit3;
                case 3130:
                    return R.drawable.ic_heating_circuit4;
                case 3140:
                    return R.drawable.ic_heating_circuit5;
                case 3150:
                    return R.drawable.ic_heating_circuit6;
                case 3160:
                    return R.drawable.ic_heating_circuit7;
                case 3170:
                    return R.drawable.ic_heating_circuit8;
                case 3180:
                    return R.drawable.ic_heating_circuit9;
                case 3190:
                    return R.drawable.ic_heating_circuit10;
                case 3200:
                    return R.drawable.ic_heating_circuit11;
                case 3210:
                    return R.drawable.ic_heating_circuit12;
                case 3220:
                    return R.drawable.ic_heating_circuit13;
                case 3230:
                    return R.drawable.ic_heating_circuit14;
                case 3240:
                    return R.drawable.ic_heating_circuit15;
                case 3250:
                    return R.drawable.ic_heating_circuit16;
                case 3260:
                    return R.drawable.ic_heating_circuit17;
                case 3270:
                    return R.drawable.ic_heating_circuit18;
            }
        } else if (level == 400 && subLevel == 4100) {
            return R.drawable.ic_buffer1;
        } else if (level == 400 && subLevel == 4110) {
            return R.drawable.ic_buffer2;
        } else if (level == 400 && subLevel == 4120) {
            return R.drawable.ic_buffer3;
        } else if (level == 400 && subLevel == 4130) {
            return R.drawable.ic_buffer4;
        } else if (level == 1 && subLevel == 500) {
            return R.drawable.ic_component_solar;
        } else if (level == 1 && subLevel == 900) {
            return R.drawable.ic_component_deployment;
        } else if (level == 1 && subLevel == 906) {
            return R.drawable.ic_component_deployment;
        } else if (level == 1 && subLevel == 1100) {
            return R.drawable.ic_component_deployment;
        } else if (level == 1 && subLevel == 1106) {
            return R.drawable.ic_component_deployment;
        } else if (level == 1 && subLevel == 560) {
            return R.drawable.ic_component_cascade;
        } else if (level == 1 && subLevel == 590) {
            return R.drawable.ic_component_differential_control_old;
        } else if (level == 1 && subLevel == 570) {
            return R.drawable.ic_component_circulation_pump;
        } else if (level == 1 && subLevel == 700) {
            return R.drawable.ic_component_second_pot;
        }
        return 0;
    }

    /**
     * Gives a localized fallback name from the same code pairs as the icon lookup, using the given
     * Context. The 1/100 pair always gets the central boiler name whether or not the label marks
     * it as HUR, so this method never reads label. The four feed subLevels share one string, and
     * unmatched pairs, including 1/580, get an empty string.
     */
    public String getDefaultLabel(Context ctx) {
        if (level == 1 && subLevel == 100) {
            return ctx.getString(R.string.central_boiler);
        } else if (level == 200 && subLevel == 2100) {
            return ctx.getString(R.string.hot_water_tank1);
        } else if (level == 200 && subLevel == 2110) {
            return ctx.getString(R.string.hot_water_tank2);
        } else if (level == 200 && subLevel == 2120) {
            return ctx.getString(R.string.hot_water_tank3);
        } else if (level == 200 && subLevel == 2130) {
            return ctx.getString(R.string.hot_water_tank4);
        } else if (level == 200 && subLevel == 2140) {
            return ctx.getString(R.string.hot_water_tank5);
        } else if (level == 200 && subLevel == 2150) {
            return ctx.getString(R.string.hot_water_tank6);
        } else if (level == 200 && subLevel == 2160) {
            return ctx.getString(R.string.hot_water_tank7);
        } else if (level == 200 && subLevel == 2170) {
            return ctx.getString(R.string.hot_water_tank8);
        } else if (level == 300) {
            // As in getImageResourceId, a subLevel not listed here falls through to the
            // empty-string return below.
            switch (subLevel) {
                case 3100:
                    return ctx.getString(R.string.heating_circuit1);
                case 3110:
                    return ctx.getString(R.string.heating_circuit2);
                case 3120:
                    return ctx.getString(R.string.heating_circuit3);
                case 3130:
                    return ctx.getString(R.string.heating_circuit4);
                case 3140:
                    return ctx.getString(R.string.heating_circuit5);
                case 3150:
                    return ctx.getString(R.string.heating_circuit6);
                case 3160:
                    return ctx.getString(R.string.heating_circuit7);
                case 3170:
                    return ctx.getString(R.string.heating_circuit8);
                case 3180:
                    return ctx.getString(R.string.heating_circuit9);
                case 3190:
                    return ctx.getString(R.string.heating_circuit10);
                case 3200:
                    return ctx.getString(R.string.heating_circuit11);
                case 3210:
                    return ctx.getString(R.string.heating_circuit12);
                case 3220:
                    return ctx.getString(R.string.heating_circuit13);
                case 3230:
                    return ctx.getString(R.string.heating_circuit14);
                case 3240:
                    return ctx.getString(R.string.heating_circuit15);
                case 3250:
                    return ctx.getString(R.string.heating_circuit16);
                case 3260:
                    return ctx.getString(R.string.heating_circuit17);
                case 3270:
                    return ctx.getString(R.string.heating_circuit18);
            }
        } else if (level == 400 && subLevel == 4100) {
            return ctx.getString(R.string.buffer_tank1);
        } else if (level == 400 && subLevel == 4110) {
            return ctx.getString(R.string.buffer_tank2);
        } else if (level == 400 && subLevel == 4120) {
            return ctx.getString(R.string.buffer_tank3);
        } else if (level == 400 && subLevel == 4130) {
            return ctx.getString(R.string.buffer_tank4);
        } else if (level == 1 && subLevel == 500) {
            return ctx.getString(R.string.COMPONENTS___TYPE___SOLAR);
        } else if (level == 1 && subLevel == 900) {
            return ctx.getString(R.string.COMPONENTS___TYPE___FEED_SYSTEM);
        } else if (level == 1 && subLevel == 906) {
            return ctx.getString(R.string.COMPONENTS___TYPE___FEED_SYSTEM);
        } else if (level == 1 && subLevel == 1100) {
            return ctx.getString(R.string.COMPONENTS___TYPE___FEED_SYSTEM);
        } else if (level == 1 && subLevel == 1106) {
            return ctx.getString(R.string.COMPONENTS___TYPE___FEED_SYSTEM);
        } else if (level == 1 && subLevel == 560) {
            return ctx.getString(R.string.COMPONENTS___TYPE___CASCADE);
        } else if (level == 1 && subLevel == 590) {
            return ctx.getString(R.string.COMPONENTS___TYPE___DIFFERENCE_CONTROL);
        } else if (level == 1 && subLevel == 570) {
            return ctx.getString(R.string.COMPONENTS___TYPE___CIRCULATION_PUMP);
        } else if (level == 1 && subLevel == 700) {
            return ctx.getString(R.string.second_boiler_starting_name);
        }

        return "";
    }

    /**
     * Gives a sort position. The order is the 1/100 component at 0, heating circuits 1 to 18, hot
     * water tanks 19 to 26, buffers 27 to 30, solar 31, secondary pot 32, the four feed subLevels
     * 33 to 36, then 580, 560, 590 and 570 at 37 to 40. Heating circuits come before tanks here,
     * which is a different order from the checks in getType. For example, level 300 / subLevel
     * 3120 gives 3 and level 200 / subLevel 2100 gives 19.
     */
    public int getComponentIndex() {
        if (level == 1 && subLevel == 100) {
            return 0;
        } else if (level == 300) {
            // Unlisted level 300 subLevels leave the switch and get Integer.MAX_VALUE.
            switch (subLevel) {
                case 3100:
                    return 1;
                case 3110:
                    return 2;
                case 3120:
                    return 3;
                case 3130:
                    return 4;
                case 3140:
                    return 5;
                case 3150:
                    return 6;
                case 3160:
                    return 7;
                case 3170:
                    return 8;
                case 3180:
                    return 9;
                case 3190:
                    return 10;
                case 3200:
                    return 11;
                case 3210:
                    return 12;
                case 3220:
                    return 13;
                case 3230:
                    return 14;
                case 3240:
                    return 15;
                case 3250:
                    return 16;
                case 3260:
                    return 17;
                case 3270:
                    return 18;
            }
        } else if (level == 200 && subLevel == 2100) {
            return 19;
        } else if (level == 200 && subLevel == 2110) {
            return 20;
        } else if (level == 200 && subLevel == 2120) {
            return 21;
        } else if (level == 200 && subLevel == 2130) {
            return 22;
        } else if (level == 200 && subLevel == 2140) {
            return 23;
        } else if (level == 200 && subLevel == 2150) {
            return 24;
        } else if (level == 200 && subLevel == 2160) {
            return 25;
        } else if (level == 200 && subLevel == 2170) {
            return 26;
        } else if (level == 400 && subLevel == 4100) {
            return 27;
        } else if (level == 400 && subLevel == 4110) {
            return 28;
        } else if (level == 400 && subLevel == 4120) {
            return 29;
        } else if (level == 400 && subLevel == 4130) {
            return 30;
        } else if (level == 1 && subLevel == 500) {
            return 31;
        } else if (level == 1 && subLevel == 700) {
            return 32;
        } else if (level == 1 && subLevel == 900) {
            return 33;
        } else if (level == 1 && subLevel == 906) {
            return 34;
        } else if (level == 1 && subLevel == 1100) {
            return 35;
        } else if (level == 1 && subLevel == 1106) {
            return 36;
        } else if (level == 1 && subLevel == 580) {
            return 37;
        } else if (level == 1 && subLevel == 560) {
            return 38;
        } else if (level == 1 && subLevel == 590) {
            return 39;
        } else if (level == 1 && subLevel == 570) {
            return 40;
        }
        // Unmatched pairs get the largest int, so an ascending sort puts them after every known
        // component.
        return Integer.MAX_VALUE;
    }

    /**
     * The values getType returns. POT and HUR both come from the same 1/100 code pair and differ
     * only by label.
     */
    public enum ComponentType {
        POT, HUR, BOILER, HEATING_CIRCUIT, BUFFER, SOLAR, SECONDARY_POT, DEPLOYMENT, NET_PUMP, CASCADE,
        DIFF_REGULATOR, CIRCULATION_PUMP, UNKNOWN
    }

    /**
     * Uses label as the receiver of equals, so it throws NullPointerException when label is null
     * instead of returning false.
     */
    public boolean isBoilerComponentHUR(){
        return label.equals(COMPONENT_LABEL_HUR);
    }

    /**
     * One row of the "listView" list. It is a non-static inner class, so each instance is tied to
     * an enclosing Component.
     */
    public class Details {

        /**
         * The limits, step and value are kept as the text received and are never parsed in this
         * class.
         */
        private String maxValueText;
        private String minValueText;
        private String labelText;
        private int paramId;
        private int menuType;
        private String stepWidth;
        private String valueText;
        private String parameterType;
        private String unitLabel;
        private int month;
        /**
         * A Boolean wrapper, so it stays null when the key is absent; unboxing the getter's result
         * into a boolean throws in that case.
         */
        private Boolean notificationConfigurable;
        private ParamNotificationConfig paramNotificationConfig;

        /**
         * Returns null when the JSON did not give this flag, so test for null before treating it
         * as true or false.
         */
        public Boolean getNotificationConfigurable() {
            return notificationConfigurable;
        }

        public void setNotificationConfigurable(Boolean notificationConfigurable) {
            this.notificationConfigurable = notificationConfigurable;
        }

        public ParamNotificationConfig getParamNotificationConfig() {
            return paramNotificationConfig;
        }

        public void setParamNotificationConfig(ParamNotificationConfig paramNotificationConfig) {
            this.paramNotificationConfig = paramNotificationConfig;
        }

        public String getLabelText() {
            return labelText;
        }

        public Details setLabelText(String labelText) {
            this.labelText = labelText;
            return this;
        }

        public int getMenuType() {
            return menuType;
        }

        public Details setMenuType(int menuType) {
            this.menuType = menuType;
            return this;
        }

        public int getParamId() {
            return paramId;
        }

        public Details setParamId(int paramId) {
            this.paramId = paramId;
            return this;
        }

        public String getMinValueText() {
            return minValueText;
        }

        public Details setMinValueText(String minValueText) {
            this.minValueText = minValueText;
            return this;
        }

        public String getMaxValueText() {
            return maxValueText;
        }

        public Details setMaxValueText(String maxValueText) {
            this.maxValueText = maxValueText;
            return this;
        }

        public String getStepWidth() {
            return stepWidth;
        }

        public Details setStepWidth(String stepWidth) {
            this.stepWidth = stepWidth;
            return this;
        }

        public String getValueText() {
            return valueText;
        }

        public Details setValueText(String valueText) {
            this.valueText = valueText;
            return this;
        }

        public String getParameterType() {
            return parameterType;
        }

        public Details setParameterType(String parameterType) {
            this.parameterType = parameterType;
            return this;
        }

        public int getMonth() {
            return month;
        }

        public Details setMonth(int month) {
            this.month = month;
            return this;
        }

        public String getUnitLabel() {
            return unitLabel;
        }

        public Details setUnitLabel(String unitLabel) {
            this.unitLabel = unitLabel;
            return this;
        }
    }

    /**
     * One entry of the "topView" list: a name plus the single parameter shown for it.
     */
    public class TopView {

        private String name;
        private Parameter parameter;

        public String getName() {
            return name;
        }

        public TopView setName(String name) {
            this.name = name;
            return this;
        }

        public Parameter getParameter() {
            return parameter;
        }

        public TopView setParameter(Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        /**
         * Has the same value fields as Details, plus a map of choice keys and texts and a selected
         * valueKey.
         */
        public class Parameter {

            private String stepWidth;
            private String maxValueText;
            private String minValueText;
            private int paramId;
            private String labelText;
            private int menuType;
            private String valueText;
            private String parameterType;
            private int month;
            /**
             * A LinkedHashMap keeps the key order as filled from the JSON, so iterating the
             * choices repeats that order.
             */
            private LinkedHashMap<String, String> stringListKeyValues;
            private String valueKey;
            private String unitLabel;

            public String getUnitLabel() {
                return unitLabel;
            }

            public Parameter setUnitLabel(String unitLabel) {
                this.unitLabel = unitLabel;
                return this;
            }

            public String getLabelText() {
                return labelText;
            }

            public Parameter setLabelText(String labelText) {
                this.labelText = labelText;
                return this;
            }

            public int getMenuType() {
                return menuType;
            }

            public Parameter setMenuType(int menuType) {
                this.menuType = menuType;
                return this;
            }

            public int getParamId() {
                return paramId;
            }

            public Parameter setParamId(int paramId) {
                this.paramId = paramId;
                return this;
            }

            public String getMinValueText() {
                return minValueText;
            }

            public Parameter setMinValueText(String minValueText) {
                this.minValueText = minValueText;
                return this;
            }

            public String getMaxValueText() {
                return maxValueText;
            }

            public Parameter setMaxValueText(String maxValueText) {
                this.maxValueText = maxValueText;
                return this;
            }

            public String getStepWidth() {
                return stepWidth;
            }

            public Parameter setStepWidth(String stepWidth) {
                this.stepWidth = stepWidth;
                return this;
            }

            public String getValueText() {
                return valueText;
            }

            public Parameter setValueText(String valueText) {
                this.valueText = valueText;
                return this;
            }

            public String getParameterType() {
                return parameterType;
            }

            public Parameter setParameterType(String parameterType) {
                this.parameterType = parameterType;
                return this;
            }

            public int getMonth() {
                return month;
            }

            public Parameter setMonth(int month) {
                this.month = month;
                return this;
            }

            /**
             * The declared return type is HashMap, but the object is the stored LinkedHashMap, so
             * its insertion order still holds when iterated.
             */
            public HashMap<String, String> getStringListKeyValues() {
                return stringListKeyValues;
            }

            public Parameter setStringListKeyValues(LinkedHashMap<String, String> stringListKeyValues) {
                this.stringListKeyValues = stringListKeyValues;
                return this;
            }

            public String getValueKey() {
                return valueKey;
            }

            public Parameter setValueKey(String valueKey) {
                this.valueKey = valueKey;
                return this;
            }

            /**
             * Joins the value and unit with no separator; for example, "21.5" and "°C" give
             * "21.5°C". If either part is null the result is null, so a value without a unit gives
             * null rather than the bare value.
             */
            public String getValue() {
                if (valueText != null && unitLabel != null) {
                    return valueText + unitLabel;
                }
                return null;
            }
        }
    }


    /**
     * A static nested class, so it can be built without a Component. A window has an id, a label
     * and a list of phases; the list stays null if not set.
     */
    public static class TimeWindows {

        private int winId;
        private List<Phase> phases;
        private String labelText;

        public int getWinId() {
            return winId;
        }

        public TimeWindows setWinId(int winId) {
            this.winId = winId;
            return this;
        }

        public List<Phase> getPhases() {
            return phases;
        }

        public TimeWindows setPhases(List<Phase> phases) {
            this.phases = phases;
            return this;
        }

        public String getLabelText() {
            return labelText;
        }

        public TimeWindows setLabelText(String labelText) {
            this.labelText = labelText;
            return this;
        }


        /**
         * One span of time within a window, given by a start Ref and an end Ref.
         */
        public static class Phase {

            private Ref start;
            private Ref end;

            public Ref getStart() {
                return start;
            }

            public Phase setStart(Ref start) {
                this.start = start;
                return this;
            }

            public Ref getEnd() {
                return end;
            }

            public Phase setEnd(Ref end) {
                this.end = end;
                return this;
            }

            /**
             * A time of day as separate hours and minutes read from the JSON keys "stunden" and
             * "minuten". The setters accept any int, and nothing here checks the range or compares
             * start with end.
             */
            public static class Ref {

                @SerializedName("stunden")
                private int hours;
                @SerializedName("minuten")
                private int minutes;

                public int getHours() {
                    return hours;
                }

                public Ref setHours(int hours) {
                    this.hours = hours;
                    return this;
                }

                public int getMinutes() {
                    return minutes;
                }

                public Ref setMinutes(int minutes) {
                    this.minutes = minutes;
                    return this;
                }
            }
        }


    }
}
