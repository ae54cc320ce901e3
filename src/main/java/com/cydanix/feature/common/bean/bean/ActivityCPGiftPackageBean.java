/*
 * Carries a CP gift package offer from the server. It holds one optional CpGiftActivity with its
 * texts, end time and a list of Progress steps, and each step holds its gifts (ActivityGift),
 * prices and product id. canShowActivity is the only logic here; everything else is plain getters
 * and setters over nullable boxed fields.
 */
package com.cydanix.feature.common.bean.bean;

import java.util.List;
import com.daltavia.core.common.bean.BaseBean;

/**
 * The CP gift package activity.
 */
public class ActivityCPGiftPackageBean extends BaseBean {
    private CpGiftActivity activity;

    public CpGiftActivity getActivity() {
        return activity;
    }

    public void setActivity(CpGiftActivity activity) {
        this.activity = activity;
    }

    /**
     * True while an activated activity is running.
     */
    public boolean canShowActivity() {
        // A missing activity gives false, and so does activate being null or false; only activate
        // exactly TRUE shows the activity.
        return activity != null && Boolean.TRUE.equals(activity.getActivate());
    }

    /**
     * The activity; null when none runs.
     */
    public static class CpGiftActivity extends BaseBean {
        private Boolean activate;
        /**
         * A boxed Long, so an absent end time stays null rather than 0.
         */
        private Long end_at;
        private String title;
        private String sub_title;
        private String description;
        /**
         * Steps come in the order the server lists them; the list may be null, so check it before
         * iterating.
         */
        private List<Progress> progress_list;

        public Boolean getActivate() { return activate; }
        public void setActivate(Boolean activate) { this.activate = activate; }
        public Long getEnd_at() { return end_at; }
        public void setEnd_at(Long end_at) { this.end_at = end_at; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSub_title() { return sub_title; }
        public void setSub_title(String sub_title) { this.sub_title = sub_title; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public List<Progress> getProgress_list() { return progress_list; }
        public void setProgress_list(List<Progress> progress_list) { this.progress_list = progress_list; }
    }

    /**
     * One step of the package: its gifts and its price.
     */
    public static class Progress extends BaseBean {
        private List<ActivityGift> gift_list;
        /**
         * price and origin_price are boxed and may be null. discount is a separate string and is
         * not worked out from the two prices here.
         */
        private Integer price;
        private Integer origin_price;
        private String discount;
        private String product_id;

        public List<ActivityGift> getGift_list() { return gift_list; }
        public void setGift_list(List<ActivityGift> gift_list) { this.gift_list = gift_list; }
        public Integer getPrice() { return price; }
        public void setPrice(Integer price) { this.price = price; }
        public Integer getOrigin_price() { return origin_price; }
        public void setOrigin_price(Integer origin_price) { this.origin_price = origin_price; }
        public String getDiscount() { return discount; }
        public void setDiscount(String discount) { this.discount = discount; }
        public String getProduct_id() { return product_id; }
        public void setProduct_id(String product_id) { this.product_id = product_id; }
    }
}
