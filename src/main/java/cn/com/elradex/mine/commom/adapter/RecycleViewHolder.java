package cn.com.elradex.mine.commom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewHolder extends RecyclerView.ViewHolder {
  /**
   * Only subclasses can call this constructor, and they supply the item view.
   */
  protected RecycleViewHolder(View itemView) {
    super(itemView);
  }
}
