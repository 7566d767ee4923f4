/*
 * Draws each day cell of a one-row week strip the same way as a month cell, but with no row
 * offset: a circle behind the selected day, the day number in a paint picked by selection, scheme
 * and month state, and a checked or unchecked bitmap below it. onPreviewHook sets the radius that
 * places both the circle and the bitmap.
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

import com.haibin.calendarview.WeekView;
import com.galnelor.numerical.R;

public class MyWeekView extends WeekView {


    public Paint bitmapPaint = new Paint();
    /**
     * Decoded in field initializers, which run after super(context), so getContext() already works
     * here.
     */
    public Bitmap uncheckBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.rili_uncheck);
    public Bitmap checkedBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.rili_checked);

    public MyWeekView(Context context) {
        super(context);
        bitmapPaint.setAntiAlias(true);
        // setFlags overwrites all flags, so only anti-aliasing stays set.
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);

    }
    /**
     * dp转換成px
     */
    private static int dpToPx(Context c, float dp) {
        // Rounds half up, e.g. 2dp at density 1.5 gives (int)(3.0 + 0.5) = 3 px.
        float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        if(calendar.isCurrentDay()){
            mSelectedPaint.setColor(Color.parseColor("#25c68a"));
        }else {
            mSelectedPaint.setColor(Color.parseColor("#7155f2"));
        }
        // Centred at half the item height, since the strip has just one row and no y offset.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }
    public int radius;
    @Override
    public void onPreviewHook() {
        // A third of the shorter side: a 100×90 cell gets 30. Before this runs, radius is 0.
        radius =Math.min(mItemWidth,mItemHeight)/3;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;   //计算日历卡x轴位置
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days in the current month use the scheme paint. Today overrides it, and days
            // outside the month use the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // The whole bitmap is scaled into an 11dp-wide box centred on cx, spanning 2dp to 13dp
        // below the circle's bottom edge.
        canvas.drawBitmap(hasScheme ? checkedBitmap : uncheckBitmap,new Rect(0,0,hasScheme ?checkedBitmap.getWidth(): uncheckBitmap.getWidth(),hasScheme ? checkedBitmap.getHeight() : uncheckBitmap.getHeight()),
                new Rect(cx - dpToPx(getContext(), 5.5f), mItemHeight/2+radius +dpToPx(getContext(), 2), cx + dpToPx(getContext(), 5.5f), mItemHeight/2+radius +dpToPx(getContext(), 13))
                ,bitmapPaint);

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }
}
