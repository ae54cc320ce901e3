/*
 * Narrows Glide's RequestOptions so that each chained call returns GlideRequestOptions. Every
 * override forwards its arguments unchanged to the superclass and casts the result back, so the
 * superclass must return an instance of this class for the cast to hold. GlideRequestManager
 * stores its defaults as this type and wraps other options through apply. The class is final, so
 * no further subclass can widen these return types.
 */
package com.cydanix.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

public final class GlideRequestOptions extends RequestOptions {
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option,
            @NonNull Y value) {
        // Y binds value to the option's type, so a value of another type does not compile.
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // The copy from the superclass is cast; if it were not a GlideRequestOptions, this would
        // throw ClassCastException.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Unlike GlideRequestBuilder.diskCacheStrategy, this override takes Glide's
        // DiskCacheStrategy type directly.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideRequestOptions OoooOOO() {
        return (GlideRequestOptions) super.OoooOOO();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions OoooOOo() {
        return (GlideRequestOptions) super.OoooOOo();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions OoooOo0() {
        return (GlideRequestOptions) super.OoooOo0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions OoooOoo() {
        return (GlideRequestOptions) super.OoooOoo();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        // The resource id is forwarded unchanged, including 0.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions signature(@NonNull o0oOO.DiskCacheStrategy key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions o0ooOoO(boolean flag) {
        return (GlideRequestOptions) super.o0ooOoO(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int first, int second) {
        // first and second keep their order when forwarded.
        return (GlideRequestOptions) super.override(first, second);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float value) {
        // The 0.0 to 1.0 range is only annotated and is not enforced here.
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions OooO0Oo() {
        return (GlideRequestOptions) super.OooO0Oo();
    }

    @NonNull
    @Override
    public GlideRequestOptions OooO0OO() {
        return (GlideRequestOptions) super.OooO0OO();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // GlideRequestManager.setRequestOptions calls this on a fresh instance to copy plain
        // options into this type.
        return (GlideRequestOptions) super.apply(options);
    }
}
