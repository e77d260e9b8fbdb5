/*
 * Lets the user move two heating-curve points, a and b, in steps of 1 within limits set per point,
 * and reports the chosen values to the host. The constructor reads the limits and start values
 * from the component's top-view parameters, draws the chart, then sets the step buttons. Each step
 * click changes one value, checks the buttons again and redraws the chart. Submit passes both
 * values to the EditHeatingChartCallback that the context implements, and cancel only closes the
 * dialog.
 */
package at.calbedor.connect.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import at.calbedor.connect.CalbedorApplication;
import at.calbedor.connect.R;
import at.calbedor.connect.heatingCurve.ChartHelper;
import at.calbedor.connect.model.Component;
import at.calbedor.connect.prefs.DataManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class EditHeatingCurveDialog extends Dialog {

    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.btn_cancel)
    Button btCancel;
    @BindView(R.id.btn_submit)
    Button btSubmit;
    @BindView(R.id.btn_plus_aY)
    ImageButton btPlusAY;
    @BindView(R.id.btn_minus_aY)
    ImageButton btMinusAY;
    @BindView(R.id.btn_plus_bY)
    ImageButton btPlusBY;
    @BindView(R.id.btn_minus_bY)
    ImageButton btMinusBY;
    @BindView(R.id.tv_info_edit_heating_curve)
    TextView tvInfoEditHeatingCurve;
    @BindView(R.id.progressBar)
    CircleProgressBar progressBar;

    /**
     * Current values of the two points. setUpValues replaces the constructor arguments when the
     * component has a non-empty value for the matching entry.
     */
    private float aY;
    private float bY;
    /**
     * Step limits for each point, parsed from the parameter texts. They stay 0 when no matching
     * entry with a value is found.
     */
    private float aTempMin;
    private float bTempMin;
    private float aTempMax;
    private float bTempMax;
    /**
     * Copied from the matched parameters and exposed only through getters.
     */
    private int aParamId;
    private int bParamId;
    private int aMenuId;
    private int bMenuId;

    private float aTempOrg;
    private float bTempOrg;

    /**
     * The y-axis range last passed to the chart, refreshed by each drawChart call.
     */
    private float minValueY;
    private float maxValueY;

    private boolean temperaturesChanged;

    private Component mComponent;

    private CalbedorApplication mApplication;

    private Context mContext;

    private EditHeatingChartCallback editHeatingCurveInterface;

    public EditHeatingCurveDialog(Context context, CalbedorApplication mApplication, float aY, float bY, Component mComponent) {
        super(context, R.style.AlertDialogCustom);

        // Views must be bound before setUpValues, drawChart and handleButtons use the chart and
        // the buttons.
        setContentView(R.layout.dialog_edit_heating_circuit);
        ButterKnife.bind(this);

        this.aY = aY;
        this.bY = bY;
        this.mComponent = mComponent;
        this.mApplication = mApplication;

        ChartHelper.setGlobalFacilityDetail(DataManager.getInstance().getCurrentFacilityDetail());

        String degrees = context.getResources().getString(R.string.LINE_CHART_VISUALISATION___DIALOG___CELCIUS___TITLE);
        tvInfoEditHeatingCurve.setText(degrees);

        // Must run before drawChart, which reads the limits parsed here.
        setUpValues();

        drawChart(chart);

        // handleButtons also redraws, so the chart is generated twice during construction.
        handleButtons();

        // The context must implement EditHeatingChartCallback. Otherwise this cast throws
        // ClassCastException, after the layout has already been built.
        editHeatingCurveInterface = (EditHeatingChartCallback) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void drawChart(LineChart chart) {
        chart.invalidate();
        Context context = getContext();

        // the y-axis covers the ranges of both curve points
        float minY = aTempMin < bTempMin ? aTempMin : bTempMin;
        minValueY = minY;
        float maxY = aTempMax > bTempMax ? aTempMax : bTempMax;
        maxValueY = maxY;

        // With a limited to 20..70 and b limited to 15..50, the chart gets minY 15 and maxY 70.
        ChartHelper.generateChart(context, chart, aY, bY, minY, maxY);
        chart.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_submit)
    void submitChanges(View v) {
        // Passes the current values, not the ones read at start, then closes. cancelChanges closes
        // without calling back.
        editHeatingCurveInterface.saveChanges(aY, bY);
        dismiss();
    }

    @OnClick(R.id.btn_plus_aY)
    void plusAY(View view) {
        // Steps only when the result stays within the limit. For example, aY 69.5 with aTempMax 70
        // gives 70.5, so the value is left unchanged.
        if(aY + 1 <= aTempMax)
            aY = aY +1;
        handleButtons();
    }

    private void handleButtons(){
        // Uses exact float comparison, so a button is disabled only when the value lands exactly
        // on a limit. At the max only plus is disabled, and at the min only minus. The other
        // button keeps whatever state an earlier call gave it. Both are enabled again once the
        // value lies strictly between the limits.
        if(aY == aTempMax) {
            btPlusAY.setEnabled(false);
            btPlusAY.setImageResource(R.drawable.ic_plus_circle_disabled);
        }
        else if(aY == aTempMin) {
            btMinusAY.setEnabled(false);
            btMinusAY.setImageResource(R.drawable.ic_minus_circle_disabled);
        }
        else {
            btPlusAY.setEnabled(true);
            btPlusAY.setImageResource(R.drawable.ic_plus_circle);

            btMinusAY.setEnabled(true);
            btMinusAY.setImageResource(R.drawable.ic_minus_circle);
        }

        if(bY == bTempMax) {
            btPlusBY.setEnabled(false);
            btPlusBY.setImageResource(R.drawable.ic_plus_circle_disabled);
        }
        else if(bY == bTempMin) {
            btMinusBY.setEnabled(false);
            btMinusBY.setImageResource(R.drawable.ic_minus_circle_disabled);
        }
        else {
            btPlusBY.setEnabled(true);
            btPlusBY.setImageResource(R.drawable.ic_plus_circle);

            btMinusBY.setEnabled(true);
            btMinusBY.setImageResource(R.drawable.ic_minus_circle);
        }
        // Every step click ends here, so the chart is regenerated after each change.
        drawChart(chart);
    }

    @OnClick(R.id.btn_plus_bY)
    void plusBY(View view) {
        if(bY + 1 <= bTempMax)
            bY = bY +1;
        handleButtons();
    }

    @OnClick(R.id.btn_minus_aY)
    void minusAY(View view) {
        if(aY - 1 >= aTempMin)
            aY = aY -1;
        handleButtons();
    }

    @OnClick(R.id.btn_minus_bY)
    void minusBY(View view) {
        if(bY - 1 >= bTempMin)
            bY = bY -1;
        handleButtons();
    }

    @OnClick(R.id.btn_cancel)
    void cancelChanges(View view) {
        dismiss();
    }

    public LineChart getChart() {
        return chart;
    }

    public float getAY() {
        return aY;
    }

    public float getBY() {
        return bY;
    }

    public float getATempMin() {
        return aTempMin;
    }

    public float getBTempMin() {
        return bTempMin;
    }

    public float getATempMax() {
        return aTempMax;
    }

    public float getBTempMax() {
        return bTempMax;
    }

    public int getAParamId() {
        return aParamId;
    }

    public int getAMenuId() {
        return aMenuId;
    }

    public int getBMenuId() {
        return bMenuId;
    }

    public int getBParamId() {
        return bParamId;
    }

    private void setUpValues(){
        // Goes through every top view. If an entry name appears more than once, the last one with
        // a value wins.
        for(Component.TopView tv : mComponent.getTop()) {
            if (tv.getName().equals("vorlaufBeiMinus10")) {
                String min = tv.getParameter().getMinValueText();
                String max = tv.getParameter().getMaxValueText();
                String value = tv.getParameter().getValueText();

                // Only the value text is checked. A null or non-numeric min or max text makes
                // Float.parseFloat throw.
                if (value != null && !value.equals("")) {
                    aParamId = tv.getParameter().getParamId();
                    aMenuId = tv.getParameter().getMenuType();
                    aTempMin = Float.parseFloat(min);
                    aTempMax = Float.parseFloat(max);
                    aY = Float.parseFloat(value);
                    aTempOrg = aY;
                }
            }
            // Point b is handled the same way as point a above.
            if (tv.getName().equals("vorlaufBeiPlus10")) {
                String min = tv.getParameter().getMinValueText();
                String max = tv.getParameter().getMaxValueText();
                String value = tv.getParameter().getValueText();

                if (value != null && !value.equals("")) {
                    bParamId = tv.getParameter().getParamId();
                    bMenuId = tv.getParameter().getMenuType();
                    bTempMin = Float.parseFloat(min);
                    bTempMax = Float.parseFloat(max);
                    bY = Float.parseFloat(value);
                    bTempOrg = bY;
                }
            }
        }
    }

    /**
     * Implemented by the context passed to the constructor. It receives the two values present
     * when submit is pressed.
     */
    public interface EditHeatingChartCallback {
        void saveChanges(float aY, float bY);
    }
}
