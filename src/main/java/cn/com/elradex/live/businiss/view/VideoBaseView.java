/*
 * Base for views that show one member's video. In direct mode it shows a SurfaceView created for
 * that member; in CDN mode it creates no surface and leaves playback to subclasses through
 * startPlayback and refresh. bindMember compares the incoming member with the bound one by id and
 * only rebuilds or restarts when they differ. It stores the bound member and mode before playback
 * starts.
 */
package cn.com.elradex.live.businiss.view;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.elradex.member.bean.BaseMemberBean;
import cn.com.elradex.member.bean.Member;

import app.util.MainHandler;
import sdk.media.core.rtc.view.factory.VideoViewFactory;

import base.lib.utils.common.convert.IdConverter;
import app.log6.LogUtil;
import app.util.StringUtils;

public abstract class VideoBaseView extends RelativeLayout {
    public static final String TAG = VideoBaseView.class.getSimpleName();
    public SurfaceView surfaceView;
    public Member member;
    public boolean cdnMode = false;
    public MainHandler handler = new MainHandler(Looper.getMainLooper());

    public VideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public void reset() {
        // Clears every pending callback, including a queued refreshRunnable, before removing the
        // video views and unbinding the member.
        handler.removeCallbacksAndMessages(null);
        getVideoLayout().removeAllViews();
        member = null;
        refresh();
    }

    public boolean isCurrentBean(BaseMemberBean mi) {
        // A null or empty id on either side never matches, so such a member always counts as new.
        if (mi == null || StringUtils.isEmpty(mi.id)) {
            return false;
        }
        if (this.member == null || StringUtils.isEmpty(member.id)) {
            return false;
        }
        return mi.id.equals(member.id);
    }

    public boolean isCurrentMember(Member mi) {
        if (mi == null || StringUtils.isEmpty(mi.id)) {
            return false;
        }
        if (this.member == null || StringUtils.isEmpty(member.id)) {
            return false;
        }
        return mi.id.equals(member.id);
    }

    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };


    public void bindMember(boolean cdnMode, Member memberBean, VideoViewFactory videoViewFactory) {
        // Switching mode clears the old surface and member first.
        if (this.cdnMode != cdnMode) {
            //需要清空
            reset();
        }
        LogUtil.debug(TAG, "cdnmode=" + cdnMode + " Member = " + (memberBean != null ? memberBean.toString() : ""));
        boolean refresh = false;
        // In CDN mode any change of member, including to null, schedules a refresh 500 ms later as
        // well as starting playback.
        if (cdnMode && !isCurrentMember(memberBean)) {
            refresh = true;
            handler.postDelayed(refreshRunnable, 500);
        }
        if (!cdnMode) {
            if (memberBean != null && !isCurrentMember(memberBean)) {
                refresh = true;
                // The member id is converted to the numeric uid that the surface view factory
                // takes.
                int uid = IdConverter.toUid(memberBean.id, IdConverter.IdType.MEMBER);
                LogUtil.debug(TAG, "surfaceView  uid=" + uid);

                reset();
                surfaceView = videoViewFactory.createSurfaceView(uid);
                getVideoLayout().addView(surfaceView);
            }
        }
        // Stored before startPlayback so that subclasses see the new member and mode.
        this.member = memberBean;
        this.cdnMode = cdnMode;
        if (refresh) {
            startPlayback();
        }
    }


    public void updateVisibility(int visibility) {
        if (visibility == VISIBLE) {
            startPlayback();
        } else {
            refresh();
        }
    }

    public abstract void startPlayback();

    public abstract void refresh();

    public abstract void setBreakRule(boolean vip);

    public abstract LinearLayout getVideoLayout();

}
