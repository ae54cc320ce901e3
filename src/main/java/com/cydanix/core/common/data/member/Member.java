package com.cydanix.core.common.data.member;

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom;

import java.util.List;

/**
 * The signed-in member and the member profiles that the member pages, the room and the moments
 * read. It is the member card bean of cn.com.elradex.member.bean with the fields these callers use.
 */
public class Member extends cn.com.elradex.member.bean.Member {
    public String avatar_url;
    public String uid;
    public String pretty_id;
    public String show_member_id;
    public String float_id;
    public String encryptedId;
    public String age_str;
    public String ip_area;
    public String game_nickname;
    public String sub_scene;
    public String request_id;
    public String phone;
    public boolean real_unbundle;
    public String phone_md5;
    public boolean has_invited;
    public int check_close_friend_sum;
    public List<String> tag_names;

    public DranoLorRoom family;
    public int family_role;
    public CpInfo cp;
    public Brand brand;
    public CurrentState current_state;
    public WealthInfo wealth_info;
    public CarryAward carry_award;
    public MemberTitleData title;
    public InterestCards interest_cards;
    public List<TtCardBean> intimacy_cards;
    public List<InterestTag> tags;

    public int intimacy_score;
    public int anchor_role;
    public int intimacy_relation;
    public int follow_type;
    public int apply_friend_status;
    /** Set on the first user of a recommend list, whose card then shows the recommend tip. */
    public Boolean show_recommend_tip_flag;
    /** How many close friends the recommended user shares with the current user. */
    public Integer same_friends;
    /** When the friend application was made, in seconds. */
    public Long apply_at;
    public int credit_level;
    public int credit_score;
    public int anchor_credit_score;
    public int member_rank;
    public int pledge_status;
    public int moment_count;
    public int week_contribution;
    public Integer gift_num;
    public long sharing_balance;

    public Boolean is_logout;
    public Boolean is_friend;
    public Boolean is_young;
    public Boolean avatar_check;
    public boolean is_ai;
    public int is_meng_new;
    public int is_league_leader;
    /** The member's sweet house with the CP (its decoration picture). */
    public SweetHouse sweet_house;

    /** A sweet house: the picture of its decoration. */
    public static class SweetHouse implements java.io.Serializable {
        public String decorate_url;
    }

    /** The league the member's family belongs to. */
    public com.quararo.cydanix.dranolor.common.bean.FamilyLeague league;
    public int honor_star;
    public int group_role;

    public String invite_code;
    public String sdk_token;
    public String sub_relation;
    public String intimacy_shown_text;
    public String reg_local_avatar_path;
    public Integer hall_type;
    public Integer rose_count;
    public Integer score_guard;
    public Integer score_note;
    public Integer score_song;
    /** KTV role in a score list: 1 lead singer, 2 chorus. */
    public Integer role;
    public Integer damage_value;
    public Boolean avatar_open;
    public Boolean samecity;
    public Boolean isOwner;
    public Boolean isOfficial;
    public Boolean isAmbassador;
    public boolean can_create_room;
    public boolean show_customer_entrance;

    public String byebye_gift_cost_type;
    public Long byebye_gift_count;

    public String getRealAvatar() {
        return avatar_url == null || avatar_url.isEmpty() ? avatar : avatar_url;
    }

    public int getIntimacy_relation() {
        return intimacy_relation;
    }

    public boolean is_meng_new_b() {
        return is_meng_new == 1;
    }

    public boolean is_league_leader() {
        return is_league_leader == 1;
    }

    public boolean isHonorStar() {
        return honor_star == 1;
    }

    public boolean isGroupMember() {
        return group_role > 0;
    }

    public boolean isGroupLeader() {
        return group_role == 1;
    }

    public Long getApply_at() {
        return apply_at;
    }
}
