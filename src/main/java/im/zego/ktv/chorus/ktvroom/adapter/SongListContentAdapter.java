package im.zego.ktv.chorus.ktvroom.adapter;

import android.content.Context;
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
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.KtvCollectRecordUtil;
import im.zego.ktv.chorus.view.SongCoverImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public class SongListContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SongListContentAdapter";
    /**
     * Used only as the Glide request context for cover images.
     */
    private Context context;
    /**
     * The field is private and never reassigned, only cleared or appended to, so the null check in
     * getItemCount is never taken.
     */
    private List<TopSongInfo.SongsDTO> mData = new ArrayList<>();

    private OnSongItemClickListener onSongItemClickListener;

    public SongListContentAdapter(Context context) {
        this.context = context;
    }

    public void setOnSongItemClickListener(OnSongItemClickListener onSongItemClickListener) {
        this.onSongItemClickListener = onSongItemClickListener;
    }

    /**
     * Appends without calling any notify method, so the caller must refresh the RecyclerView
     * afterwards; a null list throws from addAll.
     */
    public void addData(List<TopSongInfo.SongsDTO> dList) {
        this.mData.addAll(dList);
    }

    /**
     * Replaces all rows in place; as with addData, the caller must issue the notify call.
     */
    public void clearAndAddData(List<TopSongInfo.SongsDTO> dList) {
        this.mData.clear();
        this.mData.addAll(dList);
    }

    public void clearData() {
        this.mData.clear();
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter both what is shown and
     * what queryViewIndexByTag searches.
     */
    public List<TopSongInfo.SongsDTO> getmData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds SongListViewHolder.
        TopSongInfo.SongsDTO bean = mData.get(position);
        ((SongListViewHolder) holder).onBind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.chorus_item_song_list, parent, false);
        return new SongListViewHolder(inflate);
    }

    /**
     * Non-static so that onBind can reach the adapter's context and click listener.
     */
    public class SongListViewHolder extends RecyclerView.ViewHolder {
        private SongCoverImageView mIvSongImg;
        private ImageView mIvYsdIcon;
        private TextView mTvSongName;
        private TextView mTvSinger;
        private TextView mSelectSong;
        private ImageView mIvCollect;
        private ProgressBar mPbSongDown;
        private TextView mTvProgressTip;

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
        }

        /**
         * Every view state is set on each bind, because a recycled holder keeps the visibility and
         * text left by its previous row.
         */
        public void onBind(final TopSongInfo.SongsDTO bean, int position) {
            if (null == bean) {
                return;
            }
            // Glide caches both the original and the transformed image on disk
            // (DiskCacheStrategy.ALL) and skips the fade-in.
            Glide.with(context).load(bean.getAlbumImgSmall())
                    .centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvSongImg);

            mTvSongName.setText(bean.getSongName());
            mTvSinger.setText(mTvSinger.getResources().getString(R.string.chorus_singer) + " " + bean.getSingerName());

            if (bean.getCopyright() != null) {
                mIvYsdIcon.setVisibility(bean.getCopyright().getChannel() == 0 ? View.VISIBLE : View.GONE);
            } else {
                mIvYsdIcon.setVisibility(View.GONE);
            }

            // Priority order: a song that is already loaded shows the select button even if a
            // download is still registered; otherwise an active download in FileDownloadManager
            // shows the progress bar and tip; anything else falls back to the select button.
            if (bean.getLoadState() == ZGKTVSongLoadState.LOAD_COMPLETE.value()) {
                mSelectSong.setVisibility(View.VISIBLE);
                mPbSongDown.setVisibility(View.GONE);
                mTvProgressTip.setVisibility(View.GONE);
                mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
            } else if (FileDownloadManager.getInstance().isDownloading(bean.getSongId())) {
                mSelectSong.setVisibility(View.GONE);
                mPbSongDown.setVisibility(View.VISIBLE);
                mTvProgressTip.setVisibility(View.VISIBLE);
                mTvProgressTip.setText(mTvProgressTip.getContext().getString(R.string.chorus_installing));
            } else {
                mSelectSong.setVisibility(View.VISIBLE);
                mPbSongDown.setVisibility(View.GONE);
                mTvProgressTip.setVisibility(View.GONE);
                mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
            }

            mSelectSong.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // A fast repeat click is still reported to the analytics helper but does
                    // nothing else.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    KtvCommonClickUtil.INSTANCE.startClickAnimation(view);
                    // A song that is not yet loaded is reset to the select-button state before the
                    // listener runs, so the row shows no leftover progress views.
                    if (bean.getLoadState() == ZGKTVSongLoadState.NO_LOAD.value()) {
                        mSelectSong.setVisibility(View.VISIBLE);
                        mPbSongDown.setVisibility(View.GONE);
                        mTvProgressTip.setVisibility(View.GONE);
                        mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                    }
                    if (onSongItemClickListener != null) {
                        onSongItemClickListener.onClick(bean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The heart is red only when the shared map holds TRUE for this song id; a missing
            // entry or a null value counts as not collected.
            mIvCollect.setImageResource(Boolean.TRUE.equals(KtvCollectRecordUtil.INSTANCE.getMSongCollectStateMap().get(bean.getSongId())) ?
                    R.drawable.ktv_ic_collect_heart_red : R.drawable.ktv_ic_collect_heart_white);
            mIvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    KtvCommonClickUtil.INSTANCE.startClickAnimation(view);
                    // The callback ignores its songId and isCollect arguments and rereads the
                    // shared map for this bean, so the icon follows the map rather than the
                    // arguments.
                    KtvCollectRecordUtil.INSTANCE.collectSong(bean.getSongId(), new Function2<String, Boolean, Unit>() {
                        @Override
                        public Unit invoke(String songId, Boolean isCollect) {
                            mIvCollect.setImageResource(Boolean.TRUE.equals(KtvCollectRecordUtil.INSTANCE.getMSongCollectStateMap().get(bean.getSongId())) ?
                                    R.drawable.ktv_ic_collect_heart_red : R.drawable.ktv_ic_collect_heart_white);
                            // Function2 must return Unit; from Java, returning null is accepted.
                            return null;
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        /**
         * Scales a fraction to a whole percent and truncates it, so 0.427 becomes 42 and 0.999
         * becomes 99; the bar's maximum comes from the layout.
         */
        public void updateProgress(float progress) {
            mPbSongDown.setProgress((int) (progress * 100));
        }

        public void updateDownloadState(ZGKTVSongLoadState state) {
            switch (state) {
                case LOADING:
                    // Only the first LOADING event switches the row to the progress view; later
                    // events see the bar already visible and leave the row as it is.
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
                // An error restores the same select-button state as completion, so a failed row
                // looks like a ready one.
                case LOAD_ERROR:
                    mSelectSong.setVisibility(View.VISIBLE);
                    mPbSongDown.setVisibility(View.GONE);
                    mTvProgressTip.setVisibility(View.GONE);
                    mSelectSong.setText(mSelectSong.getResources().getText(R.string.chorus_select_song));
                    break;
            }
        }
    }

    public interface OnSongItemClickListener {
        void onClick(TopSongInfo.SongsDTO bean);
    }

    /**
     * Returns null when the song is not in the list or its row is not laid out, so updates for
     * off-screen rows are dropped; those rows get their state at the next bind from getLoadState
     * and FileDownloadManager.
     */
    private SongListViewHolder queryViewHolder(String songId, RecyclerView recyclerView) {
        int postion = queryViewIndexByTag(songId);
        if (postion < 0) {
            return null;
        }

        // The data index serves directly as the layout position, which holds because this adapter
        // adds no header or extra view types.
        RecyclerView.ViewHolder mViewHolder = recyclerView.findViewHolderForLayoutPosition(postion);
        SongListViewHolder viewHolder;

        if (mViewHolder instanceof SongListViewHolder) {
            viewHolder = (SongListViewHolder) mViewHolder;
            return viewHolder;
        } else {
            return null;
        }
    }

    /**
     * Linear search over the live list; if an id appears twice the first match wins, and a null
     * songId throws.
     */
    private int queryViewIndexByTag(String songId) {
        List<TopSongInfo.SongsDTO> dataList = getmData();

        for (int index = 0; index < dataList.size(); index++) {
            TopSongInfo.SongsDTO song = dataList.get(index);
            if (songId.equals(song.getSongId())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Progress is a fraction that updateProgress turns into a percent; for example, 0.5 sets the
     * bar to 50.
     */
    public void updateDownloadProgress(String songId, float progress, RecyclerView searchListRv) {
        SongListViewHolder viewHolder = queryViewHolder(songId, searchListRv);
        if (viewHolder != null) {
            viewHolder.updateProgress(progress);
        }
    }

    /**
     * Changes the visible row only; the bean's own load state is left as it is.
     */
    public void updateDownloadState(String songId, ZGKTVSongLoadState state, RecyclerView searchListRv) {
        SongListViewHolder viewHolder = queryViewHolder(songId, searchListRv);
        if (viewHolder != null) {
            viewHolder.updateDownloadState(state);
        }
    }
}
