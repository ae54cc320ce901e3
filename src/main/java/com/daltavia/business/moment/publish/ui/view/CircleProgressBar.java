/*
 * Draws a circular progress ring. A full background circle is drawn in one color, then a rounded
 * arc starts at the top, with a sweep proportional to a 0–100 progress value and a rotated sweep
 * gradient as its paint. Paints and colors are set up once in the constructor, and onMeasure
 * records the width that onDraw uses for both dimensions. Progress changes either directly through
 * setProgress or through a linear ValueAnimator whose updates write the progress field and redraw.
 * Progress starts at 100, so a fresh view shows a full ring.
 */
package com.daltavia.business.moment.publish.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.moment.publish.AppDimenIds;
import com.daltavia.business.moment.R;
//圆形进度条
public class CircleProgressBar extends View {

    /**
     * Stroke width in pixels, read from a dimension resource; both paints use it, and it is also
     * the inset of the drawing rectangle.
     */
    private float mCircleWidth;

    /**
     * Percentage of the ring to fill: 100 draws a full circle and 25 a quarter. It is not clamped,
     * so values above 100 or below 0 go straight into the sweep angle.
     */
    private int mCurrentProgress;

    /**
     * Measured width, also used as the ring's height, so drawing assumes a square view.
     */
    private int mWidth;

    private Paint progressStrokePaint;

    private Paint backSolidPaint;

    private RectF rectF;

    /**
     * Keeps the last started animation so that a new start or rest() can cancel it.
     */
    private ValueAnimator valueAnimator;

    private int bottomArcColor;//圆环 底部的颜色

    private int topArcColor;//圆环顶端颜色

    private int bgCircleColor;//背景圆环颜色

    private Rect bounds;

    public CircleProgressBar(Context context) {

        this(context, null);

    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {

        mCurrentProgress = 100;
        bgCircleColor = getResources().getColor(R.color.moment_circle_background);
        topArcColor = getResources().getColor(R.color.moment_circle_top_arc);
        bottomArcColor = getResources().getColor(R.color.moment_circle_bottom_arc);

        mCircleWidth = getResources().getDimensionPixelSize(AppDimenIds.circleStrokeWidth);

        backSolidPaint = new Paint();
        backSolidPaint.setAntiAlias(true);
        backSolidPaint.setStyle(Paint.Style.STROKE);
        backSolidPaint.setStrokeCap(Paint.Cap.ROUND);
        backSolidPaint.setDither(true);
        backSolidPaint.setColor(bgCircleColor);
        backSolidPaint.setStrokeWidth(mCircleWidth);

        progressStrokePaint = new Paint();
        progressStrokePaint.setAntiAlias(true);
        progressStrokePaint.setStyle(Paint.Style.STROKE);
        progressStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        progressStrokePaint.setDither(true);
        progressStrokePaint.setColor(topArcColor);
        progressStrokePaint.setStrokeWidth(mCircleWidth);

        rectF = new RectF();
        bounds = new Rect();
    }

    @Override

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        new StringBuilder().append("mCurrentProgress = ").append(mCurrentProgress).append(",width ").append(mWidth);

        // Gradient stops: the top color at 0, the bottom color at the halfway point, then the top
        // color again at 0.75 and at 1, so the color shifts toward the bottom color and back
        // around the ring.
        int[] colors = new int[4];
        colors[0] = topArcColor;
        colors[1] = bottomArcColor;
        colors[2] = topArcColor;
        colors[3] = topArcColor;

        // Insets the oval by the stroke width on every side; for example, width 200 and stroke 10
        // give the box 10,10 to 190,190.
        rectF.set(mCircleWidth, mCircleWidth, mWidth - mCircleWidth, mWidth - mCircleWidth);

        //画背景圆环
        canvas.drawArc(rectF, 0, 360, false, backSolidPaint);
        //创建扫描渲染器
        Shader shader = new SweepGradient(mWidth / 2, mWidth / 2, colors, new float[]{0, 0.5f, 0.75f, 1f});
        //创建一个矩阵用于旋转渲染
        Matrix matrix = new Matrix();
        //旋转-90度角正好从顶部开始
        matrix.setRotate(-90, mWidth / 2, mWidth / 2);
        shader.setLocalMatrix(matrix);
        // A new shader is built on every draw, so it follows any change in mWidth. The arc then
        // starts at -90 degrees (the top) and sweeps progress/100*360 degrees clockwise, so 40
        // gives 144 degrees.
        progressStrokePaint.setShader(shader);
        //绘制圆环
        canvas.drawArc(rectF, -90, mCurrentProgress / 100.0f * 360, false, progressStrokePaint);

    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width is kept; the measured height plays no part in drawing.
        mWidth = getMeasuredWidth();
    }

    /**
     * Returns the ring to full and stops any running animation.
     */
    public void rest() {

        setProgress(100);

        if (valueAnimator != null && valueAnimator.isRunning()) {

            valueAnimator.cancel();
        }
    }

    public void setProgress(int progress) {

        mCurrentProgress = progress;

        // Requests a redraw so that onDraw picks up the new value.
        invalidate();
    }

    //动画执行方法

    public void startAnimationProgress(int startProgress, int endProgress, int minutes) {

        // Cancels a running animation first so that two animators never write the progress field
        // at the same time.
        if (valueAnimator != null && valueAnimator.isRunning()) {

            valueAnimator.cancel();
        }

        // Sets the start value at once, so a draw before the first animation frame already shows
        // it.
        mCurrentProgress = startProgress;

        valueAnimator = ValueAnimator.ofInt(startProgress, endProgress);

        // The minutes argument goes straight to setDuration, which counts milliseconds.
        valueAnimator.setDuration(minutes);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override

            public void onAnimationUpdate(ValueAnimator animation) {

                // Goes through the static setter from inside the anonymous listener; the animated
                // Integer comes from ofInt over the range start to end.
                setCurrentProgress(CircleProgressBar.this, ((Integer) animation.getAnimatedValue()));

                new StringBuilder().append("mCurrentProgress = ").append(getCurrentProgress(CircleProgressBar.this));

                invalidate();

            }

        });

        //用于动画均匀运动

        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.start();
    }

    /**
     * Static accessors for the progress field, used by the animation listener.
     */
    public static int getCurrentProgress(CircleProgressBar c) {

        return c.mCurrentProgress;
    }

    public static void setCurrentProgress(CircleProgressBar c, int currentProgress) {

        c.mCurrentProgress = currentProgress;
    }
}
