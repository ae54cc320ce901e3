package com.cydanix.core.common.data.member;

/** A member's CP: the partner, the ring gift and the mount. */
public class CpInfo {
    public Member member;
    public CpGift gift;
    public CpGift mount;
    public String tag_img;
    public String intimacy_score_icon2;

    public Member getMember() {
        return member;
    }

    public static class CpGift {
        public String id;
        public String icon_url;
        public String name;
        public String svga_name;
    }
}
