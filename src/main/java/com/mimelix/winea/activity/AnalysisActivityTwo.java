/*
 * Shows dealer statistics as a line chart and a wide bar chart, both filled from two SOAP requests
 * sent with the year 2016. onCreate starts one background thread that first calls A_DealerQST and
 * passes each returned series to handler1 as a Bundle. The same thread then calls A_Dealer_ZZT and
 * posts the bar chart build through handler. handler1 copies the bundle into the shared fields x,
 * y and title, which setData2 reads to build the line data that showChart installs. The bar chart
 * is built on the main thread by getDataSet and getRenderer from parallel label and value lists,
 * with labels wrapped by getstr.
 */
package com.mimelix.winea.activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mimelix.winea.R;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class AnalysisActivityTwo extends DemoBase {

    private LineChart mChart;
    private LinearLayout layout;
    /**
     * Axis labels and values of the latest line-chart series. handler1 writes them and setData2
     * reads them, so y must hold at least as many items as x.
     */
    private ArrayList<String> x;
    private ArrayList<String> y;
    private String title;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;


    /**
     * Has no handleMessage override. It is created with the activity on the main thread, so it
     * only serves to post Runnables from the worker thread onto the UI thread.
     */
    private Handler handler = new Handler() {
    };
    /**
     * Gets one what == 1 message for each element of the A_DealerQST datas array. Each message
     * overwrites x, y and title and sets the chart data again, so with several elements the chart
     * ends up showing the last one handled.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                Bundle bundle = (Bundle) msg.obj;
                y = bundle.getStringArrayList("bottles");
                // A series whose x array was empty never had "mounth" put into its bundle, so x
                // comes back null here and the chart is left unchanged; the title is still shown.
                x = bundle.getStringArrayList("mounth");
                title = bundle.getString("title");
                tv1.setText(title);

                if (x != null && y != null) {
                    // Each pass builds a LineData from the current fields and sets it on the
                    // chart, so the result is the full series of x.size() points.
                    for (int i = 0; i < x.size(); i++) {
                        LineData lineData = setData2(x.size());
                        showChart(mChart, lineData, Color.WHITE);
                    }
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_linechart2);
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mChart = (LineChart) findViewById(R.id.chart1);
        layout = (LinearLayout) findViewById(R.id.zhuzhuangtu);
        tv1 = (TextView) findViewById(R.id.analy_tv1);
        tv2 = (TextView) findViewById(R.id.analy_tv2);
        tv3 = (TextView) findViewById(R.id.bar_title);
        tv3.setText("经销商详情");

        //单条折线图数据
        new Thread() {
            public void run() {
                try {
                    String response = KsoapUtils.sendRequest("A_DealerQST", new Property("date", 2016));

                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        String isok = jsonObject.getString("isok");
                        if (isok.equals("true")) {

                            JSONArray datas = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < datas.length(); i++) {
                                Message msg = Message.obtain();
                                Bundle bundle = new Bundle();
                                JSONObject object = datas.getJSONObject(i);
                                String title = object.getString("title");
                                bundle.putString("title", title);
                                JSONArray x = object.getJSONArray("x");
                                ArrayList<String> mounthx = new ArrayList<>();
                                for (int j = 0; j < x.length(); j++) {
                                    String mounth = x.getString(j);
                                    mounthx.add(mounth);
                                    // The put is inside the loop, so the key exists only when x
                                    // has at least one element; the same list object is stored
                                    // each time. The "bottles" put below works the same way.
                                    bundle.putStringArrayList("mounth", mounthx);
                                }
                                JSONArray y = object.getJSONArray("y");
                                ArrayList<String> strings = new ArrayList<>();
                                for (int k = 0; k < y.length(); k++) {
                                    String bottles = y.getString(k);
                                    strings.add(bottles);
                                    bundle.putStringArrayList("bottles", strings);
                                }

                                msg.what = 1;
                                msg.obj = bundle;
                                handler1.sendMessage(msg);
                            }
                        } else {
                            // When isok is not "true", the server's info text is only logged and
                            // no message is sent.
                            Log.i("TAG", "run: ----------------" + jsonObject.getString("info"));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //柱状图开始

                try {
                    String response = KsoapUtils.sendRequest("A_Dealer_ZZT",
                            new Property("date", 2016));
                    // A null response ends the thread without touching the bar chart.
                    if (response == null) return;
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray datas = jsonObject.getJSONArray("datas");
                    // xlist and ylist are flattened across all datas elements in the same order.
                    // Label i pairs with value i only while each element's x and y arrays have
                    // equal lengths.
                    final List<String> xlist = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject object = datas.getJSONObject(i);
                        final String title = object.getString("title");
                        // Each title is posted separately, so tv2 ends up showing the last
                        // element's title.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv2.setText(title);
                            }
                        });

                        JSONArray x = object.getJSONArray("x");

                        for (int j = 0; j < x.length(); j++) {
                            String label = x.getString(j);
                            // getstr splits each label into four lines for display under its bar.
                            String str = getstr(label, 4);
                            xlist.add(str);

                        }
                    }
                    final List<String> ylist = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject object = datas.getJSONObject(i);
                        JSONArray y = object.getJSONArray("y");
                        for (int j = 0; j < y.length(); j++) {
                            String value = y.getString(j);
                            ylist.add(value);
                        }
                    }

                    // Chart creation and layout changes are posted to the main thread.
                    // removeAllViews drops any earlier chart before the new one is added at a
                    // fixed 4000 by 1000 pixels.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            GraphicalView chartView = ChartFactory.getBarChartView(AnalysisActivityTwo.this, getDataSet(ylist), getRenderer(xlist, ylist), BarChart.Type.DEFAULT);
                            layout.removeAllViews();
                            layout.setBackgroundColor(Color.WHITE);
                            layout.addView(chartView, new FrameLayout.LayoutParams(4000, 1000));

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }.start();
        // The marker is drawn by the chart when a point is highlighted. This setup runs before any
        // data arrives, because handler1 delivers on the main thread only after onCreate returns.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);

        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);
        XAxis xAxis = mChart.getXAxis();
        // Skipping no labels forces every x label to be drawn, and first/last clipping avoidance
        // keeps the edge labels inside the chart.
        xAxis.setLabelsToSkip(0);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceBetweenLabels(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setAxisMinValue(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        mChart.invalidate();
        //横向放大1.5倍显示
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(1.5f, 1.0f);
        // Applies the 1.5x horizontal scale to the viewport so the chart opens zoomed in and can
        // be dragged sideways. The false argument skips an immediate redraw.
        mChart.getViewPortHandler().refresh(mMatrix, mChart, false);
        mChart.animateY(800);
    }

    /**
     * Turns the string values into one unnamed bar series. Every value must parse as a double, or
     * Double.parseDouble throws NumberFormatException; an empty list gives an empty series.
     */
    public XYMultipleSeriesDataset getDataSet(List<String> ylist) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        //某类条状数据
        CategorySeries categorySeries = new CategorySeries("");
        for (int i = 0; i < ylist.size(); i++) {
            categorySeries.add(Double.parseDouble(ylist.get(i)));
        }
        dataset.addSeries(categorySeries.toXYSeries());
        return dataset;

    }

    /**
     * Sets up black axes and labels, one red series with centred value text, and a fixed,
     * non-zoomable, non-pannable layout. The Y range runs from 0 to the largest value plus 30:
     * values 12, 85 and 40 give a top of 115. Because max starts at 0, all-negative values still
     * give a top of 30.
     */
    public XYMultipleSeriesRenderer getRenderer(List<String> xlist, List<String> ylist) {

        XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();    //存放条状特征的集合
        mRenderer.setAxesColor(Color.BLACK);
        mRenderer.setLabelsColor(Color.BLACK);
        // Starting the x axis at 0.5 leaves half a slot before the first bar, whose label is at x
        // = 1.
        mRenderer.setXAxisMin(0.5);
        mRenderer.setYAxisMin(0);

        double max = 0;
        for (int i = 0; i < ylist.size(); i++) {
            double y = Double.parseDouble(ylist.get(i));
            if (y > max) {
                max = y;
            }

        }
        Log.i("TAG", "getRenderer: ----------------" + max);
        mRenderer.setYAxisMax(max + 30);
        for (int i = 0; i < xlist.size(); i++) {

            // Labels are placed at x = i + 1, under bar i.
            mRenderer.addXTextLabel(i + 1, xlist.get(i));//X坐标轴的设置
        }

        mRenderer.setXLabelsColor(Color.BLACK);//设置X轴的字的颜色
        mRenderer.setYLabelsColor(0, Color.BLACK);//于Y轴的颜色
        mRenderer.setMarginsColor(Color.WHITE);//设置整个背景颜色
        mRenderer.setZoomButtonsVisible(false);//是否显示放大缩小按钮
        mRenderer.setExternalZoomEnabled(false);
        mRenderer.setClickEnabled(false);
        mRenderer.setZoomEnabled(false, false);
        mRenderer.setAntialiasing(true);
        mRenderer.setApplyBackgroundColor(false);
        mRenderer.setBackgroundColor(Color.WHITE);
        SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
        renderer.setColor(Color.RED);
        renderer.setChartValuesTextAlign(Paint.Align.CENTER);
        mRenderer.addSeriesRenderer(renderer);

        // Index 0 is the series renderer added just above, so the bar values are drawn on the
        // bars.
        mRenderer.getSeriesRendererAt(0).setDisplayChartValues(true);
        //设置柱状图上的文字大小
        mRenderer.getSeriesRendererAt(0).setChartValuesTextSize(24);
        mRenderer.setXLabels(0); // 不显示X轴数值标签，只用文字标签
        mRenderer.setYLabels(6);    //设置坐标测分布


        mRenderer.setXLabelsAlign(Paint.Align.CENTER);  //设置居中对齐
        mRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        mRenderer.setMargins(new int[]{20, 80, 15, 10});

        mRenderer.setPanEnabled(false, false);
        // The setBarSpacing(3.00) call further down replaces this value, so 3.00 is the spacing in
        // effect.
        mRenderer.setBarSpacing(1);
        mRenderer.setLabelsTextSize(26);
        mRenderer.setFitLegend(false);

        mRenderer.setShowGrid(true);//显示格栅
        mRenderer.setBarSpacing(3.00);
        return mRenderer;

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds a single-series LineData from the first count items of the fields x and y. Value i
     * becomes an Entry at x index i, so each of those y strings must parse as a float. The data
     * set is labelled with title and drawn in red.
     */
    private LineData setData2(int count) {

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xVals.add(x.get(i));
        }
        ArrayList<Entry> vals1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            float value = Float.parseFloat(y.get(i));
            vals1.add(new Entry(value, i));
        }
        LineDataSet dataSet = new LineDataSet(vals1, title);
        dataSet.setLineWidth(1.75f);
        dataSet.setCircleSize(3f);
        dataSet.setColor(Color.RED);
        dataSet.setCircleColor(Color.RED);
        dataSet.setHighLightColor(Color.RED);

        return new LineData(xVals, dataSet);
    }

    /**
     * Applies display and touch settings and installs lineData. Drag and scaling are enabled,
     * pinch zoom and the legend are off, and color becomes the chart background.
     */
    private void showChart(LineChart lineChart, LineData lineData, int color) {
        lineChart.setDrawBorders(false);
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(0x70FFFFFF);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false); // 关闭双指同时缩放
        lineChart.setBackgroundColor(color);// 设置背景
        lineChart.setData(lineData); // 设置数据
        Legend mLegend = lineChart.getLegend(); // 设置比例图例
        mLegend.setEnabled(false);//隐藏右下角的注释
    }

    /**
     * Splits str into sum lines of equal length, each followed by a newline. When the length
     * divides evenly, "ABCDEFGH" with sum 4 gives chunks of 2: "AB\nCD\nEF\nGH\n". An empty string
     * gives four bare newlines.
     */
    public String getstr(String str, int sum) {
        String result = "";
        int len = str.length();
        String text = null;
        if (len % sum == 0) {
            for (int i = 0; i < sum; i++) {
                text = str.substring(len / sum * i, (i + 1) * (len / sum));
                result = result + text + "\n";

            }
        } else {
            // Otherwise mo + 1 pairs of spaces are appended, and the padded text is cut into sum
            // chunks of len / sum characters; any characters past sum * (len / sum) are left out.
            // For "ABCDE" with sum 4: mo = 1, the padded length is 9, the chunk size is 2, giving
            // "AB", "CD", "E ", "  ".
            int mo = len % sum;
            StringBuffer stringBuffer = new StringBuffer(str);
            for (int i = 0; i < (mo + 1); i++) {
                text = stringBuffer.append("  ").toString();
            }
            len = text.length();
            for (int i = 0; i < sum; i++) {
                String line = text.substring(len / sum * i, (i + 1) * (len / sum));
                result = result + line + "\n";

            }

        }

        return result;
    }
}
