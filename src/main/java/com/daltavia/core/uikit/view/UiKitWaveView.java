/*
 * Draws concentric ripple circles, centred in the view, that grow from an initial radius to a
 * maximum radius while fading out. While running, a main-thread runnable adds a timestamped circle
 * every mSpeed milliseconds. onDraw works out each circle's radius and alpha from its age, removes
 * circles older than mDuration, and invalidates again every 40 ms while any remain. start and stop
 * switch mIsRunning and the posted callbacks; with autoPlay on they follow window visibility, and
 * detaching stops the animation.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UiKitWaveView extends View {

    private float mInitialRadius = 0.7f;  // 初始的，最里面圆的半径
    private boolean mInitialRadiusSet;

    private float mMaxRadiusRate = 1.0f;// 最大的半径区域占比（半径与控件宽/高的最小值之间的比例，内切圆 == 1f; 外切圆 == sqrt(2)） 与mMaxRadius 只能二选一使用
    private boolean mMaxRadiusSet;
    private float mMaxRadius = 1.0f; // 最大的半径
    private long mDuration = 2000;  // 从创建到消失的时长
    private int mSpeed = 400;   // 控制波纹的密集程度
    private float mDestroyDuration = 0;//销毁时长，默认0表示一直进行，如果设置则表示到这个时间之后就停止
    private Interpolator mInterpolator = new LinearInterpolator(); //波纹透明度和半径的插值器
    private Paint mPaint;
    private List<Circle> mCircleList = new ArrayList<>();
    private boolean mIsRunning; //动画是否运行
    private boolean autoPlay = true;//尝试自动播放，当屏幕show的时候，自动开始
    private int mAlphaDiffValue = 0;    // 波纹透明度的偏差值
    private long mFirstCreateTime;//首次执行的时间

    /**
     * Bound to the main looper, so circle creation runs on the UI thread, the same thread as
     * onDraw, and both touch mCircleList there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLastCreateTime;
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            // The destroy limit counts from mFirstCreateTime, which is set at construction rather
            // than in start(); e.g. 5000 stops the animation once five seconds have passed since
            // the view was built.
            if (mDestroyDuration != 0 && System.currentTimeMillis() - mFirstCreateTime >= mDestroyDuration) {
                stop();
            } else {
                if (mIsRunning) {
                    newCircle();
                    // Reposts itself only while running, so clearing mIsRunning or removing the
                    // callback in stop() ends the chain.
                    mHandler.postDelayed(mCreateCircle, mSpeed);
                }
            }
        }
    };

    public UiKitWaveView(Context context) {
        this(context, null);
        init();
    }

    public UiKitWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.FILL);
        init();
    }

    private void init() {
        mFirstCreateTime = System.currentTimeMillis();
    }

    // 创建新的圆
    private void newCircle() {
        long now = System.currentTimeMillis();
        // Skips creation when called within mSpeed ms of the last circle, so circles are always at
        // least mSpeed apart.
        if (now - mLastCreateTime < mSpeed) {
            return;
        }

        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = now;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            // A circle is drawn only while its age is below mDuration; older or null entries are
            // removed through the iterator, so the list can shrink safely during iteration.
            if (circle != null && System.currentTimeMillis() - circle.startTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha() + mAlphaDiffValue);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, circle.getRadius(), mPaint);
            } else {
                iterator.remove();
            }
        }
        if (mCircleList.size() > 0) {
            // Keeps redrawing about every 40 ms while circles remain; once the list is empty,
            // redraws wait until newCircle invalidates again.
            postInvalidateDelayed(40L);
        }
    }

    @Override
    public void onSizeChanged(int w1, int h1, int w2, int h2) {
        if (!mMaxRadiusSet) {
            // Derives the max radius from the smaller side unless setMaxRadius was called; e.g.
            // 300x200 with rate 1.0 gives 200*1.0/2 = 100, the inscribed circle. A new rate takes
            // effect only at the next size change.
            mMaxRadius = Math.min(w1, h1) * mMaxRadiusRate / 2.0f;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (!autoPlay) {
            return;
        }
        if (visibility == VISIBLE) {
            if (getVisibility() == VISIBLE) {
                // Autoplay fixes the spacing at 800 ms before starting, replacing any earlier
                // setSpeed value.
                setSpeed(800);
                start();
            } else {
                stop();
            }
        } else {
            stop();
        }
    }

    public void setAlphaDiffValue(int alphaDiffValue) {
        mAlphaDiffValue = alphaDiffValue;
    }

    /**
     * @param autoPlay 是否开始的时候自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    // 设置波纹颜色
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 销毁的时长，默认0表示一直执行
     */
    public void setDestroyDuration(float destroyDuration) {
        this.mDestroyDuration = destroyDuration;
    }

    // 设置每个波纹从创建到消失需要的时间
    public void setDuration(long duration) {
        mDuration = duration;
    }

    // 设置最初始的小圆的半径，不超过已设置的最大半径
    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
        // Clamps only against a radius given through setMaxRadius, not one derived from the view
        // size.
        if (mMaxRadiusSet && mMaxRadius < radius) {
            mInitialRadius = mMaxRadius;
        }
        mInitialRadiusSet = true;
    }

    // 设置波纹透明度和半径的插值器
    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    // 设置最大半径（与控件宽/高的最小值之间的比例，内切圆 == 1.0f; 外切圆 == 1.414f）
    // 如果不设置，则默认直接设定内切圆为最大半径
    public void setMaxRadiusRate(float rate) {
        mMaxRadiusRate = rate;
    }

    // 设置波纹密集程度，越小越密集
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    // 设置填充效果，强烈建议使用FILL
    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;

    }

    // 开始动画
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs the first creation at once on the calling thread, and that run schedules the
            // rest.
            mCreateCircle.run();
        }
    }

    // 停止动画
    public void stop() {
        mIsRunning = false;
        try {
            // Drops all visible circles at once, so any later onDraw draws nothing and posts no
            // redraw.
            mCircleList.clear();
            mHandler.removeCallbacks(mCreateCircle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class Circle {
        public long startTime;   // 此波纹的创建时间

        public Circle() {
            startTime = System.currentTimeMillis();
        }

        // 根据当前时间计算透明度
        public int getAlpha() {
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / mDuration;
            // Alpha falls from 255 as the interpolated progress rises; e.g. halfway with the
            // linear interpolator, 255*(1-0.5)=127.5 truncates to 127.
            return (int) (255 * (1 - mInterpolator.getInterpolation(percent)));
        }

        // 根据当前时间计算半径
        public float getRadius() {
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / mDuration;
            // Radius moves from mInitialRadius toward mMaxRadius by the interpolated progress;
            // e.g. 0.7 and 100 at halfway give 0.7+0.5*99.3 = 50.35.
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }
}
