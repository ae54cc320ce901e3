/*
 * Holds an invitation's source string and its Member, both set and read as public fields.
 */
package cn.com.elradex.live.common.bean;

import cn.com.elradex.member.bean.Member;

import com.daltavia.core.common.bean.BaseBean;

public class VideoInvite extends BaseBean {
    private static final long serialVersionUID = 1L;
    public String source;
    public Member member;
}
