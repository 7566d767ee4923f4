/*
 * Draws each day cell of a month grid: a filled circle behind the selected day, the day number in
 * a paint chosen by selection, scheme and month state, and a small checked or unchecked bitmap
 * under the number. onPreviewHook sets the radius that both onDrawSelected and onDrawText read, so
 * the bitmap always lands just below the circle.
 */
package com.galnelor.numerical.views;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.MonthView;
import com.galnelor.numerical.R;

public class MyMonthView extends MonthView {
    public Paint bitmapPaint = new Paint();
    /**
     * Field initializers run after super(context) returns, so getContext() is already usable when
     * these two resources are decoded.
     */
    public Bitmap uncheckBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.rili_uncheck);
    public Bitmap checkedBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.rili_checked);

    public MyMonthView(Context context) {
        super(context);
        bitmapPaint.setAntiAlias(true);
        // setFlags replaces the whole flag set, leaving only anti-aliasing on.
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);

    }
    /**
     * dp转換成px
     */
    public static int dpToPx(Context c, float dp) {
        // Rounds half up: at density 2, 5.5dp gives (int)(11 + 0.5) = 11 px.
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;   //计算日历卡x轴位置
        // The library baseline is relative to a cell, so the cell's y offset moves it into this
        // row.
        float baselineY = mTextBaseLine + y;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // 显示自定义图片
        canvas.drawBitmap(hasScheme ? checkedBitmap : uncheckBitmap,new Rect(0,0,hasScheme ?checkedBitmap.getWidth(): uncheckBitmap.getWidth(),hasScheme ? checkedBitmap.getHeight() : uncheckBitmap.getHeight()),
                new Rect(cx - dpToPx(getContext(), 5.5f), y +mItemHeight/2+radius +dpToPx(getContext(), 2), cx + dpToPx(getContext(), 5.5f), y +mItemHeight/2+radius +dpToPx(getContext(), 13))
                ,bitmapPaint);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /**
     * Stays 0 until onPreviewHook runs, which would draw an empty circle.
     */
    public int radius;

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        if(calendar.isCurrentDay()){
            mSelectedPaint.setColor(Color.parseColor("#25c68a"));
        }else {
            mSelectedPaint.setColor(Color.parseColor("#7155f2"));
        }
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    public void onPreviewHook() {

            // A third of the shorter cell side: a 100×90 cell gets radius 30.
            radius =Math.min(mItemWidth,mItemHeight)/3;

    }
}
