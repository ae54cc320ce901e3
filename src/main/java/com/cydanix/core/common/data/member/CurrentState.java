package com.cydanix.core.common.data.member;

/** A member's current state label (icon, name, colour). */
public class CurrentState {
    public String id;
    public String icon;
    public String name;
    public String color;
    /** The text a status moment is prefilled with. */
    public String moment_content;
    public String state_bg;
    public Boolean is_read;
}
