/*
 * Draws one series of IncomeBean points as a styled line on a given LineChart. The class keeps
 * only the chart. Each showLineChart call restyles the description, legend, both axes and the data
 * set, then replaces the chart data and redraws. A point sits at x equal to its list index, and
 * the x-axis labels that index with the bean's tradeDate. The short overload is the portrait form,
 * which shows no value labels.
 */
package com.prilelor.newenergyandroid.manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.prilelor.newenergyandroid.model.IncomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a vehicle-report series on a LineChart: a point per test (x = index, labelled with
 * its date), the value on the left axis.
 */
public class LineChartManager {
    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void showLineChart(List<IncomeBean> list, String name, int color) {
        showLineChart(list, name, color, false);
    }

    /**
     * @param fullScreen the landscape chart: each point also shows its value
     */
    public void showLineChart(final List<IncomeBean> list, String name, int color, boolean fullScreen) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);

        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = name;
        legendEntry.formColor = color;
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // setCustom replaces the automatic legend, so it shows a single line entry with the given
        // name and color, even when the list is empty.
        legend.setCustom(List.of(legendEntry));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole indices, so each label maps to one list entry.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, and an out-of-range index or a null date gives an empty
                // label. With three beans, value 2.0 shows the third tradeDate and value 3 shows
                // nothing.
                int index = (int) value;
                return index >= 0 && index < list.size() && list.get(index).getTradeDate() != null
                        ? list.get(index).getTradeDate() : "";
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(8f, 8f, 0f);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(Color.TRANSPARENT);
        // The right axis stays on the chart but is hidden by its transparent line and text, since
        // the data set is bound to the left axis.
        rightAxis.setTextColor(Color.TRANSPARENT);

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Index i becomes x, so the formatter above finds the date by the same index.
            entries.add(new Entry(i, (float) list.get(i).getValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircleHole(false);
        // Points show value labels only in full-screen.
        dataSet.setDrawValues(fullScreen);
        LineData lineData = new LineData(dataSet);
        lineData.setValueTextColor(color);
        lineData.setValueTextSize(9f);
        lineData.setHighlightEnabled(false);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
