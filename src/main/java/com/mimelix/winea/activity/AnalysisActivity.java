/*
 * Fills two charts from two web-service requests that run one after the other on a single
 * background thread started in onCreate. The first response is split into one Message per entry,
 * each carrying a title, a label list and a value list. handler1 copies these into the x, y and
 * title fields on the UI thread, and setData2 and showChart turn those fields into the line
 * chart's data. The second response is flattened into one label list, wrapped by getstr, and one
 * value list, and a Runnable posted through handler builds a bar chart from getDataSet and
 * getRenderer and swaps it into the layout. The axis setup at the end of onCreate always comes
 * before the data, because handler1 only runs once onCreate has returned to the main looper.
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

public class AnalysisActivity extends DemoBase {
    private LineChart mChart;
    /**
     * Label and value lists from the latest message handled by handler1, alongside the title
     * field; setData2 reads them, so they must be set before it is called.
     */
    private ArrayList<String> x;
    private ArrayList<String> y;
    private String title;
    private TextView tv1;
    private TextView tv2;
    private LinearLayout layout;
    private TextView tv3;


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. Only what == 1 is handled, and each such message replaces the fields
     * and the line chart's data, so when several entries arrive the last one stays on screen.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = (Bundle) msg.obj;
                y = bundle.getStringArrayList("bottles");
                x = bundle.getStringArrayList("mounth");
                title = bundle.getString("title");
                tv1.setText(title);

                // A key is only put into the bundle inside the loop over its JSON array, so an
                // empty "x" or "y" array leaves the key absent, getStringArrayList returns null
                // and nothing is drawn.
                if (x != null && y != null) {
                    for (int j = 0; j < x.size(); j++) {
                        // setData2 reads x.size() items from both lists, so y must hold at least
                        // as many values as x, otherwise IndexOutOfBoundsException.
                        LineData data = setData2(x.size());
                        showChart(mChart, data, Color.WHITE);
                    }

                }
            }

        }
    };

    /**
     * Empty subclass used only to post Runnables from the worker thread; it is built on the main
     * thread, so the posted work runs on the UI thread.
     */
    private Handler handler = new Handler() {





    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_linechart);
        ImageView back = (ImageView) findViewById(R.id.back);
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
        // 图表开始
        new Thread() {
            @Override
            public void run() {
                // An IOException, XmlPullParserException or JSONException from this first request
                // is printed and swallowed, so the bar chart request below still runs.
                try {//发起A_Product_QST请求
                    String response = KsoapUtils.sendRequest("A_Product_QST", new Property("date", 2016));
                    if (response != null) {
                        JSONObject object = new JSONObject(response);
                        // getString throws JSONException if "isok" is missing; any value other
                        // than the string "true" logs the response's "info" field and skips the
                        // line chart.
                        String ISOK = object.getString("isok");
                        if (ISOK.equals("true")) {
                            JSONArray datas = object.getJSONArray("datas");
                            for (int i = 0; i < datas.length(); i++) {
                                // A fresh Bundle per entry keeps the entries from sharing lists.
                                Message msg = Message.obtain();
                                Bundle bundle = new Bundle();
                                JSONObject jsonObject = datas.getJSONObject(i);
                                String title = jsonObject.getString("title");
                                bundle.putString("title", title);
                                JSONArray x = jsonObject.getJSONArray("x");
                                ArrayList<String> mounthx = new ArrayList<>();
                                for (int j = 0; j < x.length(); j++) {
                                    String mounth = x.getString(j);
                                    mounthx.add(mounth);
                                    bundle.putStringArrayList("mounth", mounthx);
                                }
                                JSONArray y = jsonObject.getJSONArray("y");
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
                            Log.i("TAG", "run: ----------------" + object.getString("info"));
                        }


                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {//发起A_Product_ZZT请求
                    String response = KsoapUtils.sendRequest("A_Product_ZZT", new Property("date", 2016));
                    // A null response ends the thread and leaves the bar chart layout untouched.
                    if (response == null) return;
                    JSONObject object = new JSONObject(response);
                    JSONArray datas = object.getJSONArray("datas");

                    // Labels from every entry are appended into one list, and values likewise into
                    // lisy below, so bar i carries the i-th label only when each entry's "x" and
                    // "y" arrays have equal length.
                    final List<String> lisx=new ArrayList<>();

                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject jsonObject = datas.getJSONObject(i);
                        final String title = jsonObject.getString("title");
                        // One post per entry; posts run in order, so tv2 ends up showing the last
                        // entry's title.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv2.setText(title);
                            }
                        });
                        JSONArray xdatas = jsonObject.getJSONArray("x");
                        for (int j = 0; j < xdatas.length(); j++) {
                            String month = xdatas.getString(j);
                            // Each label is cut into 8 lines by getstr, so it is drawn as a
                            // vertical stack under its bar.
                            String str= getstr(month,8);
                            lisx.add(str);

                        }

                    }

                    final List<String> lisy=new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject jsonObject = datas.getJSONObject(i);
                        JSONArray ydatas = jsonObject.getJSONArray("y");
                        for (int j = 0; j < ydatas.length(); j++) {
                            String bottles = ydatas.getString(j);
                            lisy.add(bottles);
                        }

                    }  handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //获取柱状图的View
                            GraphicalView chartView = ChartFactory.getBarChartView(AnalysisActivity.this,
                                    getDataSet(lisy), getRenderer(lisx,lisy), BarChart.Type.DEFAULT);
                            // Runs on the UI thread after the earlier title posts. Clearing the
                            // layout first keeps a single chart in it, and the view is then added
                            // at a fixed 6000 by 1050 pixels. getDataSet and getRenderer parse
                            // every value with Double.parseDouble, so a non-numeric value throws
                            // NumberFormatException here, outside the worker's catch blocks.
                            layout.removeAllViews();
                            layout.setBackgroundColor(Color.WHITE);
                            //将图表添加到布局中去
                            layout.addView(chartView, new FrameLayout.LayoutParams(6000, 1050));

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


        // Marker view that the line chart shows when a point is highlighted by touch.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);

        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        // Skipping 0 labels means every month label is drawn.
        xAxis.setLabelsToSkip(0);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceBetweenLabels(4);                 //点距离
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);        //x轴位置

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The left axis starts at a fixed 0, so negative values fall below the visible range.
        leftAxis.setAxisMinValue(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(true); // draw a zero line
        // Only the left axis is drawn and carries labels.
        mChart.getAxisRight().setEnabled(false);


        mChart.invalidate();

        // Scaling by 1.5 on x alone starts the chart zoomed in, so about two thirds of the x range
        // is visible at once, e.g. roughly 8 of 12 labels; passing false to refresh skips the
        // invalidate there.
        Matrix mMatrix = new Matrix();
        mMatrix.postScale(1.5f, 1.0f);

        mChart.getViewPortHandler().refresh(mMatrix, mChart, false);
        mChart.animateY(800);

    }

    /**
     * Parses each string into one bar of a single series. toXYSeries places item i at x = i + 1,
     * which is why getRenderer starts the x axis at 0.5 and puts text label i at i + 1.
     * Double.parseDouble throws NumberFormatException on a non-numeric item.
     */
    public XYMultipleSeriesDataset getDataSet(List<String> list) {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        CategorySeries series = new CategorySeries("");
        for (int i = 0; i < list.size(); i++) {
            series.add(Double.parseDouble(list.get(i)));
        }
        dataset.addSeries(series.toXYSeries());
        return dataset;
    }

    //为图表设置渲染
    public XYMultipleSeriesRenderer getRenderer(final List<String> listX,List<String> listY) {
        //创建一个图表渲染对象
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        // Builds the renderer for the single series from getDataSet: red bars with their values
        // printed above them, black axes and labels, and a y range fitted to the data.
        renderer.setAxesColor(Color.BLACK);
        renderer.setLabelsColor(Color.BLACK);
        //设置x轴的最小值
        renderer.setXAxisMin(0.5);
        //设置y轴的最小值
        renderer.setYAxisMin(0);
        //y轴最大值取决于数据中的最大值
      double max=0;
        // Scans for the largest value starting from 0, so the result is never below 0; an empty or
        // all-negative list leaves max at 0.
        for (int i=0;i<listY.size();i++){
        double value= Double.parseDouble(listY.get(i));
            if(value>max){
                max=value;
            }
        }
        Log.i("TAG", "getRenderer: ----------------"+max);
        // Example: values 120, 85 and 97 give max 120 and a y axis from 0 to 160; an empty list
        // gives a top of 40.
        renderer.setYAxisMax(max+40);


        //设置x轴标签
        for (int i = 0; i < listX.size(); i++) {
            // Label i is placed at x position i + 1, under bar i.
            renderer.addXTextLabel(i + 1,listX.get(i));
        }

        //SimpleSeriesRenderer是一个简单的串联渲染类
        renderer.setXLabelsColor(Color.BLACK);
        // Index 0 is the only y scale, matching the single series.
        renderer.setYLabelsColor(0, Color.BLACK);
        renderer.setMarginsColor(Color.WHITE);
        // With the zoom buttons, external zoom, clicks and zoom all turned off, and panning turned
        // off further down, the chart does not react to touch.
        renderer.setZoomButtonsVisible(false); // 是否显示放大缩小按钮
        renderer.setExternalZoomEnabled(false);
        renderer.setClickEnabled(false);
        renderer.setZoomEnabled(false, false);
        renderer.setAntialiasing(true);
       // 设置背景
        renderer.setApplyBackgroundColor(false); //设置是否显示背景色
        renderer.setBackgroundColor(Color.WHITE); //设置背景色


        // One series renderer for the one series; getSeriesRendererAt(0) below returns this same
        // object.
        SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
        simpleSeriesRenderer.setColor(Color.RED);
        simpleSeriesRenderer.setChartValuesTextAlign(Paint.Align.CENTER);
        //为渲染器增加简单的串联渲染
        renderer.addSeriesRenderer(simpleSeriesRenderer);
        //显示在上面的数值
        renderer.getSeriesRendererAt(0).setDisplayChartValues(true);
        //设置值的字体大小
        renderer.getSeriesRendererAt(0).setChartValuesTextSize(24);


        //是否显示x轴标签

        renderer.setXLabels(0);
        // setXLabels(0) above hides the numeric x labels, so only the text labels added earlier
        // show; the y axis gets about six numeric labels.
        renderer.setYLabels(6);
        renderer.setXLabelsAlign(Paint.Align.CENTER);
        // The margins set next are in the order top, left, bottom, right.
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        //设置外边框
        renderer.setMargins(new int[]{20, 80, 50, 10});
        //禁止移动
        renderer.setPanEnabled(false, false);
        //柱子间的空隙
        renderer.setBarSpacing(1.0f);
        //设置标签文字的大小
        renderer.setLabelsTextSize(26);
        //图例是否自适应
        renderer.setFitLegend(false);

        //是否显示背后的网格
        renderer.setShowGrid(true);
        // This overrides the setBarSpacing(1.0f) call above, so 3 is the value in effect.
        renderer.setBarSpacing(3);
        return renderer;

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Pairs the first count labels from x with the first count values from y; value i becomes
     * Entry(value, i), so it sits at label i. Both lists must hold at least count items, and
     * Float.parseFloat throws NumberFormatException on non-numeric text. The data set is named by
     * the title field, but showChart hides the legend.
     */
    private LineData setData2(int count) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xVals.add(x.get(i));
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            float mult = Float.parseFloat(y.get(i));
            yVals.add(new Entry(mult, i));
        }
        LineDataSet dataSet = new LineDataSet(yVals, title);
        dataSet.setLineWidth(1.75f);
        dataSet.setCircleSize(3f);
        dataSet.setColor(Color.RED);
        dataSet.setCircleColor(Color.RED);
        dataSet.setHighLightColor(Color.RED);
        return new LineData(xVals, dataSet);
    }

    /***
     * 设置折线图的样式和数据
     * @param mChart
     * @param lineData
     * @param color
     */
    private void showChart(LineChart mChart, LineData lineData, int color) {
        // Applies display and touch settings and then the data; calling it again replaces the data
        // and reapplies the same settings.
        mChart.setDrawBorders(false);  //是否在折线图上添加边框
        mChart.setDescription("");// 数据描述
        mChart.setNoDataTextDescription("You need to provide data for the chart.");  // 如果没有数据的时候，会显示这个，类似listview的emtpyview

        mChart.setDrawGridBackground(false); // 是否显示表格颜色
        // Masking with 0x70FFFFFF keeps white's RGB and sets alpha to 0x70 (112 of 255), though
        // the grid background is not drawn while setDrawGridBackground is false.
        mChart.setGridBackgroundColor(Color.WHITE & 0x70FFFFFF); // 表格的的颜色，在这里是是给颜色设置一个透明度

        mChart.setTouchEnabled(true); // 设置是否可以触摸
        mChart.setDragEnabled(true); // 是否可以拖拽
        mChart.setScaleEnabled(true);// 是否可以缩放

        // With pinch zoom off, x and y are scaled separately.
        mChart.setPinchZoom(false);
        mChart.setBackgroundColor(color);// 设置背景

        mChart.setData(lineData); // 设置数据

        Legend mLegend = mChart.getLegend(); // 设置比例图标示

        // The legend is hidden, so the data set label never shows; the title appears in tv1
        // instead.
        mLegend.setEnabled(false);

    }

    /**
     * Splits str into m equal slices, each followed by "\n". When the length is not a multiple of
     * m, str is first padded with two spaces (l%m)+1 times, and more while m slices would not
     * hold all of str. Each slice is newLength/m characters long, and padding past m slices is
     * dropped. Example: length 10, m 8 gives k=2, padding to length 16, and 8 slices of 2. Length
     * 7, m 8 pads to 23 and keeps 8 slices of 2 (16 characters). Length 9, m 8 pads to 17 and
     * keeps 8 slices of 2. An empty str yields m empty lines. An m of 0 throws
     * ArithmeticException.
     */
    public String getstr(String str,int m ) {
        String s="";
        int l = str.length();
        // No padding in this branch: each of the m slices is l/m long, e.g. length 16 and m 8 give
        // 8 slices of 2.
        if (l%m == 0) {
            for (int j = 0; j < m; j++){
                String line=str.substring(l /m * j, (j + 1) * (l / m));//截取字符串
                s+=line+"\n";
            }
        }else{
            StringBuffer sb = new StringBuffer(); //可变字符串
            sb.append(str);
            int k=l%m;
            String padded=null;
            // k is at least 1 in this branch, so the loop always runs at least once and padded is
            // never null when it is read below.
            for (int i=0;i<k+1||sb.length()/m*m<l;i++) {
                // Each pass adds two characters, so the padded length is l plus an even number.
                padded=sb.append("  ").toString();

            }
            int newLength=padded.length();
            for (int n = 0; n< m; n++){
                // Slices past the end of the original text hold only padding spaces; e.g. for
                // length 7 and m 8, slices 4 to 7 are blank.
                String line=padded.substring(newLength /m * n, (n + 1) * (newLength / m));//截取字符串
                s+=line+"\n";

            }
        }
        // Every slice, the last one included, ends with a newline.
        return s;
    }

}
