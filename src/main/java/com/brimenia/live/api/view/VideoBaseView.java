/*
 * An abstract RelativeLayout that shows one member's video. In non-CDN mode it builds a
 * SurfaceView for the member through a VideoViewFactory and adds it to the subclass's video
 * layout; in CDN mode it adds no view and leaves playback to the subclass's startVideo and
 * stopVideo. showVideo is the entry point: it compares the incoming member with the stored one by
 * id, resets when the mode changes or a new member arrives, and calls startVideo only when there
 * is a new member to show. Subclasses supply startVideo, stopVideo, setBreakRule and
 * getVideoLayout.
 */
package com.brimenia.live.api.view;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.elradex.member.bean.Member;

import app.util.MainHandler;
import sdk.media.core.rtc.view.factory.VideoViewFactory;

import base.lib.utils.common.convert.IdConverter;
import app.log6.LogUtil;
import app.util.StringUtils;

public abstract class VideoBaseView extends RelativeLayout {

    public static final String TAG = VideoBaseView.class.getSimpleName();
    public Member member;
    public boolean cdnMode = false;
    public MainHandler handler = new MainHandler(Looper.getMainLooper());
    /**
     * Runs stopVideo on the main looper. showVideo posts it with a 500 ms delay in CDN mode, and
     * reset cancels it through removeCallbacksAndMessages.
     */
    public Runnable stopVideoTask = new Runnable() {
        @Override public void run() {
            VideoBaseView.this.stopVideo();
        }
    };

    public abstract void setBreakRule(boolean isShow);

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void startVideo();

    public abstract void stopVideo();

    public void reset() {
        // Cancels any pending stopVideoTask first, so a reset is never followed by a late stop
        // from an earlier member.
        handler.removeCallbacksAndMessages(null);
        getVideoLayout().removeAllViews();
        member = null;
        stopVideo();
    }

    public abstract LinearLayout getVideoLayout();

    public SurfaceView surfaceView;

    /**
     * Returns true only when both members are non-null, both ids are non-empty, and the ids are
     * equal. A null or empty id on either side counts as a different member, so showVideo starts
     * video again.
     */
    public boolean isSameMember(Member mem) {
        if (mem == null || StringUtils.isEmpty(mem.id) || member == null || StringUtils.isEmpty(member.id)) {
            return false;
        }
        return mem.id.equals(member.id);
    }

    public void showVideo(boolean cdnMode, Member mem, VideoViewFactory videoViewFactory) {
        // A mode switch clears the stored member. Any member that has an id then counts as new
        // below, so video restarts even for the same member.
        if (this.cdnMode != cdnMode) {
            reset();
        }
        LogUtil.d(TAG, "cdnmode=" + cdnMode + " Member = " + (mem != null ? mem.toString() : ""));

        boolean showStart = false;
        if (cdnMode) {
            if (!isSameMember(mem)) {
                // The stop is delayed 500 ms and runs after the startVideo call at the end of this
                // method, unless a reset cancels it first.
                handler.postDelayed(stopVideoTask, 500L);
                showStart = true;
            }
        }
        if (!cdnMode) {
            if (mem == null) {
                reset();
            } else if (!isSameMember(mem)) {
                // Converts the member id to the numeric uid that the factory takes. reset runs
                // before addView, so the layout holds only this new SurfaceView.
                int uid = IdConverter.toUid(mem.id, IdConverter.IdType.MEMBER);
                LogUtil.d(TAG, "surfaceView  uid=" + uid);
                reset();
                surfaceView = videoViewFactory.createSurfaceView(uid);
                getVideoLayout().addView(surfaceView);
                showStart = true;
            }
        }
        // The member and mode are stored even when they are null or unchanged, so the next call
        // compares against them.
        member = mem;
        this.cdnMode = cdnMode;
        if (showStart) {
            startVideo();
        }
    }

    /**
     * The member's speaking volume (0 silent): the view is marked active while the member speaks.
     */
    public void showVolume(int volume) {
        setActivated(volume > 0);
    }

    /**
     * 视图显示与隐藏
     */
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            startVideo();
        } else {
            stopVideo();
        }
    }

}
