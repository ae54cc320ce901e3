/*
 * Renders song categories as labels and draws the one at selectItem in a selected style and all
 * others in an unselected style. A tap only reports its position and category to OnItemListener.
 * The highlight moves when the caller calls setSelectItem, which rebinds every row.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.model.SongCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class SongTypeAdapter extends RecyclerView.Adapter<SongTypeAdapter.SongTypeViewHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so the caller's later changes show only after a notify
     * call; a null list shows no rows.
     */
    private List<SongCategoryBean> mData;

    private List<View> listViews = new ArrayList<>();
    /**
     * Starts on the first category; a value outside the list's range highlights nothing.
     */
    private int selectItem = 0;

    public SongTypeAdapter(Context context, List<SongCategoryBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SongTypeViewHolder holder, int position) {
        SongCategoryBean bean = mData.get(position);
        holder.tvSongType.setText(bean.getCategoryName());
        // Both branches set the background and the text colour, so a recycled label never keeps
        // the selected look.
        if (selectItem == position){
            holder.tvSongType.setBackgroundResource(R.drawable.chorus_shape_ffffffff_14);
            holder.tvSongType.setTextColor(context.getResources().getColor(R.color.chorus_color_ffff3571));
        }else {
            holder.tvSongType.setBackgroundResource(R.drawable.chorus_shape_ff3e1b71_14);
            holder.tvSongType.setTextColor(context.getResources().getColor(R.color.chorus_color_ffdac1ff));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The position is the one captured at bind time; the adapter does not change
                // selectItem itself.
                if (null != onItemListener) {
                    onItemListener.onClick(position, bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public SongTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_item_song_type, parent, false);
        return new SongTypeViewHolder(view);
    }

    public class SongTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSongType;

        private SongTypeViewHolder(View itemView) {
            super(itemView);
            tvSongType = itemView.findViewById(R.id.tv_song_type);
        }
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(int position, SongCategoryBean bean);
    }

    /**
     * Calls notifyDataSetChanged because both the old and the new selected rows need a rebind.
     */
    public void setSelectItem(int selectedItem){
        selectItem = selectedItem;
        notifyDataSetChanged();
    }
}
