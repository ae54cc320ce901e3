/*
 * Shows search suggestion strings; tapping one passes its text to OnTipsItemClickListener and
 * records the click with the analytics helper. The whole list is replaced through initTipsList or
 * emptied through clearData, and both redraw the whole RecyclerView.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import im.zego.ktv.chorus.R;

import java.util.ArrayList;
import java.util.List;

public class SongListTipsAdapter extends RecyclerView.Adapter<SongListTipsAdapter.SearchTipsHolder> {
    /**
     * Never reassigned, so it is never null and getItemCount's null branch does not run.
     */
    private List<String> mSearchTips = new ArrayList<>();

    private OnTipsItemClickListener onTipsItemClickListener;

    @Override
    public int getItemCount() {
        return null != mSearchTips ? mSearchTips.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTipsHolder holder, int position) {
        String tipsContent = mSearchTips.get(position);
        holder.mTvSearchName.setText(tipsContent);
        // The lambda captures this row's text, so a tap reports the text bound to the row when it
        // was last bound, and the listener is looked up at tap time rather than at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (null != onTipsItemClickListener) {
                onTipsItemClickListener.onClick(tipsContent);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public SearchTipsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_search_song_item, parent, false);
        return new SearchTipsHolder(inflate);
    }

    public interface OnTipsItemClickListener {
        void onClick(String keywords);
    }

    public void setOnTipsItemClickListener(OnTipsItemClickListener onTipsItemClickListener) {
        this.onTipsItemClickListener = onTipsItemClickListener;
    }

    /**
     * Copies the given strings into the adapter's own list, so later changes to the caller's list
     * are not shown.
     */
    public void initTipsList(List<String> songName) {
        this.mSearchTips.clear();
        // A null argument leaves the list empty instead of throwing.
        if (songName != null) {
            this.mSearchTips.addAll(songName);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mSearchTips.clear();
        notifyDataSetChanged();
    }

    public static class SearchTipsHolder extends RecyclerView.ViewHolder {

        private TextView mTvSearchName;

        public SearchTipsHolder(@NonNull View itemView) {
            super(itemView);
            mTvSearchName = itemView.findViewById(R.id.tv_search_name);
        }
    }
}
