/*
 * Holds one friend recommendation as three Member references and a list of common friends, with
 * plain getters and setters and no logic.
 */
package com.cydanix.feature.common.bean.bean;

import com.cydanix.core.common.data.member.Member;
import java.util.ArrayList;
import com.daltavia.core.common.bean.BaseBean;

/**
 * A friend recommendation: recommender introduces target to member.
 */
public class FriendRecommendData extends BaseBean {
    private Member member;
    private Member target;
    private Member recommender;
    /**
     * Typed as ArrayList rather than List, so setCommon_friend takes only that class and callers
     * get back a list they can add to.
     */
    private ArrayList<Member> common_friend;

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

    public Member getRecommender() {
        return recommender;
    }

    public void setRecommender(Member recommender) {
        this.recommender = recommender;
    }

    public ArrayList<Member> getCommon_friend() {
        return common_friend;
    }

    public void setCommon_friend(ArrayList<Member> common_friend) {
        this.common_friend = common_friend;
    }
}
