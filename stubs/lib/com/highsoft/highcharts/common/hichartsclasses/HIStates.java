// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** Series states. */
public class HIStates {

    private HIInactive inactive;

    public HIInactive getInactive() { return inactive; }

    public void setInactive(HIInactive inactive) { this.inactive = inactive; }
}
