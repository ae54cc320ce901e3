/*
 * Binds the chorus load-more layout, whose views are inflated directly into a container the caller
 * supplies rather than into a root of their own. inflate attaches the layout to parent and then
 * binds parent itself, so getRoot returns that container and the three lookups search it. Any
 * missing child aborts with a NullPointerException naming its ID.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusViewLoadmoreBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, because the root is whatever container the views
     * were inflated into.
     */
    @NonNull
    private final View rootView;
    
    @NonNull
    public final ConstraintLayout clLoadingMore;
    
    @NonNull
    public final ProgressBar pbLoadMore;
    
    @NonNull
    public final TextView tvLoadMore;
    
    private ChorusViewLoadmoreBinding(@NonNull View rootView,
    @NonNull ConstraintLayout clLoadingMore, @NonNull ProgressBar pbLoadMore,
    @NonNull TextView tvLoadMore) {
        this.rootView = rootView;
        this.clLoadingMore = clLoadingMore;
        this.pbLoadMore = pbLoadMore;
        this.tvLoadMore = tvLoadMore;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    /**
     * Unlike the other bindings in this package there is no attach flag: the layout is always
     * added to parent.
     */
    @NonNull
    public static ChorusViewLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with a
        // NullPointerException naming it, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.chorus_view_loadmore, parent);
        // parent is bound, not a view returned by inflate, so parent becomes the root and the
        // lookups run over everything it contains.
        return bind(parent);
    }
    
    @NonNull
    public static ChorusViewLoadmoreBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.cl_loading_more;
            ConstraintLayout clLoadingMore = ViewBindings.findChildViewById(rootView, id);
            if (clLoadingMore == null) {
                break missingId;
            }
            
            id = R.id.pb_load_more;
            ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMore == null) {
                break missingId;
            }
            
            id = R.id.tv_load_more;
            TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) {
                break missingId;
            }
            
            return new ChorusViewLoadmoreBinding(rootView, clLoadingMore, pbLoadMore, tvLoadMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
