/*
 * Shows a list of sound-effect items, each drawn as an icon and a name. The selected item gets a
 * pink bold name and a visible background. The selection flag lives in each EffectsItemInfo, and a
 * tap only reports the view and its position to the listener. The listener therefore has to update
 * the flags and refresh the adapter for the highlight to move.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.model.EffectsItemInfo;

import java.util.ArrayList;

public class EffectsAdjustAdapter extends RecyclerView.Adapter<EffectsAdjustAdapter.EffectsViewHolder> {

    private ArrayList<EffectsItemInfo> mAdjustItems = new ArrayList<>();
    private OnClickListener mListener;

    @Override
    public int getItemCount() {
        return mAdjustItems.size();
    }

    /**
     * Keeps the caller's list object rather than copying it. Its elements must be EffectsItemInfo,
     * because onBindViewHolder uses them as that type.
     */
    public void initEffectItems(ArrayList effectsItemInfos) {
        mAdjustItems = effectsItemInfos;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull EffectsViewHolder holder, int position) {
        EffectsItemInfo effectsItemInfo = mAdjustItems.get(position);

        // Both branches set the colour and the typeface because recycled holders keep the style of
        // the item bound before.
        if (effectsItemInfo.getIsSelected()) {
            holder.tvEffectName.setTextColor(Color.parseColor("#ffff3670"));
            holder.tvEffectName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvEffectName.setTextColor(Color.parseColor("#CCFFFFFF"));
            holder.tvEffectName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.ivEffects.setImageResource(effectsItemInfo.getResId());
        holder.tvEffectName.setText(effectsItemInfo.getItemName());
        if (effectsItemInfo.getIsSelected()) {
            holder.effectsBg.setVisibility(View.VISIBLE);
        } else {
            holder.effectsBg.setVisibility(View.GONE);
        }
        holder.ivEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mListener != null) {
                    // Reads the position at click time rather than at bind time, so it stays right
                    // after items move. While an update is waiting for layout it can be
                    // RecyclerView.NO_POSITION.
                    mListener.onClick(v , holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @NonNull
    @Override
    public EffectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_effects_item,
                parent, false);
        return new EffectsAdjustAdapter.EffectsViewHolder(inflate);
    }

    public static class EffectsViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivEffects;
        private ImageView effectsBg;
        private TextView tvEffectName;

        public EffectsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivEffects = itemView.findViewById(R.id.iv_effects);
            effectsBg = itemView.findViewById(R.id.effects_bg);
            tvEffectName = itemView.findViewById(R.id.tv_effect_name);
        }
    }

    public interface OnClickListener {
        void onClick(View view , int position);
    }
}
