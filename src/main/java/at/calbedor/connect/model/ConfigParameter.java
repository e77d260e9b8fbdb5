package at.calbedor.connect.model;

/**
 * The ignition configuration parameters of a component (topView.configParams), each a Parameter.
 * Parameters the component lacks stay null.
 */
public class ConfigParameter {
    private Parameter remoteOn;
    private Parameter autoIgnition;
    private Parameter pelletsOnOff;
    private Parameter ignitionDate;
    private Parameter ignitionTime;
    private Parameter startIgnition;
    private Parameter allowIgnition;
    private Parameter ignitionConfigured;
    private Parameter ignitionWhenBufferTempBelow;

    public Parameter getRemoteOn() {
        return remoteOn;
    }

    public Parameter getAutoIgnition() {
        return autoIgnition;
    }

    public Parameter getPelletsOnOff() {
        return pelletsOnOff;
    }

    public Parameter getIgnitionDate() {
        return ignitionDate;
    }

    public Parameter getIgnitionTime() {
        return ignitionTime;
    }

    public Parameter getStartIgnition() {
        return startIgnition;
    }

    public Parameter getAllowIgnition() {
        return allowIgnition;
    }

    public Parameter getIgnitionConfigured() {
        return ignitionConfigured;
    }

    public Parameter getIgnitionWhenBufferTempBelow() {
        return ignitionWhenBufferTempBelow;
    }

    /**
     * id is the parameter id used to read and write the value; value is its raw string form.
     */
    public static class Parameter {
        private String id;
        private String value;
        private String unit;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
