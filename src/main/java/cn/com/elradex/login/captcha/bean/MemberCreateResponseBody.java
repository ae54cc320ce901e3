/*
 * Carries a member-creation result: a member object, string tokens and keys, and three integer
 * profile fields, all public and mutable.
 */
package cn.com.elradex.login.captcha.bean;

import cn.com.elradex.member.bean.Member;
import com.daltavia.core.common.bean.BaseBean;

public class MemberCreateResponseBody extends BaseBean {
    public String api_key;
    public String auth_id;
    public String channel_key;
    public String device_mac;
    public String device_token;
    public Member member;
    public String ua_token;
    public String web_umid_token;
    /**
     * Starts at -1, while marriage and salary start at 0.
     */
    public int education = -1;
    public int marriage;
    public int salary;
}
