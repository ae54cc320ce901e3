/*
 * Text span that draws an emoji image scaled to the text height inside a line of text. Each
 * constructor fixes the target size and gets a drawable from one of three sources: a resource id,
 * loaded lazily; a GIF or image file; or a bitmap. It then scales the width to keep the aspect
 * ratio and sets bounds offset to centre the image in the container height. Android's span layout
 * calls getSize to reserve width and adjust font metrics, then draw to paint the image; both fetch
 * the drawable through loadCachedDrawable.
 */
package emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconGifTextView;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.expression.FileUtils;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @description: 动态emoji
 */
public class AnimatedEmojiSpan extends DynamicDrawableSpan {

    public final Context context;
    public final int baseSize;
    public int resId;
    public int height;
    public int width;
    public final int containerHeight;
    public int verticalOffset;
    public Drawable drawable;

    /**
     * Weak cache over getDrawable's result, refilled by loadCachedDrawable whenever it is unset or
     * cleared.
     */
    public WeakReference<Drawable> drawableRef;

    /**
     * Returns the cached drawable, calling getDrawable again to refill the weak reference when it
     * was never set or has been collected.
     */
    public final Drawable loadCachedDrawable() {
        if (drawableRef == null || drawableRef.get() == null)
            drawableRef = new WeakReference<>(getDrawable());
        return drawableRef.get();
    }


    /**
     * 回收gif
     */
    public void recycleGif() {
        // Only GIF drawables hold frames to recycle; bitmap drawables from the file fallback or
        // the bitmap constructor are left alone.
        if (null!=drawable&&drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).recycle();
        }
    }

    /**
     * 使用资源id加载图片
     */
    public AnimatedEmojiSpan(Context context, int resId, int textHeight, int verticalAlignment, int containerHeight) {
        super(verticalAlignment);
        this.context = context;
        this.resId = resId;
        this.baseSize = textHeight;
        this.height = baseSize;
        this.width = baseSize;
        this.containerHeight = containerHeight;
    }

    /**
     * 加载动态图片
     */
    public AnimatedEmojiSpan(Context context, String file, int textHeight, int verticalAlignment, int containerHeight, View view) {
        super(verticalAlignment);
        this.context = context;
        this.baseSize = textHeight;
        this.height = baseSize;
        this.width = baseSize;
        this.containerHeight = containerHeight;
        try {
            this.drawable = new GifDrawable(file);
            drawable.invalidateSelf();
            // The callback is set only for these two view types, so only they are asked to redraw
            // when the GIF invalidates itself between frames.
            if (view instanceof UiKitEmojiconGifTextView || view instanceof UiKitEmojiconGifEditText) {
                drawable.setCallback(view);
            }
        } catch (IOException e) {
            // 处理加载文件时可能出现的错误
            e.printStackTrace();
            // 如果GIF图片加载失败，加载一个静态图片作为替代
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            this.drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
        this.height = baseSize;
        // Width keeps the image's aspect ratio at the target height: a 100x50 image with baseSize
        // 40 gets width 100*40/50 = 80.
        this.width = drawable.getIntrinsicWidth() * baseSize / drawable.getIntrinsicHeight();
        // The offset centres the image in the container: containerHeight 60 and baseSize 40 give
        // 10, so the bounds become (0, 10, 80, 50).
        this.verticalOffset = (containerHeight - baseSize) / 2;
        this.drawable.setBounds(0, verticalOffset, width, height + verticalOffset);
    }

    public AnimatedEmojiSpan(Context context, Bitmap bitmap, int textHeight, int verticalAlignment, int containerHeight) {
        super(verticalAlignment);
        this.context = context;
        this.baseSize = textHeight;
        this.height = baseSize;
        this.width = baseSize;
        this.containerHeight = containerHeight;
        this.drawable = FileUtils.toDrawable(bitmap);
        this.height = baseSize;
        this.width = drawable.getIntrinsicWidth() * baseSize / drawable.getIntrinsicHeight();
        this.verticalOffset = (containerHeight - baseSize) / 2;
        this.drawable.setBounds(0, verticalOffset, width, height + verticalOffset);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = loadCachedDrawable();
        // Saved so that restore undoes the translation below and later drawing on the canvas is
        // not shifted.
        canvas.save();

        // By default the bottom of the bounds is aligned to the line's bottom: bottom 100 with a
        // bounds bottom of 50 translates by 50.
        int transY = bottom - b.getBounds().bottom;

        // ALIGN_BASELINE 时在行内垂直居中
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Line centre minus half the image height, minus verticalOffset to cancel the offset
            // already in the bounds: top 20, bottom 100, image height 40 and offset 10 give
            // 20+40-20-10 = 30, so the image spans 40..80 and is centred on 60.
            transY = top + (bottom - top) / 2 -
                    (b.getBounds().bottom - b.getBounds().top) / 2 - verticalOffset;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // The resource-id constructor leaves drawable null, so the resource is loaded here on
        // first use and sized the same way as in the other constructors; any failure is swallowed
        // and null is returned.
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resId);
                height = baseSize;
                width = drawable.getIntrinsicWidth() * baseSize / drawable.getIntrinsicHeight();
                verticalOffset = (containerHeight - baseSize) / 2;
                drawable.setBounds(0, verticalOffset, width, height + verticalOffset);
            } catch (Exception ignore) {
            }
        }
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = loadCachedDrawable();
        Rect rect = d.getBounds();
        // When metrics are requested, the line reserves exactly the image height, shifted
        // fontHeight/4 above centre: drHeight 40 and fontHeight 40 give ascent -30 and descent 10
        // instead of -20 and 20.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the right edge of the bounds, which is the scaled image width.
        return rect.right;
    }
}
