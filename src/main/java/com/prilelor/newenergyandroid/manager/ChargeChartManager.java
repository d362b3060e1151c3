/*
 * Draws charging-session curves for voltage, current, temperature, SOC and power on one
 * MPAndroidChart LineChart. The constructor stores the chart, and initChartUI styles it and caches
 * its X axis and both Y axes in fields. Only after that may setData or a public drawIndex method
 * run, because every draw writes through those fields. setData picks one of six series layouts by
 * index. Each draw method keys samples by time since the first sample, installs new axis
 * formatters, sizes both Y axes with headroom and replaces the chart's data, overwriting whatever
 * the previous layout set.
 */
package com.prilelor.newenergyandroid.manager;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.prilelor.newenergyandroid.CustomApplication;
import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.model.ChargingCurveItem;
import com.prilelor.newenergyandroid.utils.Timestamp;
import com.prilelor.newenergyandroid.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电监控曲线图表管理类
 */
public class ChargeChartManager {

  /**
   * The chart every method draws on; the three axis fields below stay null until initChartUI runs.
   */
  private final LineChart chargeLineChart;
  /**
   * Filled by initChartUI; each draw method replaces its label count and formatter, so the most
   * recent draw decides how X labels read.
   */
  private XAxis xAxis;
  /**
   * Both Y axes get a fixed minimum of 0 in initChartUI, and each draw sets their maximum again,
   * so ranges do not carry over between layouts.
   */
  private YAxis leftAxis;
  private YAxis rightAxis;

  /**
   * Stores the chart only; no styling happens until initChartUI is called.
   */
  public ChargeChartManager(LineChart chargeLineChart) {
    this.chargeLineChart = chargeLineChart;
  }

