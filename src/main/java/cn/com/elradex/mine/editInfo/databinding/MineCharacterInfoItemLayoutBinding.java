/*
 * Holds typed references to the views of the character info item: a type icon, a label list, a
 * title and two plain views. The constructor stores what subclasses pass in, and this class has no
 * inflate helper.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MineCharacterInfoItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCharacterType;
    @NonNull
    public final RecyclerView rvCharacterLabel;
    @NonNull
    public final TextView tvCharacterTitle;
    @NonNull
    public final View divideView;
    @NonNull
    public final View maskView;

    /**
     * ivCharacterType is taken from the second ImageView argument, not the first.
     */
    public MineCharacterInfoItemLayoutBinding(Object component, View view, int i, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, View view2, View view3) {
        super(component, view, i);
        this.ivCharacterType = imageView2;
        this.rvCharacterLabel = recyclerView;
        this.tvCharacterTitle = textView;
        this.divideView = view2;
        this.maskView = view3;
    }
}
