package com.cydanix.member.icard.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** One row of the interest-card editor: title, row type, chosen value(s) and the options to choose from. */
public class ICreateAlteNiaListBean implements Serializable {
    public String title;
    public String subTitle;
    public boolean must;
    /** "single", "double" or "edit". */
    private String itemType;
    public String content;
    public ArrayList<String> contentList;
    public ArrayList<String> allSelectList;
    /** The CardInfo field the row edits, such as fixed_area. */
    public String dataType;
    public Integer maxSelect;

    public boolean isMust() {
        return must;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
