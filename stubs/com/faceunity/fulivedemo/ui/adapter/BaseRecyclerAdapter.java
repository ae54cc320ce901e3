// Stand-in for the FaceUnity demo's list adapter (vendor SDK not on Maven Central): rows of one
// layout, one of which a tap selects; the subclass fills a row and shows its selection, and the
// listener hears of the tap.
package com.faceunity.fulivedemo.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(BaseRecyclerAdapter<T> adapter, View view, int position);
    }

    private final List<T> data;
    private final int layoutId;
    private final SparseArray<T> selectedItems = new SparseArray<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void bindViewHolder(BaseViewHolder holder, T item);

    protected void handleSelectedState(BaseViewHolder holder, T item, boolean selected) {
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public SparseArray<T> getSelectedItems() {
        return selectedItems;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = data.get(position);
        bindViewHolder(holder, item);
        handleSelectedState(holder, item, selectedItems.indexOfKey(position) >= 0);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            selectedItems.clear();
            selectedItems.put(at, data.get(at));
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, at);
            }
        });
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public View getViewById(int id) {
            return itemView.findViewById(id);
        }

        public BaseViewHolder setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
            return this;
        }

        public BaseViewHolder setImageResource(int id, int resId) {
            ((ImageView) itemView.findViewById(id)).setImageResource(resId);
            return this;
        }

        public BaseViewHolder setBackground(int id, int resId) {
            itemView.findViewById(id).setBackgroundResource(resId);
            return this;
        }
    }
}
