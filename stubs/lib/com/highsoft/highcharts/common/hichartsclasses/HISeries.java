// Stand-in for Highcharts Android (com.highsoft.highcharts), which the registry here does not serve:
// only the members this app calls, written from its call sites.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import java.util.ArrayList;

/**
 * A series; the subclasses fix its type. Its data holds numbers (y by index), [x, y] pairs, or
 * point objects with getX()/getY().
 */
public class HISeries {

    private String name;
    private HIColor color;
    private Boolean visible;
    private Number yAxis;
    private ArrayList<?> data;
    private HIMarker marker;
    private Number turboThreshold;
    private Boolean showInLegend;
    private Boolean enableMouseTracking;
    private Boolean allowPointSelect;
    private ArrayList<HIDataLabels> dataLabels;
    private HIAnimationOptionsObject animation;
    private HIEvents events;
    private HIStates states;
    private final String type;

    public HISeries() {
        this(null);
    }

    protected HISeries(String type) {
        this.type = type;
    }

    /** "spline", "areaspline", "column", or null for plain series options. */
    public String getType() { return type; }

    public String getName() { return name; }

    /**
     * Each setter in this stub only keeps the value, while in Highcharts Android a setter also
     * marks the series changed and notifies observers, which is how a displayed chart picks up a
     * change.
     */
    public void setName(String name) { this.name = name; }

    public HIColor getColor() { return color; }

    public void setColor(HIColor color) { this.color = color; }

    public Boolean getVisible() { return visible; }

    public void setVisible(Boolean visible) { this.visible = visible; }

    public Number getYAxis() { return yAxis; }

    public void setYAxis(Number yAxis) { this.yAxis = yAxis; }

    public ArrayList<?> getData() { return data; }

    public void setData(ArrayList<?> data) { this.data = data; }

    public HIMarker getMarker() { return marker; }

    public void setMarker(HIMarker marker) { this.marker = marker; }

    public Number getTurboThreshold() { return turboThreshold; }

    public void setTurboThreshold(Number turboThreshold) { this.turboThreshold = turboThreshold; }

    public Boolean getShowInLegend() { return showInLegend; }

    public void setShowInLegend(Boolean showInLegend) { this.showInLegend = showInLegend; }

    public Boolean getEnableMouseTracking() { return enableMouseTracking; }

    public void setEnableMouseTracking(Boolean enableMouseTracking) { this.enableMouseTracking = enableMouseTracking; }

    public Boolean getAllowPointSelect() { return allowPointSelect; }

    public void setAllowPointSelect(Boolean allowPointSelect) { this.allowPointSelect = allowPointSelect; }

    public ArrayList<HIDataLabels> getDataLabels() { return dataLabels; }

    public void setDataLabels(ArrayList<HIDataLabels> dataLabels) { this.dataLabels = dataLabels; }

    public HIAnimationOptionsObject getAnimation() { return animation; }

    public void setAnimation(HIAnimationOptionsObject animation) { this.animation = animation; }

    public HIEvents getEvents() { return events; }

    public void setEvents(HIEvents events) { this.events = events; }

    public HIStates getStates() { return states; }

    public void setStates(HIStates states) { this.states = states; }
}
