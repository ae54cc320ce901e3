/*
 * Binds the dialog_find_cp_random_gift_new layout to typed view handles. inflate builds the view
 * tree and hands the root to bind. bind finds each required child by id in a fixed order, then
 * either returns a filled binding or throws naming the first id it could not find. The root must
 * be a LinearLayout, since bind casts it. Callers read the public final fields afterwards; nothing
 * here changes them.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class DialogFindCpRandomGiftNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout flSend;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTargetAvatar;

    @NonNull
    public final LinearLayout llGiftPrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPrice;

    public DialogFindCpRandomGiftNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout flSend, @NonNull ImageView ivClose,
            @NonNull ImageView ivTargetAvatar, @NonNull LinearLayout llGiftPrice,
            @NonNull LinearLayout lottieCountView, @NonNull TextView tvBtnTxt,
            @NonNull TextView tvDesc, @NonNull TextView tvNickname, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.flSend = flSend;
        this.ivClose = ivClose;
        this.ivTargetAvatar = ivTargetAvatar;
        this.llGiftPrice = llGiftPrice;
        this.tvDesc = tvDesc;
        this.tvNickname = tvNickname;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFindCpRandomGiftNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params, and the root
        // is added by hand afterwards. Passing attachToParent true with a null parent therefore
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_find_cp_random_gift_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFindCpRandomGiftNewBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // resource, skipping the return and landing on the throw below. Lookups run in the order
        // shown, so if both iv_close and tv_price are missing, the message names iv_close.
        missingId: {
            id = R.id.fl_send;
            LinearLayout flSend = rootView.findViewById(id);
            if (flSend == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_target_avatar;
            ImageView ivTargetAvatar = rootView.findViewById(id);
            if (ivTargetAvatar == null) {
                break missingId;
            }

            id = R.id.ll_gift_price;
            LinearLayout llGiftPrice = rootView.findViewById(id);
            if (llGiftPrice == null) {
                break missingId;
            }

            // lottieCountView is not looked up by id: the root itself is cast and passed, so this
            // step never breaks out of the block.
            LinearLayout lottieCountView = (LinearLayout) rootView;

            // tv_btn_txt is required: if the layout lacks it, bind throws before any binding is
            // built.
            id = R.id.tv_btn_txt;
            TextView tvBtnTxt = rootView.findViewById(id);
            if (tvBtnTxt == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            return new DialogFindCpRandomGiftNewBinding((LinearLayout) rootView, flSend, ivClose,
                    ivTargetAvatar, llGiftPrice, lottieCountView, tvBtnTxt, tvDesc, tvNickname,
                    tvPrice);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so a missing
        // tv_price yields a message ending in :id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
