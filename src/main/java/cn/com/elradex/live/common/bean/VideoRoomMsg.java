/*
 * Carries one VideoRoom in a public field on top of BaseBean.
 */
package cn.com.elradex.live.common.bean;

import cn.com.elradex.member.bean.VideoRoom;

import com.daltavia.core.common.bean.BaseBean;

public class VideoRoomMsg extends BaseBean {
    private static final long serialVersionUID = 1L;
    public VideoRoom videoRoom;
}
