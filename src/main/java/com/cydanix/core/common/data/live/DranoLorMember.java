package com.cydanix.core.common.data.live;

import com.cydanix.core.common.data.member.Member;

import com.google.gson.Gson;

import java.util.List;

/**
 * A member inside a live voice room: the member profile plus the seat (mic_num), the mic state
 * and the role the member holds in the room.
 */
public class DranoLorMember extends Member {
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_MANAGER = 2;
    public static final int ROLE_PRESENTER = 3;

    public Integer mic_num;
    public Integer mic_state;
    public Integer camera_state;
    public Integer is_room_owner;
    public Integer is_hidden;
    public Integer is_online;
    public Integer state;
    public Integer relation;
    public Integer show_type;
    public String skill_id;
    public String pk_tag;
    public String show_sub_tags;
    public List<String> member_tags;
    public Medal medal;
    public DropItem drop_item;
    /** In the boss fight's hurt message: the attack's mode, its damage and the skill's image. */
    public int attack_mode;
    public int hurt_val;
    public String skill_url;
    public BelongFamily belong_family;
    public Boolean hasInvited;
    public Boolean hasRejectInvited;
    /** In the heart quick-match game: whether this member has answered (lit the heart) this level. */
    public Boolean response;
    public boolean isCalling;
    public boolean isAudience;
    /** Whether this room member may start a fleet (car queue) from the room. */
    public Boolean canCreateFleet;
    /** Whether this room member may switch the room's fleet (car queue) mode. */
    public Boolean canChangeFleetMode;
    /** 1 when the member is a platform super manager (may close any room). */
    public Integer super_manager;
    /** 1 when the member hosts the family room (the family's hall host). */
    public Integer is_family_host;

    /** The member as a room member: the same fields, read through their json. */
    public static DranoLorMember convert(Member member) {
        if (member == null) return null;
        if (member instanceof DranoLorMember) return (DranoLorMember) member;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(member), DranoLorMember.class);
    }

    public static DranoLorMember fromMember(Member member) {
        return convert(member);
    }

    public boolean isInMic() {
        return mic_num != null && mic_num > 0;
    }

    public boolean isMicOpen() {
        return isInMic() && mic_state != null && mic_state == 1;
    }

    public boolean checkMicStatus(int status) {
        return mic_state != null && mic_state == status;
    }

    public boolean isRoomOwner() {
        return (role != null && role == ROLE_OWNER) || (is_room_owner != null && is_room_owner == 1);
    }

    public boolean is_room_owner() {
        return isRoomOwner();
    }

    public boolean isRoomManager() {
        return role != null && role == ROLE_MANAGER;
    }

    public boolean isRoomOwnerOrManager() {
        return isRoomOwner() || (role != null && role == ROLE_MANAGER);
    }

    public boolean isPresenter() {
        return role != null && role == ROLE_PRESENTER;
    }

    public boolean isEmcee() {
        return isPresenter();
    }

    public boolean isSuperManager() {
        return super_manager != null && super_manager == 1;
    }

    public boolean isFamilyRoomHost() {
        return is_family_host != null && is_family_host == 1;
    }

    public boolean is_hidden() {
        return is_hidden != null && is_hidden == 1;
    }

    public static class Medal {
        public String medal_img;
    }

    public static class DropItem {
        public String icon;
        public String rewardName;
        public Integer rewardNum;
    }

    public static class BelongFamily {
        public String family_name;
        public String family_role_name;
    }

    /** The member's active buff as the room message carries it. */
    public Object user_buff;

    public void updateBrand(com.cydanix.core.common.data.member.Brand brand) {
        this.brand = brand;
    }

    public void updateUserBuff(Object userBuff) {
        this.user_buff = userBuff;
    }
}
