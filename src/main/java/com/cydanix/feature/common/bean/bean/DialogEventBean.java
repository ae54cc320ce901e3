/*
 * Carries one popup event for the recommendation dialogs: an id, an event_type code, the members
 * involved, a BindFriendBean, a constellation text and a chat id. The members are a friends list,
 * the recommended member, the member and the target. RecommendPopData holds a list of these, one
 * per dialog, and this class has no logic of its own.
 */
package com.cydanix.feature.common.bean.bean;

import com.cydanix.core.common.data.member.Member;
import java.util.List;
import com.daltavia.core.common.bean.BaseBean;

/**
 * A second-degree recommendation dialog pushed by IM: event_type 1 recommends friends to another, 2 is an apply.
 */
public class DialogEventBean extends BaseBean {
    private String id;
    /**
     * Boxed, so a missing event_type stays null, which is neither 1 nor 2. Unboxing that null
     * throws.
     */
    private Integer event_type;
    /**
     * May be null or empty; a reader must handle both.
     */
    private List<Member> friends;
    private Member member_recommended;
    private Member member;
    private Member target;
    /**
     * Reuses BindFriendBean, the become-friends dialog result, under this key.
     */
    private BindFriendBean without_recommend_friends;
    private String constellation_introduce;
    private String chat_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getEvent_type() {
        return event_type;
    }

    public void setEvent_type(Integer event_type) {
        this.event_type = event_type;
    }

    public List<Member> getFriends() {
        return friends;
    }

    public void setFriends(List<Member> friends) {
        this.friends = friends;
    }

    public Member getMember_recommended() {
        return member_recommended;
    }

    public void setMember_recommended(Member member_recommended) {
        this.member_recommended = member_recommended;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Member getTarget() {
        return target;
    }

    public void setTarget(Member target) {
        this.target = target;
    }

    public BindFriendBean getWithout_recommend_friends() {
        return without_recommend_friends;
    }

    public void setWithout_recommend_friends(BindFriendBean without_recommend_friends) {
        this.without_recommend_friends = without_recommend_friends;
    }

    public String getConstellation_introduce() {
        return constellation_introduce;
    }

    public void setConstellation_introduce(String constellation_introduce) {
        this.constellation_introduce = constellation_introduce;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }
}
