// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** Animation options. */
public class HIAnimationOptionsObject {

    private Number defer;
    private Number duration;

    public Number getDefer() { return defer; }

    public void setDefer(Number defer) { this.defer = defer; }

    public Number getDuration() { return duration; }

    public void setDuration(Number duration) { this.duration = duration; }
}
