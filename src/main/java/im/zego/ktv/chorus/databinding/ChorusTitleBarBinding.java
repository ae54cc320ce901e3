/*
 * Binds the chorus title bar layout and exposes its four children as typed final fields. inflate
 * inflates R.layout.chorus_title_bar and hands the result to bind. bind looks up each child and
 * throws a NullPointerException naming the first missing ID, so a returned binding never holds a
 * null field.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final TextView leftText;
    
    /**
     * Typed as TextView, so callers set it through TextView methods.
     */
    @NonNull
    public final TextView rightIcon;
    
    @NonNull
    public final TextView titleText;
    
    private ChorusTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
    @NonNull TextView leftText, @NonNull TextView rightIcon, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ChorusTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * attachToRoot is always false, so the title bar root is what gets bound and returned; parent,
     * if given, only shapes its layout params. When attachToParent is true the root is then added
     * with addView, which needs a non-null parent.
     */
    @NonNull
    public static ChorusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chorus_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ChorusTitleBarBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out with id set to the missing view's ID and skips construction;
        // the order of the lookups decides which ID is named when several are absent.
        missingId: {
            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            
            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            
            id = R.id.right_icon;
            TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            
            // The cast requires rootView to be a ConstraintLayout; any other root throws
            // ClassCastException even after all four children were found.
            return new ChorusTitleBarBinding((ConstraintLayout) rootView, leftIcon, leftText,
            rightIcon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
