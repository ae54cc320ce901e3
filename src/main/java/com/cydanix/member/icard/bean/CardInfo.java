package com.cydanix.member.icard.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** An interest card as the server sends it, with the editor rows and picture slots built from it. */
public class CardInfo implements Serializable {
    public Integer card_id;
    public String nickname;
    public String desc;
    public String fixed_area;
    public ArrayList<String> all_area;
    public ArrayList<String> fixed_grading;
    public ArrayList<String> all_grading;
    public ArrayList<String> fixed_route;
    public ArrayList<String> all_route;
    public ArrayList<String> fixed_style;
    public ArrayList<String> all_style;
    public ArrayList<String> fixed_theme;
    public ArrayList<String> all_theme;
    public ArrayList<String> fixed_role;
    public ArrayList<String> all_role;
    public ArrayList<String> fixed_use_goal;
    public ArrayList<String> all_use_goal;
    public ArrayList<Picture> pictures;
    public String edit_bak_color;
    public String edit_logo;
    public String edit_icon;

    private transient ArrayList<ICreateAlteNiaListBean> alteNiaList;
    private transient ArrayList<Picture> alteNiaPictureList;

    public ArrayList<ICreateAlteNiaListBean> getAlteNiaList() {
        return alteNiaList;
    }

    public void setAlteNiaList(ArrayList<ICreateAlteNiaListBean> alteNiaList) {
        this.alteNiaList = alteNiaList;
    }

    public ArrayList<Picture> getAlteNiaPictureList() {
        return alteNiaPictureList;
    }

    public void setAlteNiaPictureList(ArrayList<Picture> alteNiaPictureList) {
        this.alteNiaPictureList = alteNiaPictureList;
    }
}
