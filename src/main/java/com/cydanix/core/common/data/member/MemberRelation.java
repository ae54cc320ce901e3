package com.cydanix.core.common.data.member;

/** How the signed-in member stands to another member: blocked either way, friends. */
public class MemberRelation {
    public Boolean is_black;
    public Boolean is_be_black;
    public Boolean is_friend;
    public String avatar_url;
    public String nick_name;

    public boolean is_black() {
        return Boolean.TRUE.equals(is_black);
    }

    public boolean is_be_black() {
        return Boolean.TRUE.equals(is_be_black);
    }

    public boolean is_friend() {
        return Boolean.TRUE.equals(is_friend);
    }

    public void set_black(boolean black) {
        is_black = black;
    }
}
