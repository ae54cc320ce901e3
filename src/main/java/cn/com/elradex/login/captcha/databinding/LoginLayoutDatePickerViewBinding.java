/*
 * Gives typed access to the three WheelView children of login_layout_date_picker_view. inflate
 * attaches the layout's views to the given parent and binds against that parent, which then serves
 * as the root. bind checks wheel_one, wheel_two and wheel_three in that order and throws for the
 * first one missing, so a built binding always holds all three.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.contrarywind.view.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.captcha.R;

/**
 * View binding for login_layout_date_picker_view: the views its owner reads.
 */
public final class LoginLayoutDatePickerViewBinding implements ViewBinding {
    /**
     * The view bind searched; after inflate this is the parent passed in.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final WheelView wheelOne;
    @NonNull
    public final WheelView wheelTwo;
    @NonNull
    public final WheelView wheelThree;

    private LoginLayoutDatePickerViewBinding(@NonNull View rootView, @NonNull WheelView wheelOne, @NonNull WheelView wheelTwo, @NonNull WheelView wheelThree) {
        this.rootView = rootView;
        this.wheelOne = wheelOne;
        this.wheelTwo = wheelTwo;
        this.wheelThree = wheelThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutDatePickerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.login_layout_date_picker_view, parent);
        return bind(parent);
    }

    /**
     * id is updated before each lookup. When a wheel is missing, say wheel_two, the exception
     * built below names R.id.wheel_two and not the wheel found before it.
     */
    @NonNull
    public static LoginLayoutDatePickerViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.wheel_one;
        WheelView wheelOne = ViewBindings.findChildViewById(rootView, id);
        if (wheelOne != null) {
            id = R.id.wheel_two;
            WheelView wheelTwo = ViewBindings.findChildViewById(rootView, id);
            if (wheelTwo != null) {
                id = R.id.wheel_three;
                WheelView wheelThree = ViewBindings.findChildViewById(rootView, id);
                if (wheelThree != null) {
                    return new LoginLayoutDatePickerViewBinding(rootView, wheelOne, wheelTwo, wheelThree);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
