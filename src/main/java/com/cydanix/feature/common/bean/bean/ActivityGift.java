/*
 * Holds one gift inside a Progress step of the CP gift package: its name, icon and label image
 * URLs, price and count_time_desc text. All fields are nullable and pass through plain getters and
 * setters unchanged.
 */
package com.cydanix.feature.common.bean.bean;

import com.daltavia.core.common.bean.BaseBean;

/**
 * One gift of a gift package activity.
 */
public class ActivityGift extends BaseBean {
    private String name;
    private String icon_url;
    private String label_url;
    /**
     * A boxed Integer, so an absent price stays null rather than 0, and it must be checked before
     * unboxing.
     */
    private Integer price;
    private String count_time_desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getLabel_url() {
        return label_url;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getCount_time_desc() {
        return count_time_desc;
    }

    public void setCount_time_desc(String count_time_desc) {
        this.count_time_desc = count_time_desc;
    }
}
