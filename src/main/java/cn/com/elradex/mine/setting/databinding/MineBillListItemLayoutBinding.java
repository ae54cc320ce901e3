/*
 * Holds the views of one bill-list row as final fields. A subclass fills these fields through the
 * constructor and passes the root and local field count up to ViewDataBinding.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of mine_bill_list_item_layout: one withdrawal row of the bill list. */
public abstract class MineBillListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final TextView tvCarryType;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewDivide;

    /**
     * Each view argument is stored as given. _localFieldCount tells ViewDataBinding how many
     * observable fields the subclass tracks.
     */
    public MineBillListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAlipay
        , TextView tvCarryType
        , TextView tvDate
        , TextView tvMoney
        , TextView tvStatus
        , TextView tvTime
        , View viewBottom
        , View viewDivide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlipay = ivAlipay;
        this.tvCarryType = tvCarryType;
        this.tvDate = tvDate;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.viewBottom = viewBottom;
        this.viewDivide = viewDivide;
    }
}
