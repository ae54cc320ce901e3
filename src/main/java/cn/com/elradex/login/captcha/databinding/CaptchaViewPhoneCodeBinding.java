/*
 * Typed access to the phone-code layout's four code text views. inflate builds the tree and hands
 * it to bind, which checks the four ids in order and either returns the binding or throws naming
 * the first id not found.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.captcha.R;

/**
 * View binding for captcha_view_phone_code: the views its owner reads.
 */
public final class CaptchaViewPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCode0;
    @NonNull
    public final TextView tvCode1;
    @NonNull
    public final TextView tvCode2;
    @NonNull
    public final TextView tvCode3;

    private CaptchaViewPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode0, @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3) {
        this.rootView = rootView;
        this.tvCode0 = tvCode0;
        this.tvCode1 = tvCode1;
        this.tvCode2 = tvCode2;
        this.tvCode3 = tvCode3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptchaViewPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptchaViewPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflating with attach false, so the parent's layout
        // params apply; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.captcha_view_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptchaViewPhoneCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still names the view that
        // was not found, e.g. tv_code2 if the first two exist.
        int id;
        id = R.id.tv_code0;
        // findChildViewById looks below the root only, never at the root itself.
        TextView tvCode0 = ViewBindings.findChildViewById(rootView, id);
        if (tvCode0 != null) {
            id = R.id.tv_code1;
            TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode1 != null) {
                id = R.id.tv_code2;
                TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
                if (tvCode2 != null) {
                    id = R.id.tv_code3;
                    TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvCode3 != null) {
                        // Reached only when all four lookups succeed; any failing check falls out
                        // of the nesting to the throw below. The root must be a LinearLayout for
                        // this cast.
                        return new CaptchaViewPhoneCodeBinding((LinearLayout) rootView, tvCode0, tvCode1, tvCode2, tvCode3);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
