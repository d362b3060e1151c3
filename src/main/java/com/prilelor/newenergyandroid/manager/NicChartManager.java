/*
 * Configures an MPAndroidChart LineChart and fills it with charging-curve samples. initOrderUI
 * styles the chart, legend, bottom X axis and both Y axes, and stores the three axes in fields.
 * setData then picks one of four draw methods from a state code. Each draw method turns every
 * ChargingCurveItem into points whose x is the time elapsed since the first sample and whose y is
 * voltage and current (states 1 and 3) or power (states 2 and 4). It then replaces the legend
 * entries, axis label formatters, axis maxima and chart data, and redraws. initOrderUI must run
 * before any draw method, because the axis fields stay null until then.
 */
package com.prilelor.newenergyandroid.manager;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.prilelor.newenergyandroid.CustomApplication;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.ChargingCurveItem;
import com.prilelor.newenergyandroid.theme.ParentTheme;
import com.prilelor.newenergyandroid.utils.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NicChartManager {
    /**
     * The chart this manager styles and fills. It is given once in the constructor, and every
     * later call works on it.
     */
    private LineChart chargeLineChart;
    /**
     * The chart's own axis objects, cached by initOrderUI. The draw methods change their
     * formatters and maxima on every call, so a chart redraw picks up the latest data's settings.
     */
    private XAxis xAxis;
    private YAxis leftAxis, rightAxis;  //左Y轴和右Y轴

    /**
     * Only stores the chart. No styling happens until initOrderUI is called.
     */
    public NicChartManager(LineChart lineChart) {
        this.chargeLineChart = lineChart;
    }

    /**
     * 初始化界面
     */
    public void initOrderUI(ParentTheme myAppTheme) {
        // The built-in description label is hidden, and pinch or double-tap scaling is switched
        // off a few lines below, so the whole curve always stays in view.
        chargeLineChart.getDescription().setEnabled(false);
        chargeLineChart.setBackgroundColor(Color.TRANSPARENT);
        chargeLineChart.setDrawGridBackground(true);  //是否绘制网格背景
        chargeLineChart.setGridBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));  //透明
        chargeLineChart.setScaleEnabled(false);
        // Shown by the chart when setData has never given it data. The early returns in setData
        // and drawIndex2/4 leave the chart in that state for a null or empty list.
        chargeLineChart.setNoDataText(getContext().getString(R.string.label_no_data));
        Legend legend = chargeLineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        // 按主题设置图例文字颜色
        if (myAppTheme != null && myAppTheme.id() == 1) {
            legend.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
        } else {
            legend.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        }

        // The legend sits above the plot, outside it, with its entries laid out in a row. The draw
        // methods later re-centre it horizontally, so the RIGHT alignment here only lasts until
        // the first data is drawn.
        legend.setXOffset(0f);
        legend.setYOffset(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setStackSpace(20f);

        xAxis = chargeLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //定位轴线
        xAxis.setTextSize(11f);
        // The X values are time offsets from the first sample. A granularity of 1 keeps the axis
        // from placing labels at fractional steps of that unit.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2)); //设置文字颜色
        xAxis.setDrawGridLines(false);  //不绘制网格线
        // The later setDrawAxisLine(true) call decides the final state, so the bottom axis line is
        // drawn in text_gray_2.
        xAxis.setDrawAxisLine(false);  //绘制坐标轴
        //设置坐标轴颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
        xAxis.setDrawAxisLine(true);
        //设置标签的个数
        xAxis.setLabelCount(5,true);

        leftAxis = chargeLineChart.getAxisLeft();  //得到Y轴
        leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2)); //设置文字颜色
        // Only the left axis draws grid lines, and it draws them dashed. The right axis turns its
        // grid and zero line off, so the two scales never draw two competing grids.
        leftAxis.setZeroLineColor(ContextCompat.getColor(getContext(), R.color.line_gray_1));    //设置0所在的网格线颜色
        // 按主题设置网格线颜色
        if (myAppTheme != null && myAppTheme.id() == 1) {
            leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
        } else {
            leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.line_gray_1));
        }
        //设置虚线
        leftAxis.enableGridDashedLine(8f, 8f, 0f); //虚线网格，参数依次为线段长度、间隔、偏移量
        // Both Y axes start at 0. Each draw method then sets only the maximum from the data.
        leftAxis.setAxisMinimum(0f);    //设置y轴左边最小值
        leftAxis.setDrawGridLines(true);  //设置是否绘制网格线
        leftAxis.setGranularityEnabled(true);  //设置细粒度
        leftAxis.setAxisLineColor(Color.TRANSPARENT);


        rightAxis = chargeLineChart.getAxisRight(); //获取右边的轴线
        rightAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2)); //设置文字颜色
        rightAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.line_gray_1)); //设置网格线颜色
        //设置虚线
        rightAxis.enableGridDashedLine(8f, 8f, 0f); //虚线网格，参数依次为线段长度、间隔、偏移量
        rightAxis.setAxisMinimum(0f);    //设置y轴右边最小值
        rightAxis.setDrawGridLines(false);  //不显示网格线
        rightAxis.setDrawZeroLine(false);  //不绘制0所在的网格线
        rightAxis.setGranularityEnabled(false);   //设置细粒度
        rightAxis.setAxisLineColor(Color.TRANSPARENT);  //使y轴的轴线为透明


    }

    /**
     * 设置数据
     */
    public void setData(List<ChargingCurveItem> chargeCurveList,int state) {
        // A null or empty list returns with the chart unchanged, so drawIndex1 and drawIndex3
        // never see an empty list. Any state other than 1 to 4 matches no case and also draws
        // nothing.
        if (chargeCurveList == null || chargeCurveList.isEmpty()) {
            return;
        }
        switch (state) {
            case 1:
                drawIndex1(chargeCurveList);
                break;
            case 2:
                drawIndex2(chargeCurveList);
                break;
            case 3:
                drawIndex3(chargeCurveList);
                break;
            case 4:
                drawIndex4(chargeCurveList);
                break;

        }

    }
    /**
     * 设置数据
     */

    private void drawIndex1(List<ChargingCurveItem> chargeCurveList) {
        // Draws voltage against the left axis and current against the right axis. The legend is
        // replaced with two custom entries, so their colours come from the LegendEntry objects and
        // not from the data sets.
        final List<ChargingCurveItem> dataList = chargeCurveList;
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        Legend legend = chargeLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        LegendEntry entry1 = new LegendEntry();
        entry1.label = "电压";
        entry1.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_blue);
        LegendEntry entry2 = new LegendEntry();
        entry2.label = "电流";
        entry2.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_green);
        legend.setCustom(Arrays.asList(entry1, entry2));
        // Each sample's x is its stamp minus the first sample's stamp, taken from
        // Timestamp.timeToStamp. Example: if the first sample converts to T0 and a later one to T0
        // + 300, that point lands at x = 300. The first sample is placed at 0 directly, but its
        // time is converted again on every later iteration.
        for (int i = 0; i < dataList.size(); i++) {
            ChargingCurveItem item = dataList.get(i);
            if (i == 0) {
                entries1.add(new Entry(0, (float) item.getVoltage()));
                entries2.add(new Entry(0, (float) item.getCurrent()));
            } else {
                long endStamp = Timestamp.Companion.timeToStamp(item.getTime());
                long startStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long minutes = endStamp - startStamp;
                entries1.add(new Entry(minutes, (float) item.getVoltage()));
                entries2.add(new Entry(minutes, (float) item.getCurrent()));
            }

        }

        // Turns an x offset back into a clock time by adding it to the first sample's stamp and
        // formatting it as HH:mm. Example: x = 300 is shown as the time of stamp T0 + 300. The
        // formatter reads dataList when the chart draws labels, so a later change to the caller's
        // list changes the labels.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                long endStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long startStamp = endStamp + (long) value;
                return Timestamp.Companion.timeStamp2Date(startStamp, "HH:mm");
            }
        });
        // Y labels show one decimal place. String.format without a Locale uses the default one, so
        // the decimal separator follows the device language.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        LineDataSet lineDataSet1 = new LineDataSet(entries1, "电压");
        lineDataSet1.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet1.setDrawCircles(false);  //折线点是否绘制一个圆圈
        // HORIZONTAL_BEZIER smooths the line between samples. Circles, point values and circle
        // holes are all off, so only the filled, faded curve is drawn.
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT); //以L轴为标准
        lineDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_green_light)); //折线颜色
        lineDataSet1.setCircleColor(Color.WHITE);
        lineDataSet1.setLineWidth(2f);  //设置线宽
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_blue));

        LineDataSet lineDataSet2 = new LineDataSet(entries2, "电流");
        lineDataSet2.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet2.setDrawCircles(false);  //折线点是否绘制一个圆圈
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT); //以R轴为标准
        lineDataSet2.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow_light)); //折线颜色
        lineDataSet2.setCircleColor(Color.WHITE);
        lineDataSet2.setLineWidth(2f);  //设置线宽
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setDrawFilled(true);
        lineDataSet2.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_green));

        // Highlighting is turned off for both data sets. Tapping a point therefore marks nothing.
        LineData lineData = new LineData(lineDataSet1, lineDataSet2);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        //关闭高亮显示
        lineData.setHighlightEnabled(false);

        // Each axis gets headroom above its largest value: 1.3 for the left (voltage) axis and 1.5
        // for the right (current) axis. Example: a peak of 400 V gives a left maximum of 520, and
        // a peak of 100 A gives a right maximum of 150. If a peak is 0, the maximum falls back to
        // 100 so the axis still has a range above its 0 minimum.
        float leftMax = lineData.getYMax(YAxis.AxisDependency.LEFT);
        leftMax = leftMax * 1.3f;
        leftAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标

        float rightMax = lineData.getYMax(YAxis.AxisDependency.RIGHT);
        rightMax = rightMax * 1.5f;
        rightAxis.setAxisMaximum(rightMax == 0 ? 100f : rightMax);

        // setData swaps in the new data for the chart. invalidate then asks the view to redraw
        // with the new data, formatters and axis limits.
        chargeLineChart.setData(lineData);  //设置数据
        chargeLineChart.invalidate();
    }

    /**
     * Builds the same chart as drawIndex1: voltage on the left axis and current on the right, with
     * the same legend, formatters, colours and 1.3 and 1.5 headroom factors.
     */
    private void drawIndex3(List<ChargingCurveItem> chargeCurveList) {
        final List<ChargingCurveItem> dataList = chargeCurveList;
        ArrayList<Entry> entries1 = new ArrayList<>();
        ArrayList<Entry> entries2 = new ArrayList<>();
        Legend legend = chargeLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        LegendEntry entry1 = new LegendEntry();
        entry1.label = "电压";
        entry1.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_blue);
        LegendEntry entry2 = new LegendEntry();
        entry2.label = "电流";
        entry2.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_green);
        legend.setCustom(Arrays.asList(entry1, entry2));
        // Each x is this sample's stamp minus the first sample's stamp, so the first sample sits
        // at 0.
        for (int i = 0; i < dataList.size(); i++) {
            ChargingCurveItem item = dataList.get(i);
            if (i == 0) {
                entries1.add(new Entry(0, (float) item.getVoltage()));
                entries2.add(new Entry(0, (float) item.getCurrent()));
            } else {
                long endStamp = Timestamp.Companion.timeToStamp(item.getTime());
                long startStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long minutes = endStamp - startStamp;
                entries1.add(new Entry(minutes, (float) item.getVoltage()));
                entries2.add(new Entry(minutes, (float) item.getCurrent()));
            }

        }

        // Adds the x offset to the first sample's stamp and formats the result as HH:mm, reading
        // dataList at label-drawing time.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                long endStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long startStamp = endStamp + (long) value;
                return Timestamp.Companion.timeStamp2Date(startStamp, "HH:mm");
            }
        });
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        LineDataSet lineDataSet1 = new LineDataSet(entries1, "电压");
        lineDataSet1.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet1.setDrawCircles(false);  //折线点是否绘制一个圆圈
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT); //以L轴为标准
        lineDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_green_light)); //折线颜色
        lineDataSet1.setCircleColor(Color.WHITE);
        lineDataSet1.setLineWidth(2f);  //设置线宽
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_blue));

        LineDataSet lineDataSet2 = new LineDataSet(entries2, "电流");
        lineDataSet2.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet2.setDrawCircles(false);  //折线点是否绘制一个圆圈
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT); //以R轴为标准
        lineDataSet2.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow_light)); //折线颜色
        lineDataSet2.setCircleColor(Color.WHITE);
        lineDataSet2.setLineWidth(2f);  //设置线宽
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet2.setDrawFilled(true);
        lineDataSet2.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_green));

        LineData lineData = new LineData(lineDataSet1, lineDataSet2);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        //关闭高亮显示
        lineData.setHighlightEnabled(false);

        // A 0 peak maps to 100, so an all-zero curve still shows a usable axis.
        float leftMax = lineData.getYMax(YAxis.AxisDependency.LEFT);
        leftMax = leftMax * 1.3f;
        leftAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标

        float rightMax = lineData.getYMax(YAxis.AxisDependency.RIGHT);
        rightMax = rightMax * 1.5f;
        rightAxis.setAxisMaximum(rightMax == 0 ? 100f : rightMax);

        chargeLineChart.setData(lineData);  //设置数据
        chargeLineChart.invalidate();

    }

    /**
     * Draws a single power curve. Being public, it repeats the null/empty check itself, so it can
     * be called without going through setData.
     */
    public void drawIndex2(List<ChargingCurveItem> chargeCurveList) {
        if (chargeCurveList == null || chargeCurveList.isEmpty()){
            return;
        }
        final List<ChargingCurveItem> dataList = chargeCurveList;
        ArrayList<Entry> entries1 = new ArrayList<>();
        Legend legend = chargeLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        LegendEntry entry1 = new LegendEntry();
        entry1.label = "功率";
        entry1.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow);
        // List.of gives a one-item legend with just the power entry. Because the list is custom,
        // the legend keeps it even though the data set carries the same label.
        legend.setCustom(List.of(entry1));
        // The same elapsed-time x as the voltage/current charts. The first sample is at 0, and
        // each later one is its stamp minus the first sample's stamp.
        for (int i = 0; i < dataList.size(); i++) {
            ChargingCurveItem item = dataList.get(i);
            if (i == 0) {
                entries1.add(new Entry(0, (float) item.getPower()));
            } else {
                long endStamp = Timestamp.Companion.timeToStamp(item.getTime());
                long startStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long minutes = endStamp - startStamp;
                entries1.add(new Entry(minutes, (float) item.getPower()));
            }

        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                long endStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long startStamp = endStamp + (long) value;
                return Timestamp.Companion.timeStamp2Date(startStamp, "HH:mm");
            }
        });
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        LineDataSet lineDataSet1 = new LineDataSet(entries1, "功率");
        lineDataSet1.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet1.setDrawCircles(false);  //折线点是否绘制一个圆圈
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT); //以R轴为标准
        lineDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow)); //折线颜色
        lineDataSet1.setCircleColor(Color.WHITE);
        lineDataSet1.setLineWidth(2f);  //设置线宽
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_yellow));


        LineData lineData = new LineData(lineDataSet1);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        //关闭高亮显示
        lineData.setHighlightEnabled(false);

        // The power peak times 1.2 becomes the maximum of both axes. The left axis, which draws
        // the grid, then lines up with the right axis that holds the data. Example: a 60 kW peak
        // gives 72 on both. A 0 peak gives 100.
        float leftMax = lineData.getYMax(YAxis.AxisDependency.RIGHT);
        leftMax = leftMax * 1.2f;
        rightAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标
        leftAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标

        chargeLineChart.setData(lineData);  //设置数据
        chargeLineChart.invalidate();

    }

    /**
     * Produces the same single power chart as drawIndex2 and also returns early for a null or
     * empty list.
     */
    public void drawIndex4(List<ChargingCurveItem> chargeCurveList) {
        if (chargeCurveList == null || chargeCurveList.isEmpty()){
            return;
        }
        final List<ChargingCurveItem> dataList = chargeCurveList;
        ArrayList<Entry> entries1 = new ArrayList<>();
        Legend legend = chargeLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        LegendEntry entry1 = new LegendEntry();
        entry1.label = "功率";
        entry1.formColor = ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow);
        // Replaces any earlier two-entry voltage/current legend with just the power entry.
        legend.setCustom(List.of(entry1));
        // The x value is the elapsed stamp difference from the first sample, matching the other
        // draw methods so the shared HH:mm formatter reads it the same way.
        for (int i = 0; i < dataList.size(); i++) {
            ChargingCurveItem item = dataList.get(i);
            if (i == 0) {
                entries1.add(new Entry(0, (float) item.getPower()));
            } else {
                long endStamp = Timestamp.Companion.timeToStamp(item.getTime());
                long startStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long minutes = endStamp - startStamp;
                entries1.add(new Entry(minutes, (float) item.getPower()));
            }

        }

        // The label is the first sample's stamp plus the x offset, formatted as HH:mm.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                long endStamp = Timestamp.Companion.timeToStamp(dataList.get(0).getTime());
                long startStamp = endStamp + (long) value;
                return Timestamp.Companion.timeStamp2Date(startStamp, "HH:mm");
            }
        });
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });

        LineDataSet lineDataSet1 = new LineDataSet(entries1, "功率");
        lineDataSet1.setDrawValues(false); // 折线点上是否绘制数值
        lineDataSet1.setDrawCircles(false);  //折线点是否绘制一个圆圈
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //设置是以左轴还是右轴为标准
        lineDataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT); //以R轴为标准
        lineDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_yellow)); //折线颜色
        lineDataSet1.setCircleColor(Color.WHITE);
        lineDataSet1.setLineWidth(2f);  //设置线宽
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mpchart_fade_yellow));


        LineData lineData = new LineData(lineDataSet1);
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        //关闭高亮显示
        lineData.setHighlightEnabled(false);

        // Both axes get the power peak times 1.2, or 100 if that comes to 0, so the left-axis grid
        // matches the right-axis scale.
        float leftMax = lineData.getYMax(YAxis.AxisDependency.RIGHT);
        leftMax = leftMax * 1.2f;
        rightAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标
        leftAxis.setAxisMaximum(leftMax == 0 ? 100f : leftMax);   //避免数值为0时不显示坐标

        chargeLineChart.setData(lineData);  //设置数据
        chargeLineChart.invalidate();
    }


    /**
     * Colours, strings and drawables are all looked up through the application instance from
     * CustomApplication, so no Context is passed in or stored by this class.
     */
    private Context getContext() {
        return CustomApplication.getInst();
    }
}
