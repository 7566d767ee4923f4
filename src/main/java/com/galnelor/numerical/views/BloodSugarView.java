/*
 * Draws a column chart of glucose readings with right-aligned y-axis labels, dashed vertical
 * guides, rounded-top bars colored per reading, and one text label under each column. setData
 * stores a BloodSugarData, builds seven x labels, rescales the y axis through updateScale, then
 * invalidates. draw calls computeLayout on every frame, using the size saved by onSizeChanged, so
 * layout follows the current data and size. Touches go to a GestureDetector: a tap is mapped to a
 * column by columnAt and its index goes to the listener, and a horizontal fling longer than 100 px
 * reports a swipe direction. The host shows a value bubble above a bar by calling setCurrIndex.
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

/**
 * 血糖柱状图
 */
public class BloodSugarView extends View {

	/**
	 * -1 is the int form of opaque white (0xFFFFFFFF), so unstyled text and bars are white.
	 */
	public static final int DEFAULT_COLOR = -1;
	public static final int TYPE_HEART_RATE = 1;
	public Paint textPaint = null;
	public Paint barPaint = null;
	public Paint gridPaint = null;
	public Paint fillPaint = null;
	public Paint highlightPaint= null;
	public BloodSugarData sugarData = null;
	public int textColor = DEFAULT_COLOR;
	public int barColor = DEFAULT_COLOR;
	public int barRadius = 10;
	public float barWidth = 0.0f;
	/**
	 * Bar width from XML, or 0 when none was given, in which case computeLayout derives the width
	 * from the column width on each layout.
	 */
	private float attrBarWidth = 0.0f;
	public float barTop;
	public float barBottom;
	public float chartHeight = 0.0f;
	public float columnWidth = 0.0f;
	public float textSize = 25;
	public boolean sizeChanged = true;
	public float firstColumnX = 0.0f;
	public float labelHeight = 0.0f;
	public int textHeight = 0;
	public float textOffset = 0.0f;
	public float currentX;
	public float textX = 0;
	public float labelOffset = 0.0f;
	public List<String> yLabels = new ArrayList<>();
	public List<String> xLabels = new ArrayList<>();
	public Path barPath;
	/**
	 * Starting scale, used until updateScale replaces all three values from the data.
	 */
	public double maxValue = 200;
	public double minValue = 0;
	public double valueRange = maxValue - minValue;;
	public int viewWidth = 0;
	public int viewHeight = 0;
	public int labelWidth = 0;
	public int leftPadding = 0;
	public int labelStep = 0;
	public Path gridPath;
	public GestureDetector gestureDetector = null;
	public OnBloodSugarItemClickListener itemClickListener = null;
	/**
	 * Data index whose value bubble draw shows; -1 matches no column, so nothing is highlighted.
	 */
	public int selectedIndex = -1;
	/**
	 * 0 reads the double list mmolValues and gives a y-label step of 5; any other value reads the
	 * integer list mgdlValues and gives a step of 50.
	 */
	public int dataType = 0;
	public float scrollOffset = 0.0f;
	
	public BloodSugarView(Context context) {
		// With null attributes, obtainStyledAttributes returns defaults, so the two-argument
		// constructor applies the fallback size, radius and color.
		this(context, null);
		initPaints(context);
	}