  /**
   * 初始化 LineChart
   */
  public void initChartUI() {
    chargeLineChart.getDescription().setEnabled(false); //设置不显示label
    chargeLineChart.setBackgroundColor(Color.TRANSPARENT);
    chargeLineChart.setDrawGridBackground(false); //隐藏中央矩形
    chargeLineChart.setGridBackgroundColor(Color.TRANSPARENT);
    chargeLineChart.setScaleEnabled(false); // 设置是否缩放
    // Text the chart shows while it has no data, for instance before the first setData call with a
    // non-empty list.
    chargeLineChart.setNoDataText(getContext().getString(R.string.label_no_data));

    //设置图例
    Legend legend = chargeLineChart.getLegend();
    legend.setForm(Legend.LegendForm.LINE);
    legend.setTextSize(12f);
    legend.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_2));
    legend.setXOffset(0f);
    legend.setYOffset(6f);
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    // The legend sits outside the plot area, centred at the top with entries in one horizontal
    // row, so it does not cover the curves.
    legend.setDrawInside(false);
    legend.setStackSpace(20f);

    //获取X轴
    xAxis = chargeLineChart.getXAxis();
    //设置 X 轴显示在下面
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setTextSize(11f);
    xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
    xAxis.setDrawGridLines(false);// 不画格网线
    xAxis.setDrawAxisLine(false);// 不画轴线

    //获取左侧YAxis
    leftAxis = chargeLineChart.getAxisLeft();
    leftAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
    // This fixed floor of 0 pairs with the maximum set in each draw method, so the left range is
    // set explicitly rather than auto-scaled from the data.
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(false);
    leftAxis.setDrawZeroLine(false);
    leftAxis.setGranularityEnabled(false);
    leftAxis.setAxisLineColor(Color.TRANSPARENT);
    leftAxis.setGridColor(Color.TRANSPARENT);

    //获取右侧YAxis
    rightAxis = chargeLineChart.getAxisRight();
    rightAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_2));
    // Same fixed 0 floor as the left axis; the right maximum is also set on every draw.
    rightAxis.setAxisMinimum(0f);
    rightAxis.setDrawGridLines(false);
    rightAxis.setDrawZeroLine(false);
    rightAxis.setGranularityEnabled(false);
    rightAxis.setAxisLineColor(Color.TRANSPARENT);
    rightAxis.setGridColor(Color.TRANSPARENT);
  }

  /**
   * 设置数据
   *
   * @param data 数据
   */
  public void setData(List<ChargingCurveItem> data, int index) {
    // Null or empty input returns before any drawing, so the chart keeps what it showed last; this
    // guard also covers drawIndex1 and drawIndex3, which read data.get(0) without checking.
    if (data == null || data.isEmpty()) {
      return;
    }
    // Index to layout: 1 voltage and current with their demand values, 2 temperature and SOC, 3
    // power, 4 temperature only, 5 temperature and power, 6 SOC, temperature and power; any other
    // index draws nothing.
    switch (index) {
      case 1:
        drawIndex1(data);
        break;

      case 2:
        drawIndex2(data);
        break;

      case 3:
        drawIndex3(data);
        break;

      case 4:
        drawIndex2(data, false);
        break;

      case 5:
        drawIndex4(data, false);
        break;

      case 6:
        drawIndex4(data, true);
        break;

      default:
        break;
    }
  }

  /**
   * 绘制曲线，分为需求电压、电压、需求电流和电流
   */
  private void drawIndex1(List<ChargingCurveItem> data) {
    // Four series share one X position per sample; voltage and demand voltage use the left axis,
    // and current and demand current the right, so each unit gets its own scale.
    ArrayList<Entry> chargeVoltageValues = new ArrayList<>();
    ArrayList<Entry> chargeCurrentValues = new ArrayList<>();
    ArrayList<Entry> chargeDemandVoltageValues = new ArrayList<>();
    ArrayList<Entry> chargeDemandCurrentValues = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      ChargingCurveItem entity = data.get(i);
      // X is the sample's stamp minus the first sample's stamp, so the first point sits at 0.
      // Example: samples at stamps T and T+90000 give x values 0 and 90000, and the X formatter
      // adds T back.
      if (i == 0) {
        chargeVoltageValues.add(new Entry(0, (float) entity.getVoltage()));
        chargeCurrentValues.add(new Entry(0, (float) entity.getCurrent()));
        chargeDemandVoltageValues.add(new Entry(0, (float) entity.getDemandVoltage()));
        chargeDemandCurrentValues.add(new Entry(0, (float) entity.getDemandCurrent()));
      } else {
        float diff =
            Timestamp.Companion.timeToStamp(entity.getTime()) - Timestamp.Companion.timeToStamp(data
                .get(0).getTime());
        chargeVoltageValues.add(new Entry(diff, (float) entity.getVoltage()));
        chargeCurrentValues.add(new Entry(diff, (float) entity.getCurrent()));
        chargeDemandVoltageValues.add(new Entry(diff, (float) entity.getDemandVoltage()));
        chargeDemandCurrentValues.add(new Entry(diff, (float) entity.getDemandCurrent()));
      }
    }

    //自定义X轴的显示格式
    int labelCount = Math.min(5, data.size());
    // At most five X labels, fewer for short lists; passing true forces exactly that many, evenly
    // spaced across the axis range. Two samples give two labels.
    xAxis.setLabelCount(labelCount, true);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // Each label rebuilds an absolute stamp from the first sample's stamp plus the offset and
        // formats it as hours and minutes; the formatter reads data.get(0) every time it runs, so
        // it keeps using the list passed in.
        long stamp =
            Timestamp.Companion.timeToStamp(data.get(0).getTime()) + (long) value; //当前的时间换转为毫秒，然后加上传入的时间差
        return Timestamp.Companion.timeStamp2Date(stamp, "HH:mm");
      }
    });

    //自定义左侧Y轴的显示格式
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // A zero tick returns "0" directly; other ticks are rounded to one decimal with "%.1f"
        // before subZeroAndDot runs on the text, so 12.34 becomes "12.3" first.
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //自定义右侧Y轴的显示格式
    rightAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // Same rule as the left formatter, so both scales label their ticks alike.
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //设置电压数据属性
    LineDataSet setChargeVoltage = new LineDataSet(chargeVoltageValues, "电压");
    setChargeVoltage.setDrawValues(false); //禁止显示线上的点的值
    setChargeVoltage.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    // HORIZONTAL_BEZIER draws smooth curves between points instead of straight segments.
    setChargeVoltage.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setChargeVoltage.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setChargeVoltage.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_voltage));
    setChargeVoltage.setCircleColor(R.color.text_black_2);
    setChargeVoltage.setLineWidth(2f);
    setChargeVoltage.setDrawCircleHole(false); //实心圆
    //设置需求电压数据
    LineDataSet setChargeDemandVoltage = new LineDataSet(chargeDemandVoltageValues, "请求电压");
    setChargeDemandVoltage.setDrawValues(false); //禁止显示线上的点的值
    setChargeDemandVoltage.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setChargeDemandVoltage.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setChargeDemandVoltage.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setChargeDemandVoltage.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_request_voltage));
    setChargeDemandVoltage.setCircleColor(R.color.text_black_2);
    setChargeDemandVoltage.setLineWidth(2f);
    setChargeDemandVoltage.setDrawCircleHole(false); //实心圆
    // 设置电流数据属性
    LineDataSet setChargeCurrent = new LineDataSet(chargeCurrentValues, "电流");
    setChargeCurrent.setDrawValues(false); //禁止显示线上的点的值
    setChargeCurrent.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setChargeCurrent.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setChargeCurrent.setAxisDependency(YAxis.AxisDependency.RIGHT); //挂载到右侧的Y轴
    setChargeCurrent.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_current));
    setChargeCurrent.setCircleColor(R.color.text_black_2);
    setChargeCurrent.setLineWidth(2f);
    setChargeCurrent.setDrawCircleHole(false); //实心圆
    //设置需求电流数据
    LineDataSet setChargeDemandCurrent = new LineDataSet(chargeDemandCurrentValues, "请求电流");
    setChargeDemandCurrent.setDrawValues(false); //禁止显示线上的点的值
    setChargeDemandCurrent.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setChargeDemandCurrent.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setChargeDemandCurrent.setAxisDependency(YAxis.AxisDependency.RIGHT); //挂载到右侧的Y轴
    setChargeDemandCurrent.setColor(ContextCompat.getColor(getContext(),
        R.color.charge_chart_line_request_current));
    setChargeDemandCurrent.setCircleColor(R.color.text_black_2);
    setChargeDemandCurrent.setLineWidth(2f);
    setChargeDemandCurrent.setDrawCircleHole(false); //实心圆

    // The order of the data sets here is the order of the legend entries.
    LineData chargeData =
        new LineData(setChargeVoltage, setChargeDemandVoltage, setChargeCurrent, setChargeDemandCurrent);
    chargeData.setValueTextColor(Color.WHITE);
    chargeData.setValueTextSize(9f);
    // Tapping or dragging on the chart draws no highlight marker.
    chargeData.setHighlightEnabled(false);

    // Headroom above the tallest value is 30% on the left and 20% on the right. Example: a 500
    // peak voltage gives a left maximum of 650. A peak of 0 would leave a range from 0 to 0, so
    // 100 is used instead.
    float leftYMax = chargeData.getYMax(YAxis.AxisDependency.LEFT) * 1.3f;
    leftAxis.setAxisMaximum(leftYMax == 0 ? 100 : leftYMax);
    float rightYMax = chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.2f;
    rightAxis.setAxisMaximum(rightYMax == 0 ? 100 : rightYMax);

    // setData replaces any previous data, and invalidate redraws the view with the new axis ranges
    // and formatters.
    chargeLineChart.setData(chargeData);
    chargeLineChart.invalidate();
  }

  /**
   * This overload always includes SOC; setData index 2 comes through here.
   */
  public void drawIndex2(List<ChargingCurveItem> data) {
    drawIndex2(data, true);
  }

  /**
   * 温度和 soc 曲线
   * isContainsSoc 是否包含 soc 曲线
   */
  public void drawIndex2(List<ChargingCurveItem> data, boolean isContainsSoc) {
    // Guards null or empty input itself and returns with the chart unchanged, because this method
    // is public and can be called without setData.
    if (data == null || data.isEmpty()) {
      return;
    }
    // Both lists are filled even when SOC is later left out of the chart.
    ArrayList<Entry> temperatureValues = new ArrayList<>(); //温度
    ArrayList<Entry> socValues = new ArrayList<>(); //soc
    for (int i = 0; i < data.size(); i++) {
      ChargingCurveItem entity = data.get(i);
      if (i == 0) {
        temperatureValues.add(new Entry(0, (float) entity.getTemperature()));
        socValues.add(new Entry(0, (float) entity.getSoc()));
      } else {
        float diff =
            Timestamp.Companion.timeToStamp(entity.getTime()) - Timestamp.Companion.timeToStamp(data
                .get(0).getTime());
        temperatureValues.add(new Entry(diff, (float) entity.getTemperature()));
        socValues.add(new Entry(diff, (float) entity.getSoc()));
      }
    }

    //自定义X轴的显示格式
    int labelCount = Math.min(5, data.size());
    xAxis.setLabelCount(labelCount, true);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        //当前的时间换转为毫秒，然后加上传入的时间差
        long stamp =
            Timestamp.Companion.timeToStamp(data.get(0).getTime()) + (long) value;
        return Timestamp.Companion.timeStamp2Date(stamp, "HH:mm");
      }
    });

    //自定义左侧Y轴的显示格式
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //自定义右侧Y轴的显示格式
    rightAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //设置枪温度数据属性
    LineDataSet setTemperature = new LineDataSet(temperatureValues, "枪温度");
    setTemperature.setDrawValues(false); //禁止显示线上的点的值
    setTemperature.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setTemperature.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    // Temperature uses the left axis and SOC the right, so each keeps its own scale.
    setTemperature.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setTemperature.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_temperature));
    setTemperature.setCircleColor(Color.WHITE);
    setTemperature.setLineWidth(2f);
    setTemperature.setDrawCircleHole(false); //实心圆

    //设置SOC数据属性
    LineDataSet setSoc = new LineDataSet(socValues, "SOC");
    setSoc.setDrawValues(false); //禁止显示线上的点的值
    setSoc.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setSoc.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setSoc.setAxisDependency(YAxis.AxisDependency.RIGHT); //挂载到右侧的Y轴
    setSoc.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_soc));
    setSoc.setCircleColor(Color.WHITE);
    setSoc.setLineWidth(2f);
    setSoc.setDrawCircleHole(false); //实心圆

    LineData chargeData;
    // Without SOC only temperature is added, and no series is attached to the right axis.
    if (isContainsSoc) {
      chargeData = new LineData(setTemperature, setSoc);
    } else {
      chargeData = new LineData(setTemperature);
    }
    chargeData.setValueTextColor(Color.WHITE);
    chargeData.setValueTextSize(9f);
    chargeData.setHighlightEnabled(false);

    float defaultValue = 100;

    float leftYMax = chargeData.getYMax(YAxis.AxisDependency.LEFT) * 1.3f;
    leftAxis.setAxisMaximum(leftYMax == 0 ? defaultValue : leftYMax);

    // The right axis gets 20% headroom when SOC is drawn and 30% otherwise, which is the same
    // factor the left axis uses.
    float rightYMax = isContainsSoc ? chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.2f :
        chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.3f;
    rightAxis.setAxisMaximum(rightYMax == 0 ? defaultValue : rightYMax);

    chargeLineChart.setData(chargeData);
    chargeLineChart.invalidate();
  }

  /**
   * 当前功率
   */
  public void drawIndex3(List<ChargingCurveItem> data) {
    // A single power series on the left axis; like drawIndex1, this method reads data.get(0) and
    // expects a non-empty list, which setData's guard ensures for index 3.
    ArrayList<Entry> powerValues = new ArrayList<>(); //功率
    for (int i = 0; i < data.size(); i++) {
      ChargingCurveItem entity = data.get(i);
      if (i == 0) {
        powerValues.add(new Entry(0, (float) entity.getPower()));
      } else {
        float diff =
            Timestamp.Companion.timeToStamp(entity.getTime()) - Timestamp.Companion.timeToStamp(data
                .get(0).getTime());
        powerValues.add(new Entry(diff, (float) entity.getPower()));
      }
    }

    //自定义X轴的显示格式
    int labelCount = Math.min(5, data.size());
    xAxis.setLabelCount(labelCount, true);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        //当前的时间换转为毫秒，然后加上传入的时间差
        long stamp =
            Timestamp.Companion.timeToStamp(data.get(0).getTime()) + (long) value;
        return Timestamp.Companion.timeStamp2Date(stamp, "HH:mm");
      }
    });

    //自定义左侧Y轴的显示格式
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //自定义右侧Y轴的显示格式
    rightAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //设置功率数据属性
    LineDataSet setPower = new LineDataSet(powerValues, "功率");
    setPower.setDrawValues(false); //禁止显示线上的点的值
    setPower.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setPower.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setPower.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setPower.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_power));
    setPower.setCircleColor(Color.WHITE);
    setPower.setLineWidth(2f);
    setPower.setDrawCircleHole(false); //实心圆

    LineData chargeData = new LineData(setPower);
    chargeData.setValueTextColor(Color.WHITE);
    chargeData.setValueTextSize(9f);
    chargeData.setHighlightEnabled(false);

    float defaultValue = 100;

    float leftYMax = chargeData.getYMax(YAxis.AxisDependency.LEFT) * 1.3f;
    leftAxis.setAxisMaximum(leftYMax == 0 ? defaultValue : leftYMax);

    // No series is attached to the right axis here, yet its maximum is still computed, with the
    // same 1.3 factor as the left.
    float rightYMax = chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.3f;
    rightAxis.setAxisMaximum(rightYMax == 0 ? defaultValue : rightYMax);

    chargeLineChart.setData(chargeData);
    chargeLineChart.invalidate();
  }

  /**
   * 显示soc、温度 和 功率
   *
   * isContainsSoc 是否包含 soc 曲线
   */
  public void drawIndex4(List<ChargingCurveItem> data, boolean isContainsSoc) {
    // Same guard as drawIndex2: null or empty input leaves the chart unchanged.
    if (data == null || data.isEmpty()) {
      return;
    }
    // SOC and temperature share the left axis and power uses the right, so SOC and temperature are
    // drawn on one scale.
    ArrayList<Entry> socValues = new ArrayList<>(); //soc
    ArrayList<Entry> temperatureValues = new ArrayList<>(); //温度
    ArrayList<Entry> powerValues = new ArrayList<>(); //功率
    for (int i = 0; i < data.size(); i++) {
      ChargingCurveItem entity = data.get(i);
      if (i == 0) {
        socValues.add(new Entry(0, (float) entity.getSoc()));
        temperatureValues.add(new Entry(0, (float) entity.getTemperature()));
        powerValues.add(new Entry(0, (float) entity.getPower()));
      } else {
        float diff =
            Timestamp.Companion.timeToStamp(entity.getTime()) - Timestamp.Companion.timeToStamp(data
                .get(0).getTime());
        socValues.add(new Entry(diff, (float) entity.getSoc()));
        temperatureValues.add(new Entry(diff, (float) entity.getTemperature()));
        powerValues.add(new Entry(diff, (float) entity.getPower()));
      }
    }

    //自定义X轴的显示格式
    int labelCount = Math.min(5, data.size());
    xAxis.setLabelCount(labelCount, true);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        //当前的时间换转为毫秒，然后加上传入的时间差
        long stamp =
            Timestamp.Companion.timeToStamp(data.get(0).getTime()) + (long) value;
        return Timestamp.Companion.timeStamp2Date(stamp, "HH:mm");
      }
    });

    //自定义左侧Y轴的显示格式
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //自定义右侧Y轴的显示格式
    rightAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        if (value == 0f) {
          return "0";
        }
        return Utils.Companion.subZeroAndDot(String.format("%.1f", value));
      }
    });

    //设置SOC数据属性
    LineDataSet setSoc = new LineDataSet(socValues, "SOC");
    setSoc.setDrawValues(false); //禁止显示线上的点的值
    setSoc.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setSoc.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setSoc.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setSoc.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_soc));
    setSoc.setCircleColor(Color.WHITE);
    setSoc.setLineWidth(2f);
    setSoc.setDrawCircleHole(false); //实心圆

    //设置枪温度数据属性
    LineDataSet setTemperature = new LineDataSet(temperatureValues, "枪温度");
    setTemperature.setDrawValues(false); //禁止显示线上的点的值
    setTemperature.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setTemperature.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setTemperature.setAxisDependency(YAxis.AxisDependency.LEFT); //挂载到左侧的Y轴
    setTemperature.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_temperature));
    setTemperature.setCircleColor(Color.WHITE);
    setTemperature.setLineWidth(2f);
    setTemperature.setDrawCircleHole(false); //实心圆

    //设置功率数据属性
    LineDataSet setPower = new LineDataSet(powerValues, "功率");
    setPower.setDrawValues(false); //禁止显示线上的点的值
    setPower.setDrawCircles(false); //禁止显示直径为mCircleSize的圆
    setPower.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    setPower.setAxisDependency(YAxis.AxisDependency.RIGHT); //挂载到右侧的Y轴
    setPower.setColor(ContextCompat.getColor(getContext(), R.color.charge_chart_line_power));
    setPower.setCircleColor(Color.WHITE);
    setPower.setLineWidth(2f);
    setPower.setDrawCircleHole(false); //实心圆

    LineData chargeData;
    // setData index 6 includes SOC; index 5 passes false, leaving temperature alone on the left
    // and power on the right.
    if (isContainsSoc) {
      chargeData = new LineData(setSoc, setTemperature, setPower);
    } else {
      chargeData = new LineData(setTemperature, setPower);
    }
    chargeData.setValueTextColor(Color.WHITE);
    chargeData.setValueTextSize(9f);
    chargeData.setHighlightEnabled(false);

    float defaultValue = 100;

    // With SOC included, the left maximum comes from the larger of SOC and temperature. Example:
    // an SOC peak of 80 and a temperature peak of 45 give 80 * 1.3 = 104.
    float leftYMax = chargeData.getYMax(YAxis.AxisDependency.LEFT) * 1.3f;
    leftAxis.setAxisMaximum(leftYMax == 0 ? defaultValue : leftYMax);

    // Power is on the right in both variants, but its headroom factor follows isContainsSoc: 1.2
    // with SOC and 1.3 without.
    float rightYMax = isContainsSoc ? chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.2f :
        chargeData.getYMax(YAxis.AxisDependency.RIGHT) * 1.3f;
    rightAxis.setAxisMaximum(rightYMax == 0 ? defaultValue : rightYMax);

    chargeLineChart.setData(chargeData);
    chargeLineChart.invalidate();
  }

  /**
   * Colors and strings are resolved against the instance returned by CustomApplication.getInst(),
   * not against the chart view's own context.
   */
  private Context getContext() {
    return CustomApplication.getInst();
  }
}
