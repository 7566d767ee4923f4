/*
 * Draws a horizontal loading bar: a rounded track totalWidth pixels wide and 8dp tall, with a
 * second rounded rectangle drawn over it whose width is progress pixels. animateTo and
 * animateRange take percentages, turn them into pixels and drive progress with a linear
 * ValueAnimator, whose updates go through updateProgress to invalidate. finishAnimation stops any
 * run and fills the whole track.
 */
package com.galnelor.numerical.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.galnelor.numerical.utils.HealthUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LoadingView extends View {
    /**
     * Screen width minus 40dp, fixed in initPaints rather than taken from the view's own size.
     */
    public int totalWidth = 0;
    public Paint trackPaint; // 画笔
    public Paint progressPaint;
    public int barHeight = HealthUtils.dpToPx(8); // 条形高度
    public int cornerRadius = HealthUtils.dpToPx(4); // 圆角半径
    public ValueAnimator animator;
    /**
     * Filled width in pixels, from 0 up to totalWidth, not a percentage.
     */
    public float progress = 0;

    public LoadingView(Context context) {
        super(context);
        initPaints();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void updateProgress(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        progress = value;
        invalidate();
    }

    public void animateTo(int targetProgress, Long duration) {
        // Turns pixel progress back into a whole percent, e.g. 250 of 1000 pixels gives 25, so the
        // new run starts where the bar stands.
        animateRange((int) (progress * 100 / totalWidth), targetProgress, duration);
    }

    public void finishAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Jumps to a full bar with no animation.
        progress = totalWidth;
        invalidate();
    }

    public final void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#FFFFFF")); // 画笔颜色
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE); // 填充
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#25C68A"));
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        int width = getResources().getDisplayMetrics().widthPixels;
        totalWidth = width - HealthUtils.dpToPx(40);

    }

    public void animateRange(int startProgress, int endProgress, Long duration) {
        // Cancelling first keeps two animators from writing progress at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Percent becomes pixels in int arithmetic before widening to float, e.g. 25 * 1000 / 100
        // = 250. A null duration fails when unboxed at setDuration.
        animator = ValueAnimator.ofFloat(startProgress * totalWidth / 100, endProgress * totalWidth / 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateProgress(animation));
        try {
            // Reflection tries to set the duration scale to 1; if the method is missing or the
            // call fails, the stack trace is printed and the animation still starts.
            Method method = animator.getClass().getMethod("setDurationScale", float.class);
            method.invoke(animator, 1f);
        }catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        animator.start();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制圆角矩形背景
        RectF backgroundRect = new RectF(0, 0, totalWidth, barHeight);
        // The track is drawn from the view's top-left corner whatever the view's size.
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint);

        // 计算并绘制加载进度
        if (progress != 0) {
            RectF progressRect = new RectF(0, 0, progress, barHeight);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
    }
}
