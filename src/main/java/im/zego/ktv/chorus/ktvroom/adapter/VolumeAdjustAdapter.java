/*
 * Lists volume controls, each a label and a SeekBar whose maximum and start value come from a
 * VolumeAdjustInfo. Only the end of a drag is reported: onStopTrackingTouch passes the SeekBar,
 * from which the new value can be read, and the item it belongs to, to the onSeekBarChange
 * listener.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.model.VolumeAdjustInfo;

import java.util.ArrayList;

public class VolumeAdjustAdapter extends RecyclerView.Adapter<VolumeAdjustAdapter.VolumViewHolder> {

    private ArrayList<VolumeAdjustInfo> mAdjustItems = new ArrayList<>();
    private onSeekBarChange mListener;

    /**
     * Takes the caller's list by reference rather than copying it, then redraws all rows; passing
     * null makes getItemCount throw.
     */
    public void initAdjustItems(ArrayList adjustItems){
        this.mAdjustItems = adjustItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAdjustItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VolumViewHolder holder, int position) {
        VolumeAdjustInfo volumeAdjustInfo = mAdjustItems.get(position);
        holder.itemName.setText(volumeAdjustInfo.getItemName());
        // The maximum is set before the progress because SeekBar clamps progress to its current
        // maximum; with a maximum of 200 and a progress of 150, setting the progress first against
        // the default maximum of 100 would keep only 100.
        holder.itemSeek.setMax(volumeAdjustInfo.getMaxProgress());
        holder.itemSeek.setProgress(volumeAdjustInfo.getProgress());
        // Each bind replaces the previous listener, so a recycled row reports the item it now
        // shows.
        holder.itemSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (null != mListener){
                    mListener.onSeekBarChange(seekBar,volumeAdjustInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    public void setListener(onSeekBarChange listener){
        mListener = listener;
    }
    @NonNull
    @Override
    public VolumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_volum_adjust_item, parent, false);
        return new VolumViewHolder(view);
    }

    public interface onSeekBarChange{
        void onSeekBarChange(SeekBar seekBar, VolumeAdjustInfo info);
    }

    public static class VolumViewHolder extends RecyclerView.ViewHolder{
        private TextView itemName;
        private SeekBar itemSeek;
        public VolumViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemSeek = itemView.findViewById(R.id.item_seek);
        }
    }
}
