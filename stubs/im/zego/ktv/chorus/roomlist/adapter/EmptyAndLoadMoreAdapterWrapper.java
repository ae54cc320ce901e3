// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.roomlist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter: shows the empty view when the list is empty, and a load-more footer that
 * asks for the next page when it is shown.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EmptyAndLoadMoreAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_EMPTY = Integer.MAX_VALUE - 1;
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter inner;
    private View emptyView;
    private View loadMoreView;
    private OnLoadMoreListener onLoadMoreListener;

    public EmptyAndLoadMoreAdapterWrapper(RecyclerView.Adapter adapter) {
        this.inner = adapter;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public void setLoadMoreView(View view) {
        this.loadMoreView = view;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    private boolean isEmpty() {
        return inner.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty() && emptyView != null) return TYPE_EMPTY;
        if (position == inner.getItemCount() && loadMoreView != null) return TYPE_LOAD_MORE;
        return inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new RecyclerView.ViewHolder(detach(emptyView)) {};
        if (viewType == TYPE_LOAD_MORE) return new RecyclerView.ViewHolder(detach(loadMoreView)) {};
        return inner.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_EMPTY) return;
        if (type == TYPE_LOAD_MORE) {
            if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) return emptyView != null ? 1 : 0;
        return inner.getItemCount() + (loadMoreView != null ? 1 : 0);
    }
}
