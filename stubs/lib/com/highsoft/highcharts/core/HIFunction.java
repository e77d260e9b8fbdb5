// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.core;

/** A JavaScript function given as source text (kept, not run: this stand-in draws natively). */
public class HIFunction {

    private final String function;

    public HIFunction(String function) {
        this.function = function;
    }
}
