/*
 * Shows the queue of ordered songs as RecyclerView rows, each with a name, a singer label, a cover
 * and per-row controls. A caller supplies the list through setData. For each row, onBindViewHolder
 * reads the current song from KtvOrderManager and the TokenState flag to choose between a playing
 * marker, the cancel and pin buttons, or no controls. Button taps pass the row's song ID and
 * unique ID straight to KtvOrderManager.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.enjoycommon.log.ZegoAppLog;
import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.model.OrderedSongInfo;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.device.state.TokenState;

import ktv.order.KtvOrderManager;

public class WaitListAdapter  extends RecyclerView.Adapter<WaitListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount is zero before setData; afterwards it is the caller's own list
     * object, not a copy.
     */
    private List<OrderedSongInfo.OrderedSongItemInfo> data = new ArrayList<>();

    public WaitListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list but does not notify the adapter, so rows change only after the caller
     * triggers a notify. Each item's song ID and order are logged at error level under the
     * "APIBase" tag.
     */
    public void setData(List<OrderedSongInfo.OrderedSongItemInfo> mData) {
        this.data = mData;
        for (OrderedSongInfo.OrderedSongItemInfo info:data){
            ZegoAppLog.e("APIBase", "info:getSongId:"+info.getSongId()+
            ":order:"+ info.getOrder());

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myHolder, int position) {
        // A position past the end of the list leaves the holder showing whatever it was last bound
        // to.
        if (data.size() <= position) {
            return;
        }
        OrderedSongInfo.OrderedSongItemInfo info = data.get(position);
        // 歌曲名
        myHolder.mSongName.setText(info.getSongName());
        // 创建人name
        String vocalist = myHolder.mCreateName.getResources().getString(R.string.chorus_vocalist);
        myHolder.mCreateName.setText(vocalist + " " + info.getCreatorNickName());
        // 封面
        Glide.with(context)
                .load(info.getAlbumImageUri())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(myHolder.mSongCover);
        // 取消点歌
        OrderedSongInfo.OrderedSongItemInfo playingSong = KtvOrderManager.getCurrentSong();
        // Stays null when nothing is playing; equals(null) is then false, so row 0 falls through
        // to the other branches.
        String playingSongId = null;
        if(playingSong!=null){
            playingSongId = playingSong.getSongId();
        }

        // Only the first row can carry the playing marker, and only when its song ID matches the
        // current song. Example with the token enabled and queue [A playing, B, C]: row 0 shows
        // the marker only, row 1 shows cancel without pin, and row 2 shows cancel and pin.
        if(position==0 && info.getSongId().equals(playingSongId)){
            myHolder.mCancelSong.setVisibility(View.GONE);
            myHolder.mTopSong.setVisibility(View.GONE);
            myHolder.mPlayingSong.setVisibility(View.VISIBLE);
        }else if(TokenState.INSTANCE.getEnabled()){
            myHolder.mCancelSong.setVisibility(View.VISIBLE);
            // Row 1 never gets the pin button; every other non-playing row does, including row 0
            // when it is not the current song.
            if(position==1){
                myHolder.mTopSong.setVisibility(View.GONE);
            }else {
                myHolder.mTopSong.setVisibility(View.VISIBLE);
            }
            myHolder.mPlayingSong.setVisibility(View.GONE);
        }else{
            myHolder.mCancelSong.setVisibility(View.GONE);
            myHolder.mTopSong.setVisibility(View.GONE);
            myHolder.mPlayingSong.setVisibility(View.GONE);
        }
        // 从点歌列表中移除
        myHolder.mCancelSong.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                KtvOrderManager.INSTANCE.deleteSong(info.getSongId(), info.getUniqueId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // 置顶
        myHolder.mTopSong.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                KtvOrderManager.INSTANCE.topSong(info.getSongId(), info.getUniqueId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chorus_item_choose_song, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the row's views once from the chorus_item_choose_song layout, so binding does no
     * repeated findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mSongName;
        private TextView mCreateName;
        private ImageView mSongCover;
        private ImageView mTopSong;
        private ImageView mCancelSong;
        private View mPlayingSong;
        private View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mSongName = itemView.findViewById(R.id.song_name);
            mCreateName = itemView.findViewById(R.id.create_name);
            mSongCover = itemView.findViewById(R.id.song_cover);
            mTopSong = itemView.findViewById(R.id.top_song);
            mCancelSong = itemView.findViewById(R.id.cancel_song);
            mPlayingSong = itemView.findViewById(R.id.playing_song);
        }
    }
}
