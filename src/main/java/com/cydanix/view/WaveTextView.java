/*
 * Spells a string out one character at a time, with a wave, in a RelativeLayout. setText splits
 * the string into one TextView per character, styles each with the optional TextConfig and adds
 * each measured width to a running total. It then posts each view's addView at a growing delay, so
 * the characters appear one after another. Each added view pulses in scale; when the pulse of the
 * view that is last in the list at that moment ends, the whole group slides up and fades, then the
 * listener's onEnd runs. onMeasure stores the group width that onLayout uses to wrap rows and to
 * centre the row that holds the remaining text.
 */
package com.cydanix.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.AnimationHelper;

import java.util.ArrayList;

import app.ui.ResIds;

import callbacks2.Callback;

public /**
 * Text 分组
 */
class WaveTextView extends RelativeLayout {

    /**
     * Text 配置
     */
    public class TextConfig {

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        /**
         * Applied by setText only when a config is set; TextView.setTextSize(float) reads this
         * value in scaled pixels.
         */
        public float textSize;
        public int textColor;
        /**
         * Characters are bold unless a caller replaces this.
         */
        public Typeface typeface = Typeface.DEFAULT_BOLD;
    }

    /**
     * Text group width
     */
    private int mGroupWidth = 0;

    /**
     * Text group 高度
     */
    private int mGroupHeight = 0;

    /**
     * View space size
     */
    private int spaceSize = 0;


    /**
     * Running total of character widths from every setText call, never reset; the compound +=
     * truncates each float width to int as it is added.
     */
    private int mTextViewWidth = 0;
    /**
     * 动画View 列表
     */
    private ArrayList<TextView> arrayList = new ArrayList<>();

    /**
     * Notified once, after the hide animation of the whole group ends; null means no notification.
     */
    private Callback mWaveAnimaListener;

    private TextConfig mConfig;

    private Context context;

    /**
     * Set to this by setText and used as the target of hideAnimation.
     */
    private View mView;


    public WaveTextView(Context context) {
        super(context);
        this.context = context;
    }

    public WaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WaveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Uses the view's own Paint, so the result reflects the size and typeface already applied to
     * it.
     */
    private float caculateWidth(TextView textView, Character character) {
        return textView.getPaint().measureText(String.valueOf(character));
    }

