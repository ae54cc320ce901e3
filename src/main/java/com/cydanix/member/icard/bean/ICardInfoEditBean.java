package com.cydanix.member.icard.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** The body sent to save an interest card. */
public class ICardInfoEditBean implements Serializable {
    public Integer card_id;
    public String nickname;
    public String fixed_area;
    public ArrayList<String> fixed_grading;
    public ArrayList<String> fixed_route;
    public ArrayList<String> fixed_style;
    public ArrayList<String> fixed_theme;
    public ArrayList<String> fixed_role;
    public ArrayList<Picture> pictures;
    public ArrayList<String> fixed_use_goal;
    public String desc;
}
