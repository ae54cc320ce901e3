/*
 * Gives typed access to the eight StateTextView children of login_layout_cutom_progress_bar,
 * looked up once by id so callers read fields instead of searching the tree. inflate adds the
 * layout's views to the given parent and then binds against that parent, so the parent becomes the
 * root. bind can also be run on a view tree that already holds the layout. An instance is only
 * built after every child has been found, so no field is null, and nothing changes afterwards.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elradex.login.captcha.R;

/**
 * View binding for login_layout_cutom_progress_bar: the views its owner reads.
 */
public final class LoginLayoutCutomProgressBarBinding implements ViewBinding {
    /**
     * The view the children were searched under; after inflate it is the parent that was passed
     * in, not a newly created view.
     */
    @NonNull
    private final View rootView;
    /**
     * text_position1 to text_position8 in order; bind fills all eight or builds nothing.
     */
    @NonNull
    public final StateTextView textPosition1;
    @NonNull
    public final StateTextView textPosition2;
    @NonNull
    public final StateTextView textPosition3;
    @NonNull
    public final StateTextView textPosition4;
    @NonNull
    public final StateTextView textPosition5;
    @NonNull
    public final StateTextView textPosition6;
    @NonNull
    public final StateTextView textPosition7;
    @NonNull
    public final StateTextView textPosition8;

    private LoginLayoutCutomProgressBarBinding(@NonNull View rootView, @NonNull StateTextView textPosition1, @NonNull StateTextView textPosition2, @NonNull StateTextView textPosition3, @NonNull StateTextView textPosition4, @NonNull StateTextView textPosition5, @NonNull StateTextView textPosition6, @NonNull StateTextView textPosition7, @NonNull StateTextView textPosition8) {
        this.rootView = rootView;
        this.textPosition1 = textPosition1;
        this.textPosition2 = textPosition2;
        this.textPosition3 = textPosition3;
        this.textPosition4 = textPosition4;
        this.textPosition5 = textPosition5;
        this.textPosition6 = textPosition6;
        this.textPosition7 = textPosition7;
        this.textPosition8 = textPosition8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, so parent must not be null,
     * and bind then searches parent itself. Calling this twice on one parent adds the views a
     * second time.
     */
    @NonNull
    public static LoginLayoutCutomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.login_layout_cutom_progress_bar, parent);
        return bind(parent);
    }

    /**
     * Looks the eight ids up in order, each test nested inside the one before, so id always holds
     * the last id tried. If text_position3 is missing, the first two lookups succeed, id is left
     * at R.id.text_position3, and control falls through the nested ifs to the throw with that
     * name.
     */
    @NonNull
    public static LoginLayoutCutomProgressBarBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.text_position1;
        StateTextView textPosition1 = ViewBindings.findChildViewById(rootView, id);
        if (textPosition1 != null) {
            id = R.id.text_position2;
            StateTextView textPosition2 = ViewBindings.findChildViewById(rootView, id);
            if (textPosition2 != null) {
                id = R.id.text_position3;
                StateTextView textPosition3 = ViewBindings.findChildViewById(rootView, id);
                if (textPosition3 != null) {
                    id = R.id.text_position4;
                    StateTextView textPosition4 = ViewBindings.findChildViewById(rootView, id);
                    if (textPosition4 != null) {
                        id = R.id.text_position5;
                        StateTextView textPosition5 = ViewBindings.findChildViewById(rootView, id);
                        if (textPosition5 != null) {
                            id = R.id.text_position6;
                            StateTextView textPosition6 = ViewBindings.findChildViewById(rootView, id);
                            if (textPosition6 != null) {
                                id = R.id.text_position7;
                                StateTextView textPosition7 = ViewBindings.findChildViewById(rootView, id);
                                if (textPosition7 != null) {
                                    id = R.id.text_position8;
                                    StateTextView textPosition8 = ViewBindings.findChildViewById(rootView, id);
                                    if (textPosition8 != null) {
                                        return new LoginLayoutCutomProgressBarBinding(rootView, textPosition1, textPosition2, textPosition3, textPosition4, textPosition5, textPosition6, textPosition7, textPosition8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the NullPointerException says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
