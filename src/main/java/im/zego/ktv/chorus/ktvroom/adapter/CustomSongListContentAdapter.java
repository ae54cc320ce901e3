/*
 * Feeds a RecyclerView with song rows held in an in-memory list, where each row shows a cover, the
 * name, the singer, an optional best-score line, either a select button or download progress, and
 * an optional collect heart. Each row's button area is chosen at bind time from the song's load
 * state and from whether FileDownloadManager reports the song as downloading. Later progress and
 * state changes are pushed straight to the row on screen: the song's index is looked up in the
 * list, and the RecyclerView is asked for the holder at that layout position. None of the methods
 * that change the list call notify, so the caller has to notify the adapter before the rows
 * redraw.
 */
package im.zego.ktv.chorus.ktvroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import im.zego.enjoycommon.util.CheckDoubleClick;
import im.zego.enjoycommon.util.KtvCommonClickUtil;
import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.model.ktv.NewSongListInfo;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.KtvCollectRecordUtil;
import im.zego.ktv.chorus.view.SongCoverImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
/**
 * 歌曲列表 Adapter
 */
public class CustomSongListContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SongListContentAdapter";

    private Context context;
    /**
     * Created once and never reassigned, so the list object stays the same for the adapter's whole
     * life even when cleared or refilled.
     */
    private List<NewSongListInfo.NewSongInfo> mData = new ArrayList<>();
    private OnSongItemClickListener onSongItemClickListener;
    /**
     * Both flags are read only in onBind, so a change reaches only rows bound after it is set.
     */
    private boolean mShowCollect;
    private boolean isSingedList;

    public CustomSongListContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * 添加数据
     *
     */
    public void addData(List<NewSongListInfo.NewSongInfo> datas) {
        // Appends after the current rows; nothing is redrawn until the caller notifies the
        // adapter.
        mData.addAll(datas);
    }

    /**
     * 清除旧数据，添加新数据
     *
     * @param datas
     */
    public void clearAndAddData(List<NewSongListInfo.NewSongInfo> datas) {
        // Clears and refills the same list object, so a reference taken earlier from getmData
        // still points at the current rows.
        mData.clear();
        mData.addAll(datas);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mData.clear();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it alter the
     * adapter's rows directly.
     */
    public List<NewSongListInfo.NewSongInfo> getmData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SongListViewHolder; there is
        // a single view type.
        NewSongListInfo.NewSongInfo bean = mData.get(position);
        ((SongListViewHolder) holder).onBind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_item_song_custom_list,
                parent, false);
        SongListViewHolder songListViewHolder = new SongListViewHolder(inflate);
        return songListViewHolder;
    }

    /**
     * 根据ID移除歌曲
     *
     * @param songId 要移除歌曲的ID
     */
    public void removeSongById(String songId) {
        // A null or empty id returns at once without searching.
        if (songId == null || songId.isEmpty() || mData == null) {
            return;
        }

        // 查找具有指定ID的歌曲索引
        int indexToRemove = -1;
        // Only the first matching song is removed: if a list holds the id twice at indexes 2 and
        // 5, only index 2 goes and the entry at 5 stays.
        for (int i = 0; i < mData.size(); i++) {
            if (songId.equals(mData.get(i).getSongId())) {
                indexToRemove = i;
                break;
            }
        }

        // 如果找到了匹配的歌曲，则移除它
        if (indexToRemove != -1) {
            mData.remove(indexToRemove);
        }
    }

    public class SongListViewHolder extends RecyclerView.ViewHolder {
        private SongCoverImageView mIvSongImg;
        private TextView mTvSongName;
        private TextView mTvSinger;
        private TextView mSelectSong;
        private ImageView mIvCollect;
        private ProgressBar mPbSongDown;
        private TextView mTvProgressTip;
        private ImageView mIvYsdIcon;
        private TextView mTvMaxScore;

        private SongListViewHolder(View itemView) {
            super(itemView);
            mIvSongImg = itemView.findViewById(R.id.iv_song_img);
            mTvSongName = itemView.findViewById(R.id.tv_song_name);
            mTvSinger = itemView.findViewById(R.id.tv_singer);
            mSelectSong = itemView.findViewById(R.id.select_song);
            mIvCollect = itemView.findViewById(R.id.iv_collect_song);
            mPbSongDown = itemView.findViewById(R.id.pb_song_down);
            mTvProgressTip = itemView.findViewById(R.id.tv_progress_tip);
            mIvYsdIcon = itemView.findViewById(R.id.iv_ysd_icon);
            mTvMaxScore = itemView.findViewById(R.id.tv_max_score);
        }

        /**
         * Every branch below sets visibility for both of its states, because holders are recycled
         * and would otherwise keep views from the song bound before. The click listeners are
         * replaced on each bind, so they capture the current bean.
         */
        public void onBind(NewSongListInfo.NewSongInfo bean, int position) {
            if (bean == null) {
                return;
            }
            //  设置歌曲图片
            Glide.with(context)
                    .load(bean.getUrl())
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvSongImg);

            //  设置歌曲名字
            mTvSongName.setText(bean.getSongName());

            //  设置歌手
            mTvSinger.setText(mTvSinger.getResources().getString(R.string.chorus_singer) + " " + bean.getSingerName());

            //是否展示最高分
            if (isSingedList && bean.getMaxScore() > 0) {
                // Shown only for the sung list with a positive score; otherwise hidden so a
                // recycled row drops a previous score.
                mTvMaxScore.setVisibility(View.VISIBLE);
                String maxScoreStr = "最高分记录：" + bean.getMaxScore();
                SpannableString styledMaxScore = new SpannableString(maxScoreStr);
                // Index 6 is the length of the six-character prefix, so only the score is
                // coloured: for a score of 95 the string has 8 characters and the span covers
                // indexes 6 to 8.
                styledMaxScore.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0088")), 6, maxScoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvMaxScore.setText(styledMaxScore);
            } else {
                mTvMaxScore.setVisibility(View.GONE);
            }

            //  根据下载状态显示按钮
            if (bean.getLoadState() == ZGKTVSongLoadState.LOAD_COMPLETE.value()) {// 已下载过资源
                mSelectSong.setVisibility(View.VISIBLE);
                mPbSongDown.setVisibility(View.GONE);
                mTvProgressTip.setVisibility(View.GONE);
                mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
            } else {
                if (FileDownloadManager.getInstance().isDownloading(bean.getSongId())) {// 下载中
                    mSelectSong.setVisibility(View.GONE);
                    mPbSongDown.setVisibility(View.VISIBLE);
                    mTvProgressTip.setVisibility(View.VISIBLE);
                    mTvProgressTip.setText(mTvProgressTip.getContext().getString(R.string.chorus_installing));
                } else {// 未下载，需要下载
                    mSelectSong.setVisibility(View.VISIBLE);
                    mPbSongDown.setVisibility(View.GONE);
                    mTvProgressTip.setVisibility(View.GONE);

                    mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                }
            }
            //  选择按钮点击事件
            mSelectSong.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A fast second tap is still reported to tracking but does nothing else.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    KtvCommonClickUtil.INSTANCE.startClickAnimation(v);
                    // A song that has not loaded yet resets the row to its select-button form
                    // before the listener is called, and the listener receives the bean whatever
                    // its state.
                    if (bean.getLoadState() == ZGKTVSongLoadState.NO_LOAD.value()) {
                        mSelectSong.setVisibility(View.VISIBLE);
                        mPbSongDown.setVisibility(View.GONE);
                        mTvProgressTip.setVisibility(View.GONE);

                        mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                    }
                    if (onSongItemClickListener != null) {
                        onSongItemClickListener.onClick(bean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The heart is red only when the collect map holds TRUE for this id; a missing entry
            // or FALSE both give the white heart.
            if (mShowCollect) {
                mIvCollect.setVisibility(View.VISIBLE);
                if (Boolean.TRUE.equals(KtvCollectRecordUtil.INSTANCE.getMSongCollectStateMap().get(bean.getSongId()))) {
                    mIvCollect.setImageResource(R.drawable.ktv_ic_collect_heart_red);
                } else {
                    mIvCollect.setImageResource(R.drawable.ktv_ic_collect_heart_white);
                }
            } else {
                mIvCollect.setVisibility(View.GONE);
            }
            // Set even when the heart is hidden; the listener only runs if the view is shown.
            mIvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    KtvCommonClickUtil.INSTANCE.startClickAnimation(v);
                    // The callback ignores its selected argument and re-reads the collect map, so
                    // the icon follows the stored state after collectSong finishes.
                    KtvCollectRecordUtil.INSTANCE.collectSong(bean.getSongId(), ((songId, selected) -> {
                        mIvCollect.setImageResource(Boolean.TRUE.equals(KtvCollectRecordUtil.INSTANCE.getMSongCollectStateMap().get(bean.getSongId())) ? R.drawable.ktv_ic_collect_heart_red : R.drawable.ktv_ic_collect_heart_white);
                        return null;
                    }));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void updateProgress(float progress) {
            // Scales the fraction by 100 and truncates, so 0.375 becomes 37.
            mPbSongDown.setProgress((int) (progress * 100));
        }


        public void updateDownloadState(ZGKTVSongLoadState loadState) {
            // NO_LOAD and unknown states leave the row untouched. LOADING switches the views only
            // when the bar is not already shown, so repeated LOADING calls during a download skip
            // the switch. LOAD_COMPLETE and LOAD_ERROR both bring back the select button.
            switch (loadState) {
                case NO_LOAD:
                    break;
                case LOADING:
                    if (mPbSongDown.getVisibility() != View.VISIBLE) {
                        mSelectSong.setVisibility(View.GONE);
                        mPbSongDown.setVisibility(View.VISIBLE);
                        mTvProgressTip.setVisibility(View.VISIBLE);
                        mTvProgressTip.setText(mTvProgressTip.getResources().getString(R.string.chorus_installing));
                    }
                    break;
                case LOAD_COMPLETE:
                    mSelectSong.setVisibility(View.VISIBLE);
                    mPbSongDown.setVisibility(View.GONE);
                    mTvProgressTip.setVisibility(View.GONE);
                    mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                    break;
                case LOAD_ERROR:
                    mSelectSong.setVisibility(View.VISIBLE);
                    mPbSongDown.setVisibility(View.GONE);
                    mTvProgressTip.setVisibility(View.GONE);
                    mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnSongItemClickListener(OnSongItemClickListener onSongItemClickListener) {
        this.onSongItemClickListener = onSongItemClickListener;
    }

    public void setShowCollect(boolean showCollect) {
        mShowCollect = showCollect;
    }

    public void setSingedList(boolean singedList) {
        isSingedList = singedList;
    }

    public interface OnSongItemClickListener {
        void onClick(NewSongListInfo.NewSongInfo songInfo);
    }

    /**
     * Returns null when the id is not in the list or when no holder sits at that position, for
     * example when the row is off screen. The list index is used as the layout position, which
     * matches only while no list change is waiting for layout.
     */
    private SongListViewHolder queryViewHolder(String songId, RecyclerView recyclerView) {
        int index = queryViewIndexByTag(songId);
        SongListViewHolder songListViewHolder = null;
        if (index >= 0) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
            if (viewHolder instanceof SongListViewHolder) {
                songListViewHolder = (SongListViewHolder) viewHolder;
            }
        }
        return songListViewHolder;
    }

    /**
     * Linear search that returns the first match, or -1 when the id is absent.
     */
    private int queryViewIndexByTag(String songId) {
        List<NewSongListInfo.NewSongInfo> mList = getmData();
        for (int i = 0; i < mList.size(); i++) {
            if (songId.equals(mList.get(i).getSongId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When the row is not on screen nothing happens. The row shows the bar again when it is next
     * bound, if the download manager still reports the song as downloading.
     */
    public void updateDownloadProgress(String songId, float progress, RecyclerView recyclerView) {
        SongListViewHolder songListViewHolder = queryViewHolder(songId, recyclerView);
        if (songListViewHolder != null) {
            songListViewHolder.updateProgress(progress);
        }
    }

    /**
     * Same lookup as for progress, so state changes for rows that are off screen are dropped here
     * and are worked out again at the next bind.
     */
    public void updateDownloadState(String songId, ZGKTVSongLoadState loadState, RecyclerView recyclerView) {
        SongListViewHolder songListViewHolder = queryViewHolder(songId, recyclerView);
        if (songListViewHolder != null) {
            songListViewHolder.updateDownloadState(loadState);
        }
    }
}
