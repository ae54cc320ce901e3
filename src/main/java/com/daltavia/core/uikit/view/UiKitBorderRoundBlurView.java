/*
 * Clips the blurred drawing of UiKitBlurView to a rectangle whose four corners can each have their
 * own radius. The constructor reads the four radii from XML attributes, defaulting each to 4dp,
 * and packs them into the x/y pairs array that Path.addRoundRect expects. On every draw the path
 * is rebuilt at the view's current size and used as a clip around the parent's drawing.
 */
package com.daltavia.core.uikit.view;

import com.daltavia.core.uikit.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;


public class UiKitBorderRoundBlurView extends UiKitBlurView{
    private Path mPath=new Path();
    private RectF mRectF;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left; the constructor replaces this with the attribute values.
     */
    private float[] rids={0f,0f,0f,0f,0f,0f,0f,0f};
    private float mTopLeftRadius=0f;
    private float mTopRightRadius=0f;
    private float mBottomLeftRadius=0f;
    private float mBottomRightRadius=0f;
    private Paint mPaint=new Paint();
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    public UiKitBorderRoundBlurView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        mPaint.setAntiAlias(true);
        mRectF=new RectF();
        // A clear mask of 0 with anti-alias and bitmap-filter set flags smooths both the clipped
        // curve and the scaled blurred bitmap.
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        TypedArray typedArray=context.obtainStyledAttributes(attributeSet, R.styleable.borderRoundBlurView);
        // A missing attribute falls back to 4dp in pixels; at density 2.0 that is 8px.
        mTopLeftRadius=typedArray.getDimension(R.styleable.borderRoundBlurView_topLeftRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,
                        context.getResources().getDisplayMetrics()));
        mTopRightRadius=typedArray.getDimension(R.styleable.borderRoundBlurView_topRightRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,
                        context.getResources().getDisplayMetrics()));
        mBottomLeftRadius=typedArray.getDimension(R.styleable.borderRoundBlurView_bottomLeftRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,
                        context.getResources().getDisplayMetrics()));
        mBottomRightRadius=typedArray.getDimension(R.styleable.borderRoundBlurView_bottomRightRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,
                        context.getResources().getDisplayMetrics()));
        rids=new float[]{mTopLeftRadius,mTopLeftRadius,
                mTopRightRadius,mTopRightRadius,
                mBottomRightRadius,mBottomRightRadius,
                mBottomLeftRadius,mBottomLeftRadius};
        typedArray.recycle();
    }

    @Override
    public void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        // Left and top stay 0 from the constructor, so the rect matches the view's size; reading
        // the size on each draw follows resizes.
        mRectF.right=getWidth();
        mRectF.bottom=getHeight();
        mPath.reset();
        mPath.addRoundRect(mRectF,rids, Path.Direction.CW);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // Saving before the clip lets restore remove it once the parent has drawn, so later
        // drawing on this canvas is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.drawBlurredBitmap(canvas,blurredBitmap,overlayColor);
        canvas.restore();
    }

}
