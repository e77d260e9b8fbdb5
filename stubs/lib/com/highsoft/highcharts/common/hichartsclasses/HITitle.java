// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

/** A title (chart or axis). */
public class HITitle {

    private String text;
    private HICSSObject style;

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public HICSSObject getStyle() { return style; }

    public void setStyle(HICSSObject style) { this.style = style; }
}