	public BloodSugarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes come from the RangeBarChart styleable and are read before initPaints,
		// because the paints copy textColor, barColor and textSize when they are created.
		final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart);
		readStyleAttributes(styledAttributes);
		initPaints(context);
	}

	public BloodSugarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RangeBarChart);
		readStyleAttributes(styledAttributes);
		initPaints(context);
	}

	/**
	 * Dimensions are cast to int, so a bar width of 12.7 px becomes 12. The array is recycled at
	 * the end, so it can't be read again after this call.
	 */
	public final void readStyleAttributes(final TypedArray attributes) {
		textSize = attributes.getDimension(R.styleable.RangeBarChart_textsize, 25);
		barWidth = (int) attributes.getDimension(R.styleable.RangeBarChart_barlength, 0);
		attrBarWidth = barWidth;
		barRadius = (int) attributes.getDimension(R.styleable.RangeBarChart_barradius, 10);
		textColor = attributes.getColor(R.styleable.RangeBarChart_barcolor, DEFAULT_COLOR);
		// One barcolor attribute sets both the text color and the initial bar color; draw later
		// sets each bar's color from its reading.
		barColor = textColor;
		attributes.recycle();
	}

	public final void refresh(){
		invalidate();
	}

	/**
	 * 更新数值范围
	 * @param data
	 */
	public void updateScale(BloodSugarData data) {
		// Any real reading replaces -100. With no records, maxHeart is -130, neither loop adds a
		// label, and maxValue becomes 0. draw returns before layout in that case.
		double max = -100;
		for(int i = 0;i < data.size(); i++){
			if(data.getValue(i,dataType) > max){
				max = data.getValue(i,dataType);
			}
		}
		// Adds 30% headroom. Each loop stops at the first multiple of its step at or above
		// maxHeart. For type 1 with a highest reading of 180: maxHeart = 234, labels 0, 50 … 250,
		// maxValue 250.
		int maxHeart = (int) (max*1.3);
		yLabels.clear();
		int yMaxTemp = 0;
		if(dataType == 0){
			for(int i = 0; i < (maxHeart + 5); i+=5){
				yLabels.add(String.valueOf(i));
				if(i > yMaxTemp){
					yMaxTemp = i;
				}
			}
		}else {
			for(int i = 0; i < (maxHeart + 50); i+=50){
				yLabels.add(String.valueOf(i));
				if(i > yMaxTemp){
					yMaxTemp = i;
				}
			}
		}
		maxValue = yMaxTemp;
		// minValue is always 0, so valueRange is yMaxTemp. For dataType 0 with a
		// highest reading of 7.2: maxHeart = (int) 9.36 = 9, labels are 0, 5 and 10, maxValue =
		// 10, minValue = 0, valueRange = 10.
		minValue = 0;
		valueRange = maxValue - minValue;
	}

	/**
	 * 计算布局属性
	 */
	public final void computeLayout() {
	
		// Needs viewWidth and viewHeight from onSizeChanged, a non-empty sugarData, and labels
		// already built by updateScale.
		Rect labelRect = new Rect();
		textPaint.setTextSize(HealthUtils.spToPx(12));
		// The width of the maxValue text (for example "10.0") sets the y-label gutter. It is
		// measured at 12sp, the same size draw uses for those labels.
		textPaint.getTextBounds(String.valueOf(maxValue), 0, String.valueOf(maxValue).length(), labelRect);
		labelWidth = labelRect.width();
		leftPadding = labelWidth + HealthUtils.dpToPx(20);
		// The width splits into size()+1 slots. Slot 0 holds only a guide line, and record i sits
		// in slot i+1. The division is integer: (1080 - 100) / 8 = 122, not 122.5.
		columnWidth = (viewWidth - leftPadding) / (sugarData.size() + 1);
		// A bar width given in XML is kept. Otherwise every layout sets it to half a column, so it
		// follows the current column width.
		if (attrBarWidth <= 0) {
			barWidth = columnWidth / 2;
		}
		// Centers the bar in slot 1, for example 100 + 122 + (122 - 61) / 2 = 252.5.
		firstColumnX = leftPadding + columnWidth + (columnWidth - barWidth) / 2;

		// 计算高度
		textPaint.setTextSize(textSize);
		final Paint.FontMetrics fm = textPaint.getFontMetrics();
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);
		// One text height above the plot leaves room for the value bubble, and one below holds the
		// x labels.
		chartHeight = viewHeight - (textHeight * 2);
		labelHeight = textHeight;
		// Whole pixels between y labels. Three labels over a chartHeight of 600 gives 300.
		labelStep = (int) (chartHeight / (yLabels.size() - 1));
	}
	
	
	/**
	 * 初始化画笔
	 */
	public final void initPaints(Context context) {
		// Creates all paints, an empty data set and the gesture detector, and routes touches to
		// that detector.
		this.textPaint = new Paint();
		this.textPaint.setAntiAlias(true);
		this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		this.textPaint.setColor(this.textColor);
		textPaint.setTextSize(this.textSize);
		this.textPaint.setStyle(Paint.Style.FILL);

		this.barPaint = new Paint();
		this.barPaint.setAntiAlias(true);
		this.barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		this.barPaint.setColor(this.barColor);
		barPaint.setTextSize(this.textSize);
		this.barPaint.setStyle(Paint.Style.FILL);
		
		this.highlightPaint = new Paint();
		this.highlightPaint.setAntiAlias(true);
		this.highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		this.highlightPaint.setColor(Color.parseColor("#33000000"));//半透明
		highlightPaint.setTextSize(this.textSize);
		this.highlightPaint.setStyle(Paint.Style.FILL);
		
		this.gridPaint = new Paint();
		this.gridPaint.setStyle(Paint.Style.STROKE);
		this.gridPaint.setColor(Color.parseColor("#33ffffff"));//白色半透明
		this.gridPaint.setStrokeWidth(1);
		DashPathEffect effects = new DashPathEffect(new float[]{5, 10}, 0);  
		gridPaint.setPathEffect(effects);
		
		this.fillPaint = new Paint();
		this.fillPaint.setAntiAlias(true);
		this.fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);

		// Empty until setData, so draw returns right after super.draw.
		this.sugarData = new BloodSugarData();
		this.gestureDetector = new GestureDetector(context,new SwipeGestureListener());

		// Every touch event goes to the detector, and the listener returns what the detector
		// returns.
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector != null) {
					return gestureDetector.onTouchEvent(event);
				} else {
					return true;
				}
			}
		});
        setLongClickable(true);
	
	}

	/**
	 * Compute the column that was touched.
	 * 
	 * @param x
	 *            The x coordinate (pixels) of the touched location.
	 * @param y
	 *            the y coordinate (pixels) of the touched location.
	 * @return An integer specifying the column arrayIndex. Column indices start
	 *         at 0. If the touch wasn't inside a column, -1 is returned.
	 */
	public final int columnAt(float x, float y) {
		// Slot i+1 spans [leftPadding + (i+1)·columnWidth, leftPadding + (i+2)·columnWidth].
		// Because slots grow to the right, a point left of the current slot returns -1 at once.
		// The y value is ignored. With columnWidth 100 and leftPadding 80, x = 250 falls in [180,
		// 280] and gives 0. A point on a shared edge goes to the lower index.
		float left = 0;
		float right = 0;
		for (int i = 0; i < this.sugarData.size(); i++) {
			left = (i + 1) * this.columnWidth + this.leftPadding;
			right = (i + 2) * this.columnWidth + this.leftPadding;
			if (x < left) {
				return -1;
			} else if (left <= x && x <= right) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * onItemClick gets a data index. onSwipe gets true for a rightward fling and false for a
	 * leftward one.
	 */
	public interface OnBloodSugarItemClickListener{
		void onItemClick(int index);
		void onSwipe(boolean right);
	}
	
	public void setOnBloodSugarItemClickListener(OnBloodSugarItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	public OnBloodSugarItemClickListener getOnBloodSugarItemClickListener(){
		return this.itemClickListener;
	}


	/**
	 * Three lists, filled together by addRecord so that one index names one record. size counts
	 * mmolValues.
	 */
	public static class BloodSugarData implements Serializable {
		private ArrayList<Double> mmolValues = null;
		private ArrayList<Integer> mgdlValues = null;
		private ArrayList<Integer> status = null;
	
	
		public BloodSugarData() {
			this.mmolValues = new ArrayList<>();
			this.mgdlValues = new ArrayList<>();
			this.status = new ArrayList<>();
		}
	
		public void addRecord(double value, int value2, int status) {
			this.mmolValues.add(value);
			this.mgdlValues.add(value2);
			this.status.add(status);
		}

		/**
		 * An index at or past the end returns 0, which draw treats as no reading and leaves the
		 * bar out.
		 */
		public double getValue(int index,int dataType) {
			if(dataType == 0){
				if (index < this.mmolValues.size()) {
					return this.mmolValues.get(index);
				}
			}else {
				if (index < this.mgdlValues.size()) {
					return this.mgdlValues.get(index);
				}
			}
			return 0;
		}

		/**
		 * Same rule as getValue: an index past the end returns status 0.
		 */
		public int getStatus(int index){
			if (index < this.status.size()) {
				return this.status.get(index);
			}
			return 0;
		}

		public void reset() {
				this.clear();
		}
	
		public void clear() {
			this.mmolValues.clear();
			this.mgdlValues.clear();
			this.status.clear();
		}
	
		public int size() {
			return this.mmolValues.size();
		}
	}
	
	/**
	 * Turns detector callbacks into listener calls. Highlighting is left to the host through
	 * setCurrIndex.
	 */
	public class SwipeGestureListener implements GestureDetector.OnGestureListener {
	
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}
	
		@Override
		public void onShowPress(MotionEvent e) {
		
		}
	
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// A tap outside every data column, or with no listener set, reports nothing.
			float x = e.getX();
			float y = e.getY();
			int arrayIndex = columnAt(x, y);
			if (arrayIndex != -1 && getOnBloodSugarItemClickListener() != null) {
				getOnBloodSugarItemClickListener().onItemClick(arrayIndex);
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
			// Only horizontal travel counts, with a 100 px threshold each way. A shorter or mostly
			// vertical fling calls nothing, and the fling is still consumed.
			if(e2 != null && e1 != null && getOnBloodSugarItemClickListener() != null){
				if ((e2.getX() - e1.getX()) > 100) {
					getOnBloodSugarItemClickListener().onSwipe(true);
				}else if ((e1.getX() - e2.getX()) > 100) {
					getOnBloodSugarItemClickListener().onSwipe(false);
				}
			}
			return true;
		}
	
	
	}
	
	/**
	 * 更新数据
	 * @param data
	 */
	public void setData(BloodSugarData data, int type) {
		// data must be non-null because draw calls size() on it. dataType is set before
		// updateScale, which reads it to choose the list and the label step.
		sugarData = data;
		dataType = type;
		xLabels.clear();
		xLabels.add(getContext().getResources().getString(R.string.week1));
		xLabels.add(getContext().getResources().getString(R.string.week2));
		xLabels.add(getContext().getResources().getString(R.string.week3));
		xLabels.add(getContext().getResources().getString(R.string.week4));
		xLabels.add(getContext().getResources().getString(R.string.week5));
		xLabels.add(getContext().getResources().getString(R.string.week6));
		// draw takes one label per record index, in this order. When the spWeekStart preference is
		// 0, week7 goes first; otherwise it goes last.
		if(AppPreferences.getInstance().getInt("spWeekStart")==0){
			xLabels.add(0,getContext().getResources().getString(R.string.week7));
		}else {
			xLabels.add(getContext().getResources().getString(R.string.week7));
		}
		updateScale(data);
		refresh();
	}
	
	/**
	 * 点击心率显示数值
	 * @param index
	 */
	public void setCurrIndex(int index) {
		// An index of -1, or one whose value is 0, shows no bubble.
		selectedIndex = index;
		refresh();
	}
	
	/**
	 * 获取心率显示文字
	 * @param index
	 * @return
	 */
	public final String valueText(int index){
		if (dataType == 0) {
			// The double list keeps its decimal, so a reading of 7.2 shows as "7.2".
			return "" + (sugarData.getValue(index,dataType));
		}
		// The other list holds integers, so the cast drops no digits, and 120 shows as "120".
		return "" + ((int) sugarData.getValue(index,dataType));
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void draw(Canvas canvas) {
		// Layout is recomputed every frame, so new data or a new size takes effect without any
		// extra call.
		super.draw(canvas);
		
		if (this.sugarData.size() == 0) {
			return;
		}
		
		this.computeLayout();
		textPaint.setTextSize(HealthUtils.spToPx(12));
		textPaint.setColor(Color.parseColor("#99ffffff"));//白色半透明
		currentX = HealthUtils.dpToPx(20);
		for (int i = 0; i < yLabels.size(); i++) {
			String value = yLabels.get(i);
			Rect labelRect = new Rect();
			textPaint.getTextBounds(value, 0, value.length(), labelRect);
			// Labels are right-aligned within labelWidth, starting 20dp from the left. Label i has
			// its baseline labelStep·i above viewHeight - labelHeight, so "0" sits at the bottom.
			canvas.drawText(value, currentX + (labelWidth - labelRect.width()), (viewHeight - labelHeight) - (labelStep * i), textPaint);
		}

		gridPath = new Path();
		// The guides run from chartHeight below to a point two thirds of a label height from the
		// top. This one marks the center of slot 0, and the loop adds one at the center of each
		// data slot.
		gridPath.moveTo(leftPadding + (columnWidth/2), labelHeight - labelHeight/3 + chartHeight);
		gridPath.lineTo(leftPadding + (columnWidth/2), labelHeight - labelHeight/3);
		canvas.drawPath(gridPath, gridPaint);
		for (int i = 0; i < sugarData.size(); i++) {
			//垂直虚线
			gridPath = new Path();
			gridPath.moveTo(leftPadding + (i+1)*columnWidth + (columnWidth/2), labelHeight - labelHeight/3 + chartHeight);
			gridPath.lineTo(leftPadding + (i+1)*columnWidth + (columnWidth/2), labelHeight - labelHeight/3);
			canvas.drawPath(gridPath, gridPaint);
		}

		// The first column is drawn here, outside the loop that starts at 1, with the same rules.
		currentX = firstColumnX;
		//画第一个柱子
		if(sugarData.getValue(0,dataType) != 0){
			// A value at or above maxValue is clamped to the top of the plot.
			if(sugarData.getValue(0,dataType) < maxValue){
				// Bars scale against maxValue and valueRange, and 0 marks a missing reading that
				// gets no bar. With maxValue 10, valueRange 10, chartHeight 600 and a value of 5,
				// the top sits 5 * 600 / 10 = 300 px below labelHeight.
				barTop = (float) (labelHeight + (((maxValue - sugarData.getValue(0,dataType)) * chartHeight) / valueRange));
			}else {
				barTop = labelHeight;
			}
			barBottom = labelHeight + chartHeight;
			RectF rectBG = new RectF(currentX, barTop, currentX + barWidth, barBottom);
			barPaint.setColor(Color.parseColor(HealthUtils.getGlucoseColor(sugarData.getValue(0,dataType),dataType,sugarData.getStatus(0))));

			barPath = new Path();
			// The radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only
			// the top corners are rounded.
			barPath.addRoundRect(rectBG, new float[]{barRadius,barRadius, barRadius,barRadius,0,0,0,0}, Path.Direction.CW);
			canvas.drawPath(barPath, barPaint);
		}

		textPaint.setTextSize(HealthUtils.spToPx(10));
		textPaint.setColor(Color.parseColor("#66ffffff"));
		// Centers the x label under the bar. The baseline sits half a text height above the bottom
		// edge.
		textX = (barWidth - textPaint.measureText(xLabels.get(0)))/2 ;
		canvas.drawText(xLabels.get(0), currentX + textX, (viewHeight - textHeight/2), textPaint);
		// The value check also means barTop was just set by this column's bar. The bubble spans
		// the whole column and stands textHeight plus 3dp above the bar top.
		if(selectedIndex == 0 && sugarData.getValue(0,dataType) !=0) {   // 选中值数值
			textPaint.setTextSize(HealthUtils.spToPx(12));
			textPaint.setColor(Color.parseColor("#ffffffff"));//白色
			RectF rectFS = new RectF(currentX - (columnWidth - barWidth) / 2, barTop - textHeight - HealthUtils.dpToPx(3), currentX - (columnWidth - barWidth) / 2 + columnWidth, barTop);
			canvas.drawRoundRect(rectFS, 4f, 4f, highlightPaint);
			textX = (barWidth - textPaint.measureText(valueText(0))) / 2;
			// Raises the baseline by half the text height minus the descent, which places the
			// value within the bubble.
			textOffset = ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent());
			canvas.drawText(valueText(0), currentX + textX, barTop - textOffset, textPaint);
		}

		for (int i = 1; i < sugarData.size(); i++) {
			//画柱子
			currentX = firstColumnX + i * columnWidth;
			if(sugarData.getValue(i,dataType) != 0){
				if(sugarData.getValue(i,dataType) < maxValue){
					barTop = (float) (labelHeight + (((maxValue - sugarData.getValue(i,dataType)) * chartHeight) / valueRange));
				}else {
					barTop = labelHeight;
				}
				barBottom = labelHeight + chartHeight;
				RectF rectBG = new RectF(currentX, barTop, currentX + barWidth, barBottom);
				barPaint.setColor(Color.parseColor(HealthUtils.getGlucoseColor(sugarData.getValue(i,dataType),dataType,sugarData.getStatus(i))));
		        
				barPath = new Path();
		        barPath.addRoundRect(rectBG, new float[]{barRadius,barRadius, barRadius,barRadius,0,0,0,0}, Path.Direction.CW);
		        canvas.drawPath(barPath, barPaint);
			}
			//画时间
			textPaint.setTextSize(HealthUtils.spToPx(10));
			textPaint.setColor(Color.parseColor("#66ffffff"));
			textX = (barWidth - textPaint.measureText(xLabels.get(i)))/2 ;
			canvas.drawText(xLabels.get(i), currentX + textX, (viewHeight - textHeight/2), textPaint);

			// Same bubble as for the first column, again using the barTop set just above.
			if(selectedIndex == i&&sugarData.getValue(i,dataType) !=0){
				textPaint.setTextSize(HealthUtils.spToPx(12));
				textPaint.setColor(Color.parseColor("#ffffffff"));//白色
				RectF rectF = new RectF(currentX - (columnWidth - barWidth)/2, barTop - textHeight - HealthUtils.dpToPx(3), currentX - (columnWidth - barWidth)/2 + columnWidth, barTop);
				canvas.drawRoundRect(rectF, 4f, 4f, highlightPaint);
				textX = (barWidth - textPaint.measureText(valueText(i)))/2 ;
				textOffset = ((textPaint.descent() - textPaint.ascent())/2 - textPaint.descent());
				canvas.drawText(valueText(i), currentX + textX, barTop - textOffset, textPaint);
			}
		}
		
	}
	
	

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stored for computeLayout, which draw calls on every frame.
		this.viewWidth = w;
		this.viewHeight = h;
		this.sizeChanged = true;
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
