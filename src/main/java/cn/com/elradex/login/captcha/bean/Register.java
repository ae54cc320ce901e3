/*
 * Carries the fields of a registration result as public, mutable values on top of BaseBean.
 */
package cn.com.elradex.login.captcha.bean;

import com.daltavia.core.common.bean.BaseBean;

public class Register extends BaseBean {
    public int age;
    public String id;
    public String member_id;
    public String nickname;
    public String sex;
    public String token;
    public String avatar;
}
