/*
 * Builds an avatar widget from a data-bound layout holding an avatar image, a role image, a guard
 * image and a root layout, and sizes each from XML attributes once, at construction. Callers then
 * set the picture and the background through setters that return the same instance, so the calls
 * can be chained and closed with build().
 */
package cn.com.elradex.live.businiss.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elradex.live.businiss.R;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewCustomAvatarBinding;

import app.image2.ImageLoader;
import app.util.StringUtils;

public class CustomAvatarWithRole extends RelativeLayout {

    public DaltaviaViewCustomAvatarBinding binding;

    public CustomAvatarWithRole(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
        init(attrs, 0);
    }

    public final void init(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // already carry layout params when they are edited below.
        binding = (DaltaviaViewCustomAvatarBinding) DataBindingUtil.inflate(inflater, R.layout.daltavia_view_custom_avatar, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAvatarWithRole, defStyleAttr, 0);
        // The dimension is truncated to whole pixels; 0 means the attribute is absent, and the
        // layout's own size is kept.
        int size = (int) typedArray.getDimension(R.styleable.CustomAvatarWithRole_custAvatarSize, 0);
        if (size > 0) {
            binding.avatarImage2.getLayoutParams().width = size;
            binding.avatarImage2.getLayoutParams().height = size;
        }
        // Without its own attribute, the role image takes the avatar size.
        int roleSize = (int) typedArray.getDimension(R.styleable.CustomAvatarWithRole_custAvatarRoleSize, size);
        if (roleSize > 0) {
            binding.avatarImage3.getLayoutParams().width = roleSize;
            binding.avatarImage3.getLayoutParams().height = roleSize;
        }
        int roleIconSize = (int) typedArray.getDimension(R.styleable.CustomAvatarWithRole_manageIconsvgSize, 0);
        // The role icon size only widens the size used for the root below; the role image keeps
        // the size it was given above.
        if (roleSize < roleIconSize) {
            roleSize = roleIconSize;
        }

        // Root layout takes the largest of the layout, avatar and role sizes
        int layoutSize = (int) typedArray.getDimension(R.styleable.CustomAvatarWithRole_custAvatarLayoutSize, size);
        // Example: avatar 40, role 50, layout 45 makes the condition true and the size 50; avatar
        // 40, role 30, layout 60 makes it false and the size 60.
        if ((layoutSize < roleSize && roleSize > size) || (layoutSize < size)) {
            if (roleSize > size) {
                size = roleSize;
            }
        } else {
            size = layoutSize;
        }
        if (size > 0) {
            binding.rootLayout.getLayoutParams().width = size;
            binding.rootLayout.getLayoutParams().height = size;
        }

        typedArray.getDimension(R.styleable.CustomAvatarWithRole_adminIconSize, 0);
        int guardIconSize = (int) typedArray.getDimension(R.styleable.CustomAvatarWithRole_guardIconSize, 0);
        if (guardIconSize > 0) {
            binding.avatarImage1.getLayoutParams().width = guardIconSize;
            binding.avatarImage1.getLayoutParams().height = guardIconSize;
        }

        typedArray.recycle();
    }

    /*
     * 设置头像
     * */
    public CustomAvatarWithRole setAvatarUrl(String s) {
        // An empty or null URL shows the placeholder drawable directly; otherwise the loader
        // fetches the URL and uses the same drawable as its placeholder.
        if (StringUtils.isEmpty(s)) {
            binding.avatarImage2.setImageResource(R.drawable.live_call_icon_live_avatar_bg);
        } else {
            ImageLoader.load(binding.avatarImage2, s, R.drawable.live_call_icon_live_avatar_bg, true);
        }
        return this;
    }

    /**
     * 设置背景
     */
    public CustomAvatarWithRole setAvatarBackgroundRes(int paramInt) {
        binding.rootLayout.setBackgroundResource(paramInt);
        return this;
    }

    public View getView() {
        return binding.getRoot();
    }

    /*
     * 返回对象
     * */
    public CustomAvatarWithRole build() {
        return this;
    }

}
