/*
 * Binds the views of the item_game_hall_style_zhadanmao layout to typed final fields, so callers
 * reach each child without repeated lookups. Callers either let inflate build the view tree from
 * the layout resource or pass an existing tree to bind. Both paths end in bind, which looks up
 * every required id under the root and hands the results to the constructor. A lookup that returns
 * null stops bind and throws a NullPointerException naming that id's resource, so an instance
 * returned by bind holds only non-null references. Two fields are extra names for views already
 * held in other fields, and the root is stored twice.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCircularCountdownView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;


/**
 * @Description 创建一个名为 item_game_hall_style_zhadanmao 的绑定类
 */
public final class ItemGameHallStyleZhadanmaoBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; in bind it is the same object as
     * constraintLayout1, since both come from the rootView passed in.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    /**
     * Four circular countdown views, each found by its own id; like every field here they are set
     * once in the constructor and never reassigned.
     */
    @NonNull
    public final UikitCircularCountdownView countdownView1;
    @NonNull
    public final UikitCircularCountdownView countdownView2;
    @NonNull
    public final UikitCircularCountdownView countdownView3;
    @NonNull
    public final UikitCircularCountdownView countdownView4;
    @NonNull
    public final UiKitAvatarView avatarView1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final UiKitAvatarView avatarView2;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final UiKitAvatarView avatarView3;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final UiKitAvatarView avatarView4;
    @NonNull
    public final ImageView imageView4;
    /**
     * Typed only as View; bind fills these from the placeholderView ids through locals named view2
     * to view5.
     */
    @NonNull
    public final View placeholderView1;
    @NonNull
    public final View placeholderView2;
    @NonNull
    public final View placeholderView3;
    @NonNull
    public final View placeholderView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final FrameLayout frameLayout4;
    /**
     * Also reachable as layoutEnterGameCountDownMask, because the constructor stores this same
     * FrameLayout in both fields.
     */
    @NonNull
    public final FrameLayout frameLayout5;
    /**
     * Not looked up by id: bind casts the root itself into this slot, so it refers to the same
     * object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    /**
     * Also reachable as tvEnterGameCountdown, which the constructor points at this same view.
     */
    @NonNull
    public final UikitCountDownTextView countDownTextView;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final View placeholderView5;

  /**
   * Second name for frameLayout5; it has no constructor parameter of its own, so a change made to
   * the view through either field shows through the other.
   */
  @NonNull
  public final FrameLayout layoutEnterGameCountDownMask;

  /**
   * Second name for countDownTextView, set from that parameter rather than from a separate lookup.
   */
  @NonNull
  public final UikitCountDownTextView tvEnterGameCountdown;

    public ItemGameHallStyleZhadanmaoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull UikitCircularCountdownView countdownView1, @NonNull UikitCircularCountdownView countdownView2,
            @NonNull UikitCircularCountdownView countdownView3, @NonNull UikitCircularCountdownView countdownView4,
            @NonNull UiKitAvatarView avatarView1, @NonNull ImageView imageView1, @NonNull UiKitAvatarView avatarView2,
            @NonNull ImageView imageView2, @NonNull UiKitAvatarView avatarView3, @NonNull ImageView imageView3,
            @NonNull UiKitAvatarView avatarView4, @NonNull ImageView imageView4, @NonNull View placeholderView1,
            @NonNull View placeholderView2, @NonNull View placeholderView3, @NonNull View placeholderView4,
            @NonNull ImageView imageView5, @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
            @NonNull ConstraintLayout constraintLayout1, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull UikitCountDownTextView countDownTextView,
            @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull View placeholderView5
    ) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.countdownView1 = countdownView1;
        this.countdownView2 = countdownView2;
        this.countdownView3 = countdownView3;
        this.countdownView4 = countdownView4;
        this.avatarView1 = avatarView1;
        this.imageView1 = imageView1;
        this.avatarView2 = avatarView2;
        this.imageView2 = imageView2;
        this.avatarView3 = avatarView3;
        this.imageView3 = imageView3;
        this.avatarView4 = avatarView4;
        this.imageView4 = imageView4;
        this.placeholderView1 = placeholderView1;
        this.placeholderView2 = placeholderView2;
        this.placeholderView3 = placeholderView3;
        this.placeholderView4 = placeholderView4;
        this.imageView5 = imageView5;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.constraintLayout1 = constraintLayout1;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.countDownTextView = countDownTextView;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.placeholderView5 = placeholderView5;
    // The aliases are set last, from parameters already stored, so they need no extra arguments.
    this.layoutEnterGameCountDownMask = frameLayout5;
    this.tvEnterGameCountdown = countDownTextView;
    }

    /**
     * @Description 实现 getRoot 方法，返回布局的根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored root typed as ConstraintLayout, which narrows the View return type
        // declared by ViewBinding.
        return rootLayout;
    }

    /**
     * @Description 静态 inflate 方法，从布局文件中加载视图并创建绑定类的实例 同时指定容器ViewGroup
     */
    @NonNull
    public static ItemGameHallStyleZhadanmaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root; with
        // true, inflate would return parent, and bind would then search and cast the wrong view. A
        // non-null parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.item_game_hall_style_zhadanmao, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both creation paths end here, so a layout missing any required id also fails inside
        // inflate.
        return bind(root);
    }

    /**
     * @Description 静态 bind 方法，为已存在的视图创建绑定类实例
     */
    @NonNull
    public static ItemGameHallStyleZhadanmaoBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it still names the view that was not
        // found, and the error message below reads it.
        int id;
        // A missing view breaks out of this block with its id left in "id"
        do {
        // Each step sets id, searches rootView for it and breaks on null. Checks run in this fixed
        // order, so if textView3 and textView7 are both absent, the error names textView3 and
        // textView7 is never searched for.
        id = R.id.textView1; // textView1
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 == null) break;

        id = R.id.textView2; // textView2
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) break;

        id = R.id.textView3; // textView3
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) break;

        id = R.id.textView4; // textView4
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) break;

        id = R.id.countdownView1; // countdownView1
        UikitCircularCountdownView countdownView1 = ViewBindings.findChildViewById(rootView, id);
        if (countdownView1 == null) break;

        id = R.id.countdownView2; // countdownView2
        UikitCircularCountdownView countdownView2 = ViewBindings.findChildViewById(rootView, id);
        if (countdownView2 == null) break;

        id = R.id.countdownView3; // countdownView3
        UikitCircularCountdownView countdownView3 = ViewBindings.findChildViewById(rootView, id);
        if (countdownView3 == null) break;

        id = R.id.countdownView4; // countdownView4
        UikitCircularCountdownView countdownView4 = ViewBindings.findChildViewById(rootView, id);
        if (countdownView4 == null) break;

        id = R.id.avatarView1; // avatarView1
        UiKitAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
        if (avatarView1 == null) break;

        id = R.id.imageView1; // imageView1
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 == null) break;

        id = R.id.avatarView2; // avatarView2
        UiKitAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
        if (avatarView2 == null) break;

        id = R.id.imageView2; // imageView2
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) break;

        id = R.id.avatarView3; // avatarView3
        UiKitAvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
        if (avatarView3 == null) break;

        id = R.id.imageView3; // imageView3
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) break;

        id = R.id.avatarView4; // avatarView4
        UiKitAvatarView avatarView4 = ViewBindings.findChildViewById(rootView, id);
        if (avatarView4 == null) break;

        id = R.id.imageView4; // imageView4
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) break;

        // The four placeholder ids fill locals view2 through view5, which become placeholderView1
        // through placeholderView4 in the constructor call below.
        id = R.id.placeholderView1; // view2
        View view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) break;

        id = R.id.placeholderView2; // view3
        View view3 = ViewBindings.findChildViewById(rootView, id);
        if (view3 == null) break;

        id = R.id.placeholderView3; // view4
        View view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) break;

        id = R.id.placeholderView4; // view5
        View view5 = ViewBindings.findChildViewById(rootView, id);
        if (view5 == null) break;

        id = R.id.imageView5; // imageView5
        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) break;

        id = R.id.frameLayout1; // frameLayout1
        FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout1 == null) break;

        id = R.id.frameLayout2; // frameLayout2
        FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout2 == null) break;

        id = R.id.frameLayout3; // frameLayout3
        FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout3 == null) break;

        id = R.id.frameLayout4; // frameLayout4
        FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout4 == null) break;

        id = R.id.frameLayout5; // frameLayout5
        FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout5 == null) break;

        // The root is cast rather than searched for, so no null check follows; a root that is not
        // a ConstraintLayout throws ClassCastException here, before any later id is checked.
        ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView;

        // Locals such as textView5To2 feed the field of the same name without the suffix; only
        // their position in the constructor call below ties them to that field.
        id = R.id.textView5; // textView5
        TextView textView5To2 = ViewBindings.findChildViewById(rootView, id);
        if (textView5To2 == null) break;

        id = R.id.textView6; // textView6
        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) break;

        id = R.id.textView7; // textView7
        TextView textView7To4 = ViewBindings.findChildViewById(rootView, id);
        if (textView7To4 == null) break;

        id = R.id.textView8; // textView8
        TextView textView8To4 = ViewBindings.findChildViewById(rootView, id);
        if (textView8To4 == null) break;

        // This single view later fills both countDownTextView and tvEnterGameCountdown.
        id = R.id.countDownTextView; // countDownTextView
        UikitCountDownTextView countDownTextViewTo5 = ViewBindings.findChildViewById(rootView, id);
        if (countDownTextViewTo5 == null) break;

        id = R.id.textView9; // textView9
        TextView textView9To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView9To5 == null) break;

        id = R.id.textView10; // textView10
        TextView textView10To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView10To5 == null) break;

        id = R.id.textView11; // textView11
        TextView textView11To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView11To5 == null) break;

        id = R.id.textView12; // textView12
        TextView textView12To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView12To5 == null) break;

        id = R.id.textView13; // textView13
        TextView textView13To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView13To5 == null) break;

        id = R.id.textView14; // textView14
        TextView textView14To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView14To5 == null) break;

        id = R.id.textView15; // textView15
        TextView textView15To5 = ViewBindings.findChildViewById(rootView, id);
        if (textView15To5 == null) break;

        id = R.id.textView16; // textView16
        TextView textView16 = ViewBindings.findChildViewById(rootView, id);
        if (textView16 == null) break;

        // Last required lookup; once it succeeds, every id in the list has been found and
        // construction follows.
        id = R.id.placeholderView5; // view6
        View view6 = ViewBindings.findChildViewById(rootView, id);
        if (view6 == null) break;

        // Reached only when no lookup broke out; the do-while(false) runs its body once, so this
        // return is the single success exit. The argument order must match the constructor's
        // parameter list exactly.
        return new ItemGameHallStyleZhadanmaoBinding(
                (ConstraintLayout) rootView, textView1, textView2, textView3, textView4,
                countdownView1, countdownView2, countdownView3, countdownView4,
                avatarView1, imageView1, avatarView2, imageView2,
                avatarView3, imageView3, avatarView4, imageView4,
                view2, view3, view4, view5, imageView5,
                frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5, constraintLayout1,
                textView5To2, textView6, textView7To4, textView8To4, countDownTextViewTo5,
                textView9To5, textView10To5, textView11To5, textView12To5, textView13To5,
                textView14To5, textView15To5, textView16, view6
        );
        } while (false);
        // Reached only after a break; getResourceName turns the int id into its full resource
        // name, in the package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as an unchecked NullPointerException, so neither bind nor inflate
        // declares it, and callers see it only at runtime when the layout lacks a required id.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
