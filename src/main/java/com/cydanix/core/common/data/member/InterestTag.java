package com.cydanix.core.common.data.member;

/** An interest tag of a member. */
public class InterestTag {
    public String id;
    public String tag_name;

    public String getTag_name() {
        return tag_name;
    }
}