    /**
     * Text wave  animation
     *
     * @param textView
     */
    private void doAnimation(final TextView textView, final Boolean isLast) {

        int delay = 0;
        // Scale goes 1.0 to 1.2 and back on both axes; the 300 ms set on the AnimatorSet below
        // overrides these per-animator durations.
        final ObjectAnimator animatorX = AnimationHelper.createObjectAnimator(textView, "scaleX", delay, null, 500L, null, 1.0f, 1.2f, 1.0f);
        final ObjectAnimator animatorY = AnimationHelper.createObjectAnimator(textView, "scaleY", delay, null, 500L, null, 1.0f, 1.2f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        // The overshoot interpolator lets the pulse briefly swell past the 1.2 keyframe before
        // settling.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(animatorX, animatorY);//两个动画同时开始
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the view flagged last when it was added starts the exit, so the group hides
                // once, after the final character's pulse.
                if (isLast)
                    hideAnimation(mView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

    }

    /**
     * hide text 动画效果
     *
     * @param textView
     */
    private void hideAnimation(final View textView) {


        // The whole group rises 100 px while fading to transparent, again over the set's 300 ms.
        final ObjectAnimator translateY = AnimationHelper.createObjectAnimator(textView, "translationY", 0, null, 500L, null, 0.0f, -100.0f);
        final ObjectAnimator alpha = AnimationHelper.createObjectAnimator(textView, "alpha", 0, null, 500L, null, 1.0f, .0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(translateY, alpha);//两个动画同时开始
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mWaveAnimaListener != null) {
                    mWaveAnimaListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

    }

    private int measureHeight(int measureSpec) {

        // Every standard mode returns the spec size, so the group takes whatever height is
        // offered; under UNSPECIFIED that size may be 0.
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        // Same rule as measureHeight, applied to width.
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result = 0;
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        spaceSize = context.getResources().getDimensionPixelSize(ResIds.spaceDimen);
        Log.d("Text", "onLayout = top =" + top + ", bottom =" + bottom + ",left =" + left + ", right = " + right);
        int maxWidth = right - left;
        int maxHeight = bottom - top;
        int resultLeft = 0;
        // The first row starts one third of the way down; a 300 px tall group places it at y =
        // 100.
        int resultTop = maxHeight / 3;
        int resultBottom = 0;

        Log.d("Text", "onLayout = resultTop =" + resultTop + ",resultTop =" + resultTop);
        int childCount = getChildCount();

        // Starts as the total text width and drops by one group width per wrap, tracking how much
        // text is left for later rows.
        int resultTextWidth = this.mTextViewWidth;
        for (int index = 0; index < childCount; index++) {

            View childAt = getChildAt(index);
            int childHeight = childAt.getMeasuredHeight();
            int childWidth = childAt.getMeasuredWidth();

            // Row height is fixed by the first child; every later row steps down by the wrapping
            // child's height.
            if (resultBottom == 0) {
                resultBottom = resultTop + childHeight;
            }

            int childRight = resultLeft + childWidth;
            Log.d("Text", "childRight = " + childRight + "resultTextWidth = " + resultTextWidth + ", maxWidth = " + maxWidth);


            // Wraps when this child would reach the right edge. Example: group 300 px, text 500
            // px; at the first wrap 500 - 300 = 200 remains, which fits, so the next row starts at
            // (300 - 200) / 2 = 50 to centre it.
            if (childRight >= mGroupWidth) { //换行

                Log.d("Text", " 换行 into ... " + "resultTextWidth = " + resultTextWidth);
                if (resultTextWidth > mGroupWidth) {
                    resultTextWidth -= this.mGroupWidth;
                    if (resultTextWidth > this.mGroupWidth) {  // 剩余长度仍超过一行
                        resultLeft = 0;
                    } else {  // 剩余长度不足一行, 居中
                        resultLeft = (mGroupWidth - resultTextWidth) / 2;
                        Log.d("Text", " 换行 index = " + index + "， childLeft = " + resultLeft);
                    }
                }
                resultTop += childHeight;
                resultBottom += childHeight;
                // Recomputed because resultLeft may have moved to the centred start.
                childRight = resultLeft + childWidth;
            }
            childAt.layout(resultLeft, resultTop, childRight, resultBottom);
            resultLeft += childWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Stored in mGroupWidth so onLayout can compare child right edges against it.
        int groupWidth = measureWidth(widthMeasureSpec);
        int groupHeight = measureHeight(heightMeasureSpec);

        mGroupWidth = groupWidth;
        mGroupHeight = groupHeight;

        Log.d("Text", "mGroupHeight = " + mGroupHeight);
        //测量所有子View
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(groupWidth, groupHeight);
    }

    /**
     * 设置文本
     *
     * @param text
     */
    public void setText(final String text, final int time) {

        // Assigned before the empty check, so the hide target is set even when nothing is added.
        mView = this;

        if (text == null || text.isEmpty())
            return;

        //1. 将字符串拆分成字符
        char[] chars = text.toCharArray();
        // Index of the first new view, so views from earlier calls are not scheduled again.
        int start = arrayList.size();
        for (int index = 0; index <= chars.length - 1; index++) {
            final TextView textView = new TextView(context);
            textView.setText(String.valueOf(chars[index]));

            if (mConfig != null) {
                textView.setTextSize(mConfig.textSize);
                textView.setTypeface(mConfig.typeface);
                textView.setTextColor(mConfig.textColor);
            }
            mTextViewWidth += caculateWidth(textView, chars[index]);
            arrayList.add(textView);
        }
        Log.d("Text", "setText mTextViewWidth =" + mTextViewWidth+", arrayList  size  = "+arrayList.size());

        // 2.创建子 String View
        int sum = 0;
        // With time = 100 and three new characters, the delays are 0, 100 and 200 ms; new
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread such
        // as the UI thread.
        for (int index = start; index <= arrayList.size() - 1; index++) {
            final int position = index;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final TextView textView = arrayList.get(position);
                    Log.d("Text", "setText009 isLast index ="+position);
                    addView(textView);
                    // The size is read when the runnable runs, so if a later setText call has
                    // already appended views, this one is not treated as last.
                    doAnimation(textView, position== arrayList.size() - 1);

                }
            }, sum);
            sum += time;

        }

    }

    /**
     * Affects only character views created by later setText calls.
     */
    public void setTextConfig(TextConfig config) {
        this.mConfig = config;
    }

    /**
     * The callback's onEnd runs after the group has slid up and faded out.
     */
    public void setWaveTextViewAnimaListener(Callback callback) {
        this.mWaveAnimaListener = callback;
    }
}
