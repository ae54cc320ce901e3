/*
 * Binds the views of the layout DranolorApiResourceIds.fragmentTabSayhiEditAudio. inflate()
 * creates the tree and hands its root to bind(), which resolves five required children by
 * DranoLorApiConstants IDs and throws on the first missing one. After construction, bind() also
 * fills the optional tvSave field by an R.id lookup that leaves it null instead of failing.
 * getRoot() returns the root that bind() was given.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.msg.msg_api.view.AudioLongView;
import com.cydanix.msg.msg_api.view.AudioRecordButton;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class FragmentTabSayhiEditAudioBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AudioLongView audioView;

    @NonNull
    public final AudioRecordButton recordButton;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final StateTextView stateText;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView tvSave;

  /**
   * Takes only the required views; tvSave stays null until bind() sets it after this call.
   */
  public FragmentTabSayhiEditAudioBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AudioLongView audioView,
            @NonNull AudioRecordButton recordButton,
            @NonNull ConstraintLayout layout1,
            @NonNull UiKitLoadingView loadingView,
            @NonNull StateTextView stateText) {
        // No null checks here; non-null values depend on bind() having rejected missing views.
        this.rootLayout = rootLayout;
        this.audioView = audioView;
        this.recordButton = recordButton;
        this.layout1 = layout1;
        this.loadingView = loadingView;
        this.stateText = stateText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * All five required lookups precede construction, and the root is cast to ConstraintLayout
     * only after they pass, so a wrong root type throws ClassCastException even when every child
     * was found.
     */
    @NonNull
    public static FragmentTabSayhiEditAudioBinding bind(@NonNull View rootView) {

        int id;
        // Any missing child leaves the block with its id set for the error below
        missingId:
        {
            // Lookup order fixes which ID the error names when several are absent: with audioView
            // and stateText both missing, only audioView is reported.
            id = DranoLorApiConstants.audioView;
            AudioLongView audioView = ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.recordButton;
            AudioRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            // The field layout1 is found by the editAudioLayout constant, not one named layout1,
            // so the field name alone does not show which ID it binds.
            id = DranoLorApiConstants.editAudioLayout;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.loadingView;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.stateText;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            FragmentTabSayhiEditAudioBinding binding = new FragmentTabSayhiEditAudioBinding(
                    (ConstraintLayout) rootView,
                    audioView,
                    recordButton,
                    layout1,
                    loadingView,
                    stateText);
      // Runs after construction and cannot make bind() fail; it is the only lookup here that uses
      // R.id.
      binding.tvSave = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.tvSave);
      return binding;
        }
        // Reached only through a break, with id still holding the ID of the failed lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTabSayhiEditAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated unattached so the returned view is the inflated root; attaching follows, and a
        // null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentTabSayhiEditAudio, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
