/*
 * Draws a bar chart of heart-rate readings, one column per entry in a HeartRateList, with Y-axis
 * labels every 50 units and a text label under each column. setData stores the list, rebuilds both
 * label lists and calls updateYLabels to fix the vertical scale. Every draw then reruns
 * computeLayout from the current view size before painting Y labels, dashed guide lines, bars, X
 * labels and a value tip over the selected column. Taps are mapped to a column by findColumnIndex
 * and reported through the listener along with horizontal flings. The column that shows a tip is
 * whatever setCurrIndex last set.
 */
package com.galnelor.numerical.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galnelor.numerical.R;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.HealthUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeartRateView extends View {
    public Paint textPaint = null; // 文本画笔
    public Paint barPaint = null; // 条形画笔
    public Paint gridPaint = null; // 网格画笔
    public Paint backgroundPaint = null; // 背景画笔
    public Paint tipPaint = null; // 浮层画笔
    /**
     * Held by reference from setData. A reading of 0 means no bar and no tip for that column,
     * though its X label is still drawn.
     */
    public HeartRateList data = null;  // 图表数据
    public int textColor = Color.WHITE; // 文本颜色
    public int barColor = Color.WHITE; // 条形颜色
    public int barRadius = 10; // 条形圆角大小
    public float barLength = 0; // 条形长度
    /**
     * Kept apart from barLength so computeLayout can tell whether the attribute set a length;
     * stored truncated to whole pixels.
     */
    private float configuredBarLength = 0; // 属性中设置的条形长度
    public float plotHeight = 0; // 绘图区域的高度
    /**
     * Whole pixels, because computeLayout divides in int arithmetic. Column 0 stays empty and data
     * entry i occupies column i + 1.
     */
    public float columnWidth = 0;  // 每个数据点所占的宽度
    public float textSize = 25f;  // 文本字号大小
    public static final int ANTI_ALIAS_FLAG = 1; // 画笔Flag
    public boolean layoutDirty = true; // 布局是否需要重新计算
    public float firstColumnX = 0f; // 第一个数据点的x坐标
    public float labelHeight = 0f; // 标签的高度
    public int textHeight = 0; // 文本的高度
    public float textBaseline = 0f; // 文本的基线
    public float labelOffsetX = 0f; // 标签的X偏移量
    public float chartOffset = 0f;
    public List<String> yLabels = new ArrayList<String>(); // Y轴标签列表
    public List<String> xLabels = new ArrayList<String>(); // X轴标签列表
    /**
     * One more than the top Y label; values at or above it draw full-height bars.
     */
    public int maxScale = 200; // 最大刻度
    public int resetIndex = 0; // 重置索引
    /**
     * Divisor that turns (maxScale - value) into pixels; two more than the top label, e.g. 202 for
     * a top label of 200.
     */
    public float scaleRange = 200; // 刻度范围
    public int viewWidth = 0; // 视图宽度
    public int viewHeight = 0;    // 视图高度
    public int labelWidth = 0; // 标签宽度
    public int plotLeft = 0;  // 绘图区域左边界
    public int yLabelStep = 0; // Y轴标签步长
    public GestureDetector gestureDetector = null; // 手势检测器
    public OnHeartRateItemClickListener listener = null;  // 点击监听器
    /**
     * Column whose value tip is drawn; NO_INDEX draws none. Tapping does not change it, only
     * setCurrIndex does.
     */
    public int currentIndex = NO_INDEX;  // 当前选中的数据点索引
    public float scrollOffset = 0f;
    public Path gridPath; // 网格路径
    public float barX; // 条形X坐标
    public float barTop; // 条形顶部Y坐标
    public float barBottom; // 条形底部Y坐标
    public Path barPath;
    public static final int NO_INDEX = -1;

    /**
     * 数据点类，用于存储心率数据
     */
    public static class HeartRateList implements Serializable {
        // 心率数据
        private ArrayList<Integer> heartRate = null;

        /**
         * 构造函数
         */
        public HeartRateList() {
            this.heartRate = new ArrayList<Integer>();
        }

        /**
         * 添加数据点
         *
         * @param v 数据值
         */
        public void addValue(Integer v) {
            // A null entry is stored as is but fails with a NullPointerException when getValue
            // unboxes it.
            this.heartRate.add(v);
        }

        /**
         * 获取数据点
         *
         * @param i 数据点索引
         * @return 数据值
         */
        public int getValue(int i) {
            // Indices at or past the end read as 0, which draw treats as an empty column; negative
            // indices still reach ArrayList.get and throw.
            if (i < this.heartRate.size()) {
                return this.heartRate.get(i);
            } else {
                return 0;
            }
        }

        /**
         * 重置数据
         */
        public void reset() {
            clear();
        }

        /**
         * 清空数据
         */
        public void clear() {
            this.heartRate.clear();
        }

        /**
         * 获取数据大小
         *
         * @return 数据大小
         */
        public int size() {
            return this.heartRate.size();
        }

        /**
         * 复制构造函数
         *
         * @param other 另一个数据点对象
         */
        public HeartRateList(HeartRateList other) {
            // Copies each value into a fresh list, so later changes to either list do not affect
            // the other.
            this();
            for (int i = 0; i < other.size(); i++) {
                this.heartRate.add(other.getValue(i));
            }
        }
    }

    /**
     * 点击事件监听接口
     */
    public interface OnHeartRateItemClickListener {
        /**
         * 点击事件回调方法
         *
         * @param position 点击位置
         */
        public void onItemSelected(int position);

        /**
         * 手势滑动回调方法
         *
         * @param dir true表示向右滑动；false表示向左滑动
         */
        public void onSwipe(boolean dir);
    }
    public HeartRateView(Context context) {
        this(context, null);
        // The delegated constructor has already read attributes and built the paints; this second
        // initPaints call replaces those paints, the empty data list and the touch handling.
        initPaints(context);
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart);
        // Must run before initPaints, which copies textSize, textColor and barColor into the
        // paints.
        readAttributes(a);
        initPaints(context);
    }

    public HeartRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart);
        readAttributes(a);
        initPaints(context);
    }

    /**
     * 手势监听器
     */
    public class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false leaves the down event unhandled by the detector; the view still gets
            // the rest of the gesture because initPaints makes it long-clickable.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Only the X coordinate picks the column. The selection is left to the listener, which
            // can call setCurrIndex to show the tip.
            int index = findColumnIndex(e.getX(), e.getY());
            if (index != NO_INDEX && HeartRateView.this.listener != null) {
                HeartRateView.this.listener.onItemSelected(index);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e2 != null && e1 != null && HeartRateView.this.listener != null) {
                // A fling counts as a swipe only after more than 100 pixels of horizontal travel;
                // shorter flings are consumed with no callback.
                if (e2.getX() - e1.getX() > 100) {// 手指向右滑动
                    HeartRateView.this.listener.onSwipe(true);
                } else if (e1.getX() - e2.getX() > 100) {// 手指向左滑动
                    HeartRateView.this.listener.onSwipe(false);
                }
            }
            return true;
        }

    }

    /**
     * 读取自定义属性
     *
     * @param a TypedArray对象
     */
    public final void readAttributes(TypedArray a) {
        // 文字大小
        textSize = a.getDimension(R.styleable.RangeBarChart_textsize, 25f);
        // 条纹长度
        configuredBarLength = (int) a.getDimension(R.styleable.RangeBarChart_barlength, 0);
        // Starting value only; computeLayout overwrites barLength on every draw.
        barLength = configuredBarLength;
        // 条纹圆角
        barRadius = (int) a.getDimension(R.styleable.RangeBarChart_barradius, 10);
        // 颜色
        textColor = barColor = a.getColor(R.styleable.RangeBarChart_barcolor, Color.WHITE);

        // The TypedArray may not be read after recycle, so every attribute is taken above.
        a.recycle();
    }

    /**
     * 更新Y轴标签
     * @param data 心率数据列表
     */
    public void updateYLabels(HeartRateList data) {
        // Starts below any real reading so the loop finds the largest value; with no data it stays
        // -100 and no labels are produced.
        int minValue = -100;
        int maxValue = minValue;
        for (int i = 0; i < data.size(); i++) {
            if (data.getValue(i) > maxValue){
                maxValue = data.getValue(i);
            }
        }

        // Adds 20 percent headroom, then labels run in steps of 50 up to the first multiple past
        // it. Example: max 130 gives 156, the loop runs while i < 206, so labels are 0, 50, 100,
        // 150, 200, maxScale 201 and scaleRange 202.
        int index = (int) (maxValue * 1.2);
        yLabels.clear();

        maxValue = 0;
        for (int i = 0; i < index + 50; i += 50) {
            yLabels.add(String.valueOf(i));
            if (i > maxValue) {
                maxValue = i;
            }
        }

        maxScale = maxValue + 1;
        resetIndex = -1;
        scaleRange = maxValue + 2;
    }

    /**
     * 计算布局
     */
    public final void computeLayout() {
        // 计算坐标轴标签的宽度
        Rect rect = new Rect();
        // Label width is measured at 12sp, the size draw uses for Y labels, on the digits of
        // maxScale.
        textPaint.setTextSize(HealthUtils.spToPx(12));
        textPaint.getTextBounds(String.valueOf(maxScale), 0, String.valueOf(maxScale).length(), rect);
        labelWidth = rect.width();
        // Y labels start 20dp in and end right-aligned at 20dp + labelWidth, so they finish
        // exactly where the plot begins.
        plotLeft = labelWidth + HealthUtils.dpToPx(20);

        // 计算数据点之间的宽度等信息
        columnWidth = (viewWidth - plotLeft) / (data.size() + 1);
        // barLength is recomputed here from the configured length, or half a column when none is set.
        if (configuredBarLength > 0) {
            barLength = configuredBarLength;
        } else {
            barLength = columnWidth / 2;
        }
        // Centers the first bar in column 1. Example: view 1080 wide, plotLeft 100, seven values:
        // columnWidth is 980 / 8 = 122 in int arithmetic, barLength 61, so this gives 252.5.
        firstColumnX = plotLeft + columnWidth + (columnWidth - barLength) / 2;

        // 计算文本的高度
        textPaint.setTextSize(textSize);
        // Text height comes from the attribute text size, not the 12sp or 10sp draw uses, so the
        // size reset just above must precede this measurement.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // One text height is reserved above the plot and one below for X labels, so bars run from
        // labelHeight down to labelHeight + plotHeight.
        plotHeight = viewHeight - textHeight * 2;
        labelHeight = textHeight;

        // 计算y轴标签步进
        yLabelStep = (int) (plotHeight / (yLabels.size() - 1));
    }

    /**
     * 初始化画笔
     *
     * @param context Context实例
     */
    public final void initPaints(Context context) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // setFlags overwrites every flag set earlier, including those from setAntiAlias.
        textPaint.setFlags(ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setFlags(ANTI_ALIAS_FLAG);
        barPaint.setColor(barColor);
        barPaint.setTextSize(textSize);
        barPaint.setStyle(Paint.Style.FILL);

        tipPaint = new Paint();
        tipPaint.setAntiAlias(true);
        tipPaint.setFlags(ANTI_ALIAS_FLAG);
        tipPaint.setColor(Color.parseColor("#33000000"));
        tipPaint.setTextSize(textSize);
        tipPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#33ffffff"));
        gridPaint.setStrokeWidth(1f);
        // Dashes of 5 pixels with 10-pixel gaps for the vertical guide lines.
        DashPathEffect p = new DashPathEffect(new float[]{5f, 10f}, 0f);
        gridPaint.setPathEffect(p);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setFlags(ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);


        // 事件处理
        data = new HeartRateList();
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (HeartRateView.this.gestureDetector != null) {
                    return HeartRateView.this.gestureDetector.onTouchEvent(event);
                } else {
                    return true;
                }
            }
        });
        // Being long-clickable makes View.onTouchEvent accept the down event the detector leaves
        // unhandled, so later move and up events still arrive and taps and flings are detected.
        this.setLongClickable(true);
    }

    /**
     * 查找点击位置所属的数据点索引
     *
     * @param pointX 点击位置X坐标
     * @param pointY 点击位置Y坐标
     * @return 数据点索引
     */
    public final int findColumnIndex(float pointX, float pointY) {
        int index = NO_INDEX;
        // 如果手势不是发生在柱形图区域不处理
        for (int i = 0; i < data.size(); i++) {
            // Column 0 is left empty, so entry i spans column i + 1. Both edges count, so a point
            // on a shared edge goes to the lower index.
            float left = (i + 1) * columnWidth + plotLeft;
            float right = (i + 2) * columnWidth + plotLeft;

            // 判断手势点是否在每个数据点区域内
            if (pointX < left) {
                // Columns lie left to right, so a point left of this one matches none that follow;
                // points past the last column also give NO_INDEX. pointY is never used.
                break;
            } else if (left <= pointX && pointX <= right) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 刷新视图
     */
    public final void refresh() {
        this.invalidate();
    }

    /**
     * 格式化数据显示为String
     *
     * @param position 数据点位置
     * @return 格式化后的字符串
     */
    public final String formatValue(int position) {
        // Past-the-end positions format as 0 through getValue.
        return data.getValue(position) + "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With no data nothing past the background is drawn.
        if (this.data.size() == 0) {
            return;
        }
        // Layout is recomputed every frame from the latest size and labels, so size or data
        // changes need no further call.
        computeLayout();
        textPaint.setTextSize(HealthUtils.spToPx(12));
        textPaint.setColor(Color.parseColor("#99ffffff"));
        // Label qq sits yLabelStep * qq above viewHeight - labelHeight, which equals labelHeight +
        // plotHeight, so label 0 lines up with the bar bottoms.
        barX = HealthUtils.dpToPx(20);
        for (int qq = 0; qq < yLabels.size(); qq++) {
            String label = yLabels.get(qq);
            Rect bounds = new Rect();
            textPaint.getTextBounds(label, 0, label.length(), bounds);
            // 绘制坐标轴标签
            canvas.drawText(label, barX + labelWidth - bounds.width(), viewHeight - labelHeight - (yLabelStep * qq), textPaint);
        }
        gridPath = new Path();
        // Dashed vertical line through the center of the empty column 0, plotHeight long, starting
        // two thirds of a text height below the top.
        gridPath.moveTo(plotLeft + columnWidth / 2, labelHeight - labelHeight / 3 + plotHeight);
        gridPath.lineTo(plotLeft + columnWidth / 2, labelHeight - labelHeight / 3);
        canvas.drawPath(gridPath, this.gridPaint);
        for (int qq = 0; qq < data.size(); qq++) {
            gridPath = new Path();
            // One more guide line through the center of each data column, so it passes through the
            // middle of that column's bar.
            gridPath.moveTo(plotLeft + columnWidth  * (qq + 1) + columnWidth / 2, labelHeight - labelHeight / 3 + plotHeight);
            gridPath.lineTo(plotLeft + columnWidth * (qq + 1) + columnWidth / 2, labelHeight - labelHeight / 3);
            canvas.drawPath(gridPath, this.gridPaint);
        }

        // 对每个时间进行遍历
        barX = firstColumnX;
        // Entry 0 is drawn outside the loop with the same steps the loop uses for later entries.
        if (data.getValue(0) != 0) {
            if (data.getValue(0) < maxScale) {
                // Linear scale: with maxScale 201, scaleRange 202 and plotHeight 400, a value of
                // 100 puts the top 101 * 400 / 202 = 200 pixels below labelHeight.
                barTop = labelHeight + ((maxScale - data.getValue(0)) * plotHeight / scaleRange);
            } else {
                barTop = labelHeight;
            }
            barBottom = labelHeight + plotHeight;
            RectF rect = new RectF(barX, barTop, barX + barLength, barBottom);
            // getPulseColor must return a string Color.parseColor accepts, or drawing throws.
            barPaint.setColor(Color.parseColor(HealthUtils.getPulseColor(data.getValue(0))));
            barPath = new Path();
            // Only the two top corners are rounded, so bars sit flat on the bottom line.
            barPath.addRoundRect(rect, new float[]{barRadius, barRadius, barRadius, barRadius, 0, 0, 0, 0}, Path.Direction.CW);
            canvas.drawPath(barPath, barPaint);
        }
        textPaint.setTextSize(HealthUtils.spToPx(10));
        textPaint.setColor(Color.parseColor("#66ffffff"));
        // Centers the label on the bar by halving the width the text leaves over.
        labelOffsetX = (barLength - textPaint.measureText(xLabels.get(0))) / 2;
        canvas.drawText(xLabels.get(0), barX + labelOffsetX, viewHeight - textHeight / 2, textPaint);

        // The tip needs barTop from this entry's bar, which is why it is skipped when the value is
        // 0.
        if (currentIndex == 0 && data.getValue(0) != 0) {
            textPaint.setTextSize(HealthUtils.spToPx(12));
            textPaint.setColor(Color.parseColor("#ffffffff"));
            // 绘制圆角矩形框
            RectF roundRect = new RectF(barX - (columnWidth - barLength) / 2, barTop - textHeight - HealthUtils.dpToPx(3), barX - (columnWidth - barLength) / 2 + columnWidth, barTop);
            // The box spans the whole column, from its left edge, and stands textHeight plus 3dp
            // tall above the bar top.
            canvas.drawRoundRect(roundRect, 4, 4, tipPaint);
            labelOffsetX = (barLength - textPaint.measureText(formatValue(0))) / 2;
            // The baseline is set this far above the bar top: half of (descent - ascent), less the
            // descent.
            textBaseline = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
            // 绘制当前点的标签
            canvas.drawText(formatValue(0), barX + labelOffsetX, barTop - textBaseline, textPaint);

        }

        // Entries from 1 on repeat entry 0's drawing, each shifted right by a whole columnWidth.
        for (int i = 1; i < data.size(); i++) {
            // 确定X坐标的位置
            barX = firstColumnX + (i * columnWidth);

            // 计算Y坐标的位置
            if (data.getValue(i) != 0) {
                if (data.getValue(i) < maxScale) {
                    barTop = labelHeight + ((maxScale - data.getValue(i)) * plotHeight / scaleRange);
                } else {
                    barTop = labelHeight;
                }
                barBottom = labelHeight + plotHeight;
                // 绘制条形
                RectF rect = new RectF(barX, barTop, barX + barLength, barBottom);
                barPaint.setColor(Color.parseColor(HealthUtils.getPulseColor(data.getValue(i))));
                barPath = new Path();
                barPath.addRoundRect(rect, new float[]{barRadius, barRadius, barRadius, barRadius, 0, 0, 0, 0}, Path.Direction.CW);
                canvas.drawPath(barPath, barPaint);
            }

            // 绘制X坐标轴的标签
            textPaint.setTextSize(HealthUtils.spToPx(10));
            textPaint.setColor(Color.parseColor("#66ffffff"));
            labelOffsetX = (barLength - textPaint.measureText(xLabels.get(i))) / 2;
            canvas.drawText(xLabels.get(i), barX + labelOffsetX, viewHeight - textHeight / 2, textPaint);

            // Same rule as entry 0: only a nonzero selected value gets a tip, using this
            // iteration's barTop.
            if (currentIndex == i && data.getValue(i) != 0) {
                textPaint.setTextSize(HealthUtils.spToPx(12));
                textPaint.setColor(Color.parseColor("#ffffffff"));
                // 绘制圆角矩形框
                RectF roundRect = new RectF(barX - (columnWidth - barLength) / 2,
                        barTop - textHeight - HealthUtils.dpToPx(3),
                        barX - (columnWidth - barLength) / 2 + columnWidth,
                        barTop);
                canvas.drawRoundRect(roundRect, 4, 4, tipPaint);
                labelOffsetX = (barLength - textPaint.measureText(formatValue(i))) / 2;
                textBaseline = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
                // 绘制当前点的标签
                canvas.drawText(formatValue(i), barX + labelOffsetX, barTop - textBaseline, textPaint);
            }
        }
    }

    /**
     * 获取点击监听器
     *
     * @return 点击监听器
     */
    public OnHeartRateItemClickListener getOnHeartRateItemClickListener() {
        return this.listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // These sizes feed computeLayout at the next draw; before the first size change both are
        // 0.
        viewWidth = w;
        viewHeight = h;
        layoutDirty = true;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置当前选中数据点
     *
     * @param currentIndex 当前数据点索引
     */
    public void setCurrIndex(int currentIndex) {
        // Any index is accepted; one with no column or a 0 value simply draws no tip.
        this.currentIndex = currentIndex;
        this.refresh();
    }

    /**
     * 设置图表数据
     *
     * @param data 图表数据
     */
    public void setData(HeartRateList data) {
        // Stored by reference: later edits to the list show at the next draw, but the Y scale
        // stays as computed here until setData runs again.
        this.data = data;
        xLabels.clear();
        xLabels.add(getContext().getResources().getString(R.string.week1));
        xLabels.add(getContext().getResources().getString(R.string.week2));
        xLabels.add(getContext().getResources().getString(R.string.week3));
        xLabels.add(getContext().getResources().getString(R.string.week4));
        xLabels.add(getContext().getResources().getString(R.string.week5));
        xLabels.add(getContext().getResources().getString(R.string.week6));
        // When the stored preference is 0 the week7 label goes first, otherwise it goes last,
        // giving seven labels either way.
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            xLabels.add(0, getContext().getResources().getString(R.string.week7));
        } else {
            xLabels.add(getContext().getResources().getString(R.string.week7));
        }
        // Y labels and scale depend only on the values, so they are rebuilt here rather than on
        // each draw.
        updateYLabels(data);
        this.refresh();
    }

    /**
     * 设置图表数据项点击监听器
     *
     * @param listener 点击监听器
     */
    public void setOnHeartRateItemClickListener(OnHeartRateItemClickListener listener) {
        this.listener = listener;
    }
}
