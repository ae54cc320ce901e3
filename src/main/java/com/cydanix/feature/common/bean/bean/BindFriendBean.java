/*
 * Holds what the server returns after a close-friend bind: a title, a status flag, the target's
 * nickname and avatar, the own avatar and a result text. DialogEventBean also carries one as
 * without_recommend_friends. All fields are nullable and have plain accessors.
 */
package com.cydanix.feature.common.bean.bean;

import com.daltavia.core.common.bean.BaseBean;

/**
 * The result of binding a close friend, as the become-friends dialog shows it.
 */
public class BindFriendBean extends BaseBean {
    private String title;
    /**
     * A boxed Boolean, so null, true and false are three cases. Unboxing a null throws
     * NullPointerException, so compare with Boolean.TRUE.equals.
     */
    private Boolean status;
    private String target_nickname;
    private String target_avatar_url;
    private String self_avatar_url;
    private String apply_result_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getTarget_nickname() {
        return target_nickname;
    }

    public void setTarget_nickname(String target_nickname) {
        this.target_nickname = target_nickname;
    }

    public String getTarget_avatar_url() {
        return target_avatar_url;
    }

    public void setTarget_avatar_url(String target_avatar_url) {
        this.target_avatar_url = target_avatar_url;
    }

    public String getSelf_avatar_url() {
        return self_avatar_url;
    }

    public void setSelf_avatar_url(String self_avatar_url) {
        this.self_avatar_url = self_avatar_url;
    }

    public String getApply_result_text() {
        return apply_result_text;
    }

    public void setApply_result_text(String apply_result_text) {
        this.apply_result_text = apply_result_text;
    }
}
