/*
 * Draws a column chart of blood-pressure ranges, one rounded bar per entry from its low value up
 * to its top value, with a value scale on the left, a label under each column and a numbered heart
 * icon near the bottom. setData stores the PressureData and the icon numbers, fills the seven week
 * labels, builds the scale in computeScale and asks for a redraw. Each draw first runs
 * computeLayout, which turns the size stored by onSizeChanged into margins, column width and plot
 * height, then paints the labels, grid lines and bars. Touches go to a GestureDetector; a tap is
 * mapped to a column by findIndex and reported through OnRangeBarItemClickListener, and a long
 * horizontal fling is reported as a swipe. The caller can then pass the tapped index to
 * setCurrIndex to show that bar's two values.
 */
package com.galnelor.numerical.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class BloodPressView extends View {
    /**
     * Public constant; no code shown here reads it.
     */
    public static final int DEFAULT_MODE = 0x01;
    public Path linePath;
    public float topY, bottomY;
    public static final int NO_VALUE = -1;

    public Paint textPaint = null;
    public Paint barPaint = null;
    public Paint gridPaint = null;
    public Paint iconPaint = null;
    public Paint labelPaint = null;

    public PressureData data = null;

    /**
     * Replaced in readAttributes by the attribute colour, or white when the attribute is absent.
     */
    public int textColor = -1;//-1:default
    public int barColor = -1;
    public int barRadius = 10;
    public float barWidth = 0;
    /**
     * Width as read from the layout attribute; computeLayout checks it to decide whether barWidth
     * is fixed or derived from the column width.
     */
    private float attrBarWidth = 0;
    public float plotHeight = 0;
    public float columnWidth = 0;
    public float textSize = 25;
    public boolean sizeChanged = true;
    public float startX = 0;
    public float bottomMargin = 0;

    /**
     * Filled by computeLayout from the font metrics of textSize; it sets the top and bottom
     * margins and the offsets of the labels and icons.
     */
    public int textHeight = 0;                                  //文字高度
    public float textBaselineOffset = 0;                        //文字对齐方式计算偏移

    public float barX = 0;
    public float textOffsetX = 0;
    public float iconOffsetX = 0;

    public List<String> yLabels = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    public List<Integer> iconResIds = new ArrayList<>();

    /**
     * These three values map data onto the plot height; computeScale sets them from the data
     * before any draw.
     */
    public int maxValue = 200;
    public int minValue = 0;
    public float valueRange = 200;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public int labelWidth = 0;
    public int leftMargin = 0;
    public int labelStep = 0;

    public GestureDetector gestureDetector = null;
    public OnRangeBarItemClickListener listener = null;

    /**
     * Index of the highlighted bar; -1 matches no column, so no values are shown until
     * setCurrIndex is called.
     */
    public int currIndex = -1;
    public float touchOffset = 0;

    /**
     * Turns gestures from the detector into listener calls; all other callbacks do nothing.
     */
    public class GestureHandler implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // pickIndex returns -1 for taps left of the first data column or right of the last
            // one, so no click is reported there.
            int index = BloodPressView.pickIndex(BloodPressView.this, e.getX(), e.getY());
            if (index != -1 && BloodPressView.getListener(BloodPressView.this) != null) {
                BloodPressView.getListener(BloodPressView.this).onItemClick(index);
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

        /**
         * Returns true even when nothing is reported, so the fling counts as handled.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            //滑动
            if (e2 == null || e1 == null || BloodPressView.getListener(BloodPressView.this) == null) {
                return true;
            }
            // A fling counts only when the finger moved more than 100 pixels horizontally; moving
            // right passes true and moving left passes false.
            if (e2.getX() - e1.getX() > 100) {
                BloodPressView.getListener(BloodPressView.this).onSwipe(true);
            } else if (e1.getX() - e2.getX() > 100) {
                BloodPressView.getListener(BloodPressView.this).onSwipe(false);
            }

            return true;
        }
    }

    public BloodPressView(Context context) {
        this(context, null);
        this.initPaints(context);
    }

    public BloodPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styled attributes are read before initPaints so that the paints start with the size
        // and colour from the layout.
        this.readAttributes(context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart));
        this.initPaints(context);
    }

    public BloodPressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart));
        this.initPaints(context);
    }

    /**
     * Static accessors that let the inner gesture and touch classes reach the view's fields.
     */
    public static GestureDetector getGestureDetector(BloodPressView view) {
        return view.gestureDetector;
    }

    public static OnRangeBarItemClickListener getListener(BloodPressView view) {
        return view.listener;
    }

    /**
     * 根据点坐标寻找对应的数据
     */
    public static int pickIndex(BloodPressView view, float x, float y) {
        return view.findIndex(x, y);
    }

    /**
     * Reads the typed attributes values
     *
     * @param ta Typed array, cannot be null.
     */
    public final void readAttributes(final TypedArray ta) {
        // Dimensions come back in pixels; the bar width and radius are cut to whole pixels.
        this.textSize = ta.getDimension(R.styleable.RangeBarChart_textsize, 25f);
        this.barWidth = (int) ta.getDimension(R.styleable.RangeBarChart_barlength, 0);
        this.attrBarWidth = this.barWidth;
        this.barRadius = (int) ta.getDimension(R.styleable.RangeBarChart_barradius, 10);

        this.textColor = ta.getColor(R.styleable.RangeBarChart_barcolor, Color.WHITE);
        // Bars and text share one attribute colour, though draw later sets each bar's colour from
        // its values.
        this.barColor = textColor;

        // The TypedArray is recycled here, so callers must not use it afterwards.
        ta.recycle();
    }

    /**
     * 初始化视图填充控件
     *
     * @param context 视图上下文
     */
    public final void initPaints(Context context) {
        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setStyle(Paint.Style.FILL);

        this.barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(this.barColor);
        barPaint.setTextSize(this.textSize);
        barPaint.setStyle(Paint.Style.FILL);

        this.labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#33000000"));
        labelPaint.setTextSize(this.textSize);
        labelPaint.setStyle(Paint.Style.FILL);

        this.gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#33ffffff"));
        gridPaint.setStrokeWidth(1);
        // Grid lines are dashed with 5-pixel dashes and 10-pixel gaps.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 10}, 0);
        gridPaint.setPathEffect(effects);

        this.iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL);

        // An empty data set makes draw return at once until setData supplies values.
        this.data = new PressureData();
        this.gestureDetector = new GestureDetector(context, new GestureHandler());
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (BloodPressView.getGestureDetector(BloodPressView.this) != null) {
                    // Returns the detector's result; when that is false, the view's own
                    // onTouchEvent still runs.
                    return BloodPressView.getGestureDetector(BloodPressView.this).onTouchEvent(e);
                }

                return true;
            }
        });
        // A long-clickable view consumes the down event in View.onTouchEvent, so later moves and
        // the up still reach the detector for taps and flings.
        this.setLongClickable(true);
    }

    /**
     * Column 0 of the layout holds the grid line next to the scale, so data item i spans
     * leftMargin + columnWidth*(i+1) to leftMargin + columnWidth*(i+2). For example, with
     * leftMargin 60 and columnWidth 80, x = 150 falls in 140..220 and gives 0, while x = 100 is
     * left of 140 and ends the loop with -1.
     */
    public final int findIndex(float x, float y) {
        int i = 0;
        for (i = 0; i < data.size(); i++) {

            float pre = columnWidth * (1 + i) + leftMargin;
            float current = columnWidth * (2 + i) + leftMargin;
            if (x < pre) {
                break;
            }
            if (pre <= x && x <= current) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置图表数据
     *
     * @param data 图表数据
     */
    public void setData(PressureData data, List<Integer> iconResIds) {
        this.data = data;
        this.iconResIds = iconResIds;

        // Six labels are added in order and the seventh goes first when the spWeekStart preference
        // is 0, otherwise last. draw reads one week label and one icon number per data index, so
        // both lists need at least data.size() entries.
        weekLabels.clear();
        weekLabels.add(getContext().getResources().getString(R.string.week1));
        weekLabels.add(getContext().getResources().getString(R.string.week2));
        weekLabels.add(getContext().getResources().getString(R.string.week3));
        weekLabels.add(getContext().getResources().getString(R.string.week4));
        weekLabels.add(getContext().getResources().getString(R.string.week5));
        weekLabels.add(getContext().getResources().getString(R.string.week6));
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            weekLabels.add(0, getContext().getResources().getString(R.string.week7));
        } else {
            weekLabels.add(getContext().getResources().getString(R.string.week7));
        }

        computeScale(data);
        invalidateChart();
    }

    /**
     * Sets the scale from the largest top value, with 0 as the bottom label and a label every 50.
     * For tops up to 145, the labels are 0, 50, 100 and 150; maxValue becomes 151, minValue
     * becomes -1 and valueRange becomes 152, so the bottom label maps to the base of the plot.
     */
    public void computeScale(PressureData data) {
        int offsetTop = -100;
        int offsetLow = 100;
        for (int i = 0; i < data.size(); i++) {
            if (data.getTop(i) > offsetTop)
                offsetTop = data.getTop(i);

            if (data.getLow(i) < offsetLow)
                offsetLow = data.getLow(i);
        }

        yLabels.clear();
        maxValue = 0;
        int step = 50;
        for (int i = 0; i < offsetTop + step; i+=step) {
            yLabels.add(String.valueOf(i));
            if (i > maxValue) maxValue = i;
        }
        maxValue++;
        minValue = -1;
        valueRange = maxValue + 1;
    }

    /**
     * Builds the text shown for the highlighted bar; hasTop picks the top value, otherwise the low
     * value.
     */
    public final String formatValue(boolean hasTop, int index) {
        if (hasTop)
            return "" + data.getTop(index);
        else
            return "" + data.getLow(index);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * 在层次结构中绘制此视图及其子视图。
     *
     * @param canvas 要在其中绘制的画布
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // With no data nothing is laid out, and index 0 is never read below.
        if (this.data.size() == 0)
            return;

        // Layout is recomputed on every draw, so a change in size or data count takes effect on
        // the next invalidate.
        computeLayout();

        textPaint.setTextSize(HealthUtils.spToPx(12));
        textPaint.setColor(Color.parseColor("#99ffffff"));
        barX = HealthUtils.dpToPx(20);

        for (int i = 0; i < yLabels.size(); i++) {
            String yLabel = yLabels.get(i);
            Rect rect = new Rect();
            textPaint.getTextBounds(yLabel, 0, yLabel.length(), rect);

            // Label i is right-aligned inside labelWidth, and its baseline rises by labelStep for
            // each step up the scale from the bottom margin.
            canvas.drawText(yLabel, barX + (labelWidth - rect.width()), viewHeight - bottomMargin - i * labelStep, textPaint);
        }

        linePath = new Path();
        // Vertical grid line through the centre of the first column, which holds no bar; it runs
        // from two thirds of the bottom margin plus the plot height up to two thirds of the bottom
        // margin.
        linePath.moveTo(leftMargin + columnWidth / 2, (bottomMargin - bottomMargin / 3) + plotHeight);
        linePath.lineTo(leftMargin + columnWidth / 2, bottomMargin - bottomMargin / 3);
        canvas.drawPath(linePath, gridPaint);

        // One grid line per data column, through the same x as the centre of its bar.
        for (int i=0; i<data.size(); i++) {
            linePath = new Path();
            linePath.moveTo(leftMargin + columnWidth * (i + 1) + columnWidth / 2, (bottomMargin - bottomMargin / 3) + plotHeight);
            linePath.lineTo(leftMargin + columnWidth * (i + 1) + columnWidth / 2, bottomMargin - bottomMargin / 3);
            canvas.drawPath(linePath, gridPaint);
        }

        this.barX = startX;
        // Maps a value v to y = bottomMargin + (maxValue - v) * plotHeight / valueRange. With
        // maxValue 151, valueRange 152, plotHeight 900 and bottomMargin 40, a top of 120 gives 40
        // + 31 * 900 / 152, about 223.6; tops at or above maxValue are held to the top edge.
        if (data.getTop(0) < maxValue) {
            topY = bottomMargin + (maxValue - data.getTop(0)) * plotHeight / valueRange;
        } else {
            topY = bottomMargin;
        }

        // Low values at or below minValue are drawn down to the base of the plot.
        if (data.getLow(0) > minValue) {
            bottomY = bottomMargin + (maxValue - data.getLow(0)) * plotHeight / valueRange;
        } else {
            bottomY = bottomMargin + plotHeight;
        }

        RectF rectF = new RectF(barX, topY, barX + barWidth, bottomY);
        // Each bar's colour comes from HealthUtils using both of its values.
        barPaint.setColor(Color.parseColor(HealthUtils.getBloodPressureColor(data.getTop(0), data.getLow(0))));
        canvas.drawRoundRect(rectF, barRadius, barRadius, barPaint);

        textPaint.setTextSize(HealthUtils.spToPx(10));
        textPaint.setColor(Color.parseColor("#66ffffff"));
        textOffsetX = (barWidth - textPaint.measureText(weekLabels.get(0))) / 2;
        // The week label is centred under the bar with its baseline half a text height above the
        // bottom of the view.
        canvas.drawText(weekLabels.get(0), barX + textOffsetX, viewHeight - textHeight / 2, textPaint);

        // Values are shown only for the selected bar, and not when its top value is 0.
        if (currIndex == 0 && data.getTop(0) != 0) {
            textPaint.setTextSize(HealthUtils.spToPx(12));
            textPaint.setColor(Color.parseColor("#ffffffff"));

            // Background boxes as wide as the whole column, one above the bar's top and one at its
            // low end, each a text height plus 3 dp tall.
            rectF = new RectF(barX - (columnWidth - barWidth) / 2, topY - textHeight - HealthUtils.dpToPx(3),
                    barX - (columnWidth - barWidth) / 2 + columnWidth, topY);
            canvas.drawRoundRect(rectF, 4, 4, labelPaint);
            rectF = new RectF(barX - (columnWidth - barWidth) / 2, bottomY + textHeight + HealthUtils.dpToPx(3),
                    barX - (columnWidth - barWidth) / 2 + columnWidth, bottomY);
            canvas.drawRoundRect(rectF, 4, 4, labelPaint);

            textOffsetX = (barWidth - textPaint.measureText(formatValue(true, 0))) / 2;
            // Half the text height minus the descent is the distance from the baseline to the
            // text's vertical centre; the top value is drawn with it just above topY.
            textBaselineOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
            canvas.drawText(formatValue(true, 0), barX + textOffsetX, topY - textBaselineOffset, textPaint);
            textOffsetX = (barWidth - textPaint.measureText(formatValue(false, 0))) / 2;
            canvas.drawText(formatValue(false, 0), barX + textOffsetX, bottomY + textHeight, textPaint);
        }

        // The 30 dp heart icon is centred on the bar and sits one text height above the bottom
        // edge of the view.
        iconOffsetX = barWidth / 2 - HealthUtils.dpToPx(15);
        // Each icon number is used twice: HealthUtils.getHeartIconRes turns it into the drawable
        // to decode, and it is also printed over the icon.
        Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), HealthUtils.getHeartIconRes(iconResIds.get(0)));

        canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                new Rect((int)(barX + iconOffsetX), viewHeight - textHeight - HealthUtils.dpToPx(30), (int)(barX + iconOffsetX + HealthUtils.dpToPx(30)),
                        viewHeight - textHeight), iconPaint);

        textPaint.setTextSize(HealthUtils.spToPx(11));
        textPaint.setColor(Color.parseColor("#ff1e2352"));
        textOffsetX = (barWidth - textPaint.measureText(String.valueOf(iconResIds.get(0)))) / 2;
        canvas.drawText(String.valueOf(iconResIds.get(0)), barX + textOffsetX, viewHeight - textHeight - HealthUtils.dpToPx(12), textPaint);

        // Same steps as for index 0, with each bar moved right by one column width.
        for (int i=1; i<data.size(); i++) {
            barX = startX + i * columnWidth;

            if (data.getTop(i) < maxValue) {
                topY = bottomMargin + (maxValue - data.getTop(i)) * plotHeight / valueRange;
            } else {
                topY = bottomMargin;
            }

            if (data.getLow(i) > minValue) {
                bottomY = bottomMargin + (maxValue - data.getLow(i)) * plotHeight / valueRange;
            } else {
                bottomY = bottomMargin + plotHeight;
            }

            rectF = new RectF(barX, topY, barX + barWidth, bottomY);
            barPaint.setColor(Color.parseColor(HealthUtils.getBloodPressureColor(data.getTop(i), data.getLow(i))));
            canvas.drawRoundRect(rectF, barRadius, barRadius, barPaint);

            textPaint.setTextSize(HealthUtils.spToPx(10));
            textPaint.setColor(Color.parseColor("#66ffffff"));
            textOffsetX = (barWidth - textPaint.measureText(weekLabels.get(i))) / 2;
            canvas.drawText(weekLabels.get(i), barX + textOffsetX, viewHeight - textHeight / 2, textPaint);

            if (currIndex == i && data.getTop(i) != 0) {
                textPaint.setTextSize(HealthUtils.spToPx(12));
                textPaint.setColor(Color.parseColor("#ffffffff"));
                rectF = new RectF(barX - (columnWidth - barWidth) / 2, topY - textHeight - HealthUtils.dpToPx(3),
                        barX - (columnWidth - barWidth) / 2 + columnWidth, topY);
                canvas.drawRoundRect(rectF, 4, 4, labelPaint);
                rectF = new RectF(barX - (columnWidth - barWidth) / 2, bottomY + textHeight + HealthUtils.dpToPx(3),
                        barX - (columnWidth - barWidth) / 2 + columnWidth, bottomY);
                canvas.drawRoundRect(rectF, 4, 4, labelPaint);

                textOffsetX = (barWidth - textPaint.measureText(formatValue(true, i))) / 2;
                textBaselineOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
                canvas.drawText(formatValue(true, i), barX + textOffsetX, topY - textBaselineOffset, textPaint);
                textOffsetX = (barWidth - textPaint.measureText(formatValue(false, i))) / 2;
                canvas.drawText(formatValue(false, i), barX + textOffsetX, bottomY + textHeight, textPaint);
            }

            iconOffsetX = barWidth / 2 - HealthUtils.dpToPx(15);
            icon = BitmapFactory.decodeResource(getContext().getResources(), HealthUtils.getHeartIconRes(iconResIds.get(i)));

            canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                    new Rect((int)(barX + iconOffsetX), viewHeight - textHeight - HealthUtils.dpToPx(30), (int)(barX + iconOffsetX + HealthUtils.dpToPx(30)),
                            viewHeight - textHeight), iconPaint);

            textPaint.setTextSize(HealthUtils.spToPx(11));
            textPaint.setColor(Color.parseColor("#ff1e2352"));
            textOffsetX = (barWidth - textPaint.measureText(String.valueOf(iconResIds.get(i)))) / 2;
            canvas.drawText(String.valueOf(iconResIds.get(i)), barX + textOffsetX, viewHeight - textHeight - HealthUtils.dpToPx(12), textPaint);
        }
    }

    /**
     * Sets the horizontal layout from the scale label width and the vertical layout from the text
     * height. Width and margin are integers, so the column width is truncated: with viewWidth
     * 1080, leftMargin 100 and 7 items, columnWidth is 980 / 8 = 122.
     */
    public final void computeLayout() {

        Rect rect = new Rect();
        textPaint.setTextSize(HealthUtils.spToPx(12));
        // The widest label is taken to be maxValue at 12 sp, which is wider than or as wide as any
        // label drawn.
        textPaint.getTextBounds(String.valueOf(maxValue), 0, String.valueOf(maxValue).length(), rect);
        labelWidth = rect.width();
        leftMargin = labelWidth + HealthUtils.dpToPx(20);

        columnWidth = (viewWidth - leftMargin) / (data.size() + 1);
        if (attrBarWidth <= 0) {
            // A non-positive width from the attribute falls back to half a column. It is
            // recomputed on every layout, so it follows the current column width.
            barWidth = columnWidth / 2;
        }

        // Centres the first bar in the first data column; with leftMargin 100, columnWidth 122 and
        // barWidth 61 it starts at 100 + 122 + 30.5 = 252.5.
        startX = leftMargin + columnWidth + (columnWidth - barWidth) / 2;

        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // One text height is kept above the plot and one below it for labels.
        plotHeight = viewHeight - textHeight * 2;
        bottomMargin = textHeight;

        // Spreads the labels evenly over the plot height, so label count minus one gives the
        // number of gaps.
        labelStep = (int) (plotHeight / (yLabels.size() - 1));
    }

    public OnRangeBarItemClickListener getOnRangeBarItemClickListener() {
        return this.listener;
    }

    /**
     * 此视图所在的布局定位于后发生更改，并具有一个
     * 保证返回到 {@link #getWidth（）} 和 {@link #getHeight（）} 中的实际值
     * 已经是新的。
     *
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param ow   Old width of this view.
     * @param oh   Old height of this view.
     */
    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        // Stored so that computeLayout can use the current size on the next draw.
        this.viewWidth = w;
        this.viewHeight = h;

        this.sizeChanged = true;
        super.onSizeChanged(w, h, ow, oh);
    }

    public final void invalidateChart() {
        this.invalidate();
    }

    /**
     * Selects which bar shows its values and redraws; pass an index outside the data to show none.
     */
    public void setCurrIndex(int index) {
        currIndex = index;
        invalidateChart();
    }

    public void setOnRangeBarItemClickListener(OnRangeBarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义表按下和释放事件的回调界面。
     *
     */
    public interface OnRangeBarItemClickListener {
        void onItemClick(int index);

        void onSwipe(boolean isLeft);
    }
    /**
     * RangeBar 表图像数据
     *
     */
    public static class PressureData implements Serializable {
        private static final long serialVersionUID = 380994267342970983L;

        private ArrayList<Integer> mTopValues = null;
        private ArrayList<Integer> mLowValues = null;

        /**
         * 初始化数据源
         *
         */
        public PressureData() {
            this.mTopValues = new ArrayList<Integer>();
            this.mLowValues = new ArrayList<Integer>();
        }

        /**
         * 添加体温点数据
         *
         * @param topValue
         * @param lowValue
         */
        public void add(Integer topValue, Integer lowValue) {
            // Adding both values together keeps the two lists the same length.
            this.mTopValues.add(topValue);
            this.mLowValues.add(lowValue);
        }

        /**
         * 清除最大值数据
         */
        public void clear() {
            this.mTopValues.clear();
        }

        /**
         * The count is taken from the top values, so it sets how many columns are drawn.
         */
        public int size() {
            return this.mTopValues.size();
        }

        /**
         * 最大值
         *
         * @param index
         * @return
         */
        public int getTop(int index) {
            if (index < this.mTopValues.size())
                return this.mTopValues.get(index);

            return 0;
        }

        /**
         * 清除所有数据
         */
        public void clearAll() {
            this.clear();
            this.clearLow();
        }

        public void clearLow() {
            this.mLowValues.clear();
        }

        /**
         * Like getTop, returns 0 for an index at or past the end.
         */
        public int getLow(int index) {
            if (index < this.mLowValues.size())
                return this.mLowValues.get(index);
            return 0;
        }

        /**
         * Copies through the getters, so a low value missing in the source becomes 0 in the copy.
         */
        public PressureData(PressureData data) {
            this();

            for (int i=0; i<data.size(); i++) {
                this.mTopValues.add(data.getTop(i));
                this.mLowValues.add(data.getLow(i));
            }
        }
    }
}
