/*
 * A bottom-sheet dialog fragment that hosts the song picker. It has three top tabs, and the
 * song-list tab has three sub-tabs that switch among the collected, recommended and sung list
 * views. initView finds the views and routes every tab to onClick. It then simulates clicks to
 * start on the song-list tab with the recommended sub-tab. initData shows the ordered-queue count
 * and subscribes to KtvOrderManager. EventBus is registered from onCreate to onDestroy, and its
 * events refresh the collected and sung lists or switch the top tab. The queue listener is removed
 * in onDestroyView.
 */
package im.zego.ktv.chorus.custom;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import im.zego.enjoycommon.log.ZegoAppLog;
import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.model.OrderedSongInfo;
import im.zego.ktv.chorus.view.BaseKtvBottomDialogFragment;

import java.util.ArrayList;
import java.util.List;

import ktv.order.KtvOrderManager;

import app.event.bus.EventBusProxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName SongListDialog
 */
public class SongListDialog extends BaseKtvBottomDialogFragment implements View.OnClickListener {

    private SongListView mSongListView;
    private WaitListView mWaitListView;
    private TextView     mTvSongList;
    private TextView     mWaitList;
    private TextView     mOrderedList;
    private View         mVSongList;
    private View         mVWaitList;
    private View         mVOrderedList;
    private LinearLayout mLlSubTab;
    private TextView     mTvSearch;
    private ConstraintLayout mKtvOrderContainer;
    private TextView         mTvCollect;
    private TextView         mTvRecom;
    private TextView         mTvSinged;
    private CollectListView  mCollectListView;
    private SingedListView   mSingedListView;

    private ConstraintLayout.LayoutParams songListParams;
    private ConstraintLayout.LayoutParams waitListParams;

    @SuppressLint("SetTextI18n")
    private void initData() {
        List<OrderedSongInfo.OrderedSongItemInfo> orderedSongList = KtvOrderManager.instance.getOrderedSongQueue();
        // Counts above 99 are capped. A queue of 120 shows "已点歌曲(99+)", and a queue of 5 shows
        // "已点歌曲(5)".
        String size = orderedSongList.size() > 99 ? "99+" : String.valueOf(orderedSongList.size());
        mWaitList.setText("已点歌曲" + "(" + size + ")");
        // Registered after the initial text is set, and removed in onDestroyView because the
        // listener writes to views.
        KtvOrderManager.instance.addListener(songListChangeListener);
    }

    /**
     * Called by KtvOrderManager with the new queue. It applies the same 99+ cap as initData and
     * treats a null list as 0. It also tells mWaitListView to reload, so the tab label and the
     * list stay in step.
     */
    Function1<ArrayList<OrderedSongInfo.OrderedSongItemInfo>, Unit> songListChangeListener = new Function1<ArrayList<OrderedSongInfo.OrderedSongItemInfo>, Unit>() {
        @Override
        public Unit invoke(ArrayList<OrderedSongInfo.OrderedSongItemInfo> itemInfos) {
            String size = "0";
            if (itemInfos != null) {
                size = itemInfos.size() > 99 ? "99+" : String.valueOf(itemInfos.size());
            }
            mWaitList.setText("已点歌曲" + "(" + size + ")");
            mWaitListView.notifyData();
            return null;
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.chorus_dialog_song;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSongListView = rootView.findViewById(R.id.song_list_view);
        mWaitListView = rootView.findViewById(R.id.wait_list_view);
        mTvSongList = rootView.findViewById(R.id.tv_song_list);
        mWaitList = rootView.findViewById(R.id.wait_list);
        mOrderedList = rootView.findViewById(R.id.ordered_list);
        mVSongList = rootView.findViewById(R.id.v_song_list);
        mVWaitList = rootView.findViewById(R.id.v_wait_list);
        mVOrderedList = rootView.findViewById(R.id.v_ordered_list);
        mLlSubTab = rootView.findViewById(R.id.ll_sub_tab);
        mTvSearch = rootView.findViewById(R.id.tv_search);
        mKtvOrderContainer = rootView.findViewById(R.id.cl_ktv_order);
        mTvCollect = rootView.findViewById(R.id.tv_collect);
        mTvRecom = rootView.findViewById(R.id.tv_recom);
        mTvSinged = rootView.findViewById(R.id.tv_singed);
        mCollectListView = rootView.findViewById(R.id.collect_list_view);
        mSingedListView = rootView.findViewById(R.id.singed_list_view);
        songListParams = (ConstraintLayout.LayoutParams) mSongListView.getLayoutParams();
        waitListParams = (ConstraintLayout.LayoutParams) mWaitListView.getLayoutParams();

        mTvSearch.setOnClickListener(this);
        mTvSongList.setOnClickListener(this);
        mWaitList.setOnClickListener(this);
        mOrderedList.setOnClickListener(this);
        mTvCollect.setOnClickListener(this);
        mTvRecom.setOnClickListener(this);
        mTvSinged.setOnClickListener(this);
        // performClick runs onClick synchronously, which sets the initial tab state. It must
        // follow the findViewById calls and the listener wiring above, or the clicks would do
        // nothing.
        mTvSongList.performClick();
        mTvRecom.performClick();
        // Gives the recommended-song view a reference to this fragment.
        mSongListView.setContext(this);
        // Runs last because it writes to mWaitList, which is looked up above.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Each top-tab branch recolours all three tab labels and shows one underline indicator.
        // Only the song-list tab shows the sub-tab row, the search button and the order container.
        // The wait-list tab is the only one that shows mWaitListView.
        int id = v.getId();
        if (id == R.id.tv_song_list) {
            selectView(mTvSongList);
            unSelectView(mWaitList);
            unSelectView(mOrderedList);
            mLlSubTab.setVisibility(View.VISIBLE);
            mTvSearch.setVisibility(View.VISIBLE);
            mKtvOrderContainer.setVisibility(View.VISIBLE);
            mVSongList.setVisibility(View.VISIBLE);
            mWaitListView.setVisibility(View.GONE);
            mVWaitList.setVisibility(View.GONE);
            mVOrderedList.setVisibility(View.GONE);
        } else if (id == R.id.wait_list) {
            selectView(mWaitList);
            unSelectView(mOrderedList);
            unSelectView(mTvSongList);
            mLlSubTab.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            mKtvOrderContainer.setVisibility(View.GONE);
            mWaitListView.setVisibility(View.VISIBLE);
            mVSongList.setVisibility(View.GONE);
            mVWaitList.setVisibility(View.VISIBLE);
            mVOrderedList.setVisibility(View.GONE);
        } else if (id == R.id.ordered_list) {
            selectView(mOrderedList);
            unSelectView(mWaitList);
            unSelectView(mTvSongList);
            mLlSubTab.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            mKtvOrderContainer.setVisibility(View.GONE);
            mWaitListView.setVisibility(View.GONE);
            mVSongList.setVisibility(View.GONE);
            mVWaitList.setVisibility(View.GONE);
            mVOrderedList.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_collect) {
            // Each sub-tab branch highlights one label and shows one of the three list views,
            // hiding the other two.
            selectSubTab(mTvCollect);
            unSelectSubTab(mTvRecom);
            unSelectSubTab(mTvSinged);
            mCollectListView.setVisibility(View.VISIBLE);
            mSongListView.setVisibility(View.GONE);
            mSingedListView.setVisibility(View.GONE);
        } else if (id == R.id.tv_recom) {
            selectSubTab(mTvRecom);
            unSelectSubTab(mTvSinged);
            unSelectSubTab(mTvCollect);
            mCollectListView.setVisibility(View.GONE);
            mSongListView.setVisibility(View.VISIBLE);
            mSingedListView.setVisibility(View.GONE);
        } else if (id == R.id.tv_singed) {
            selectSubTab(mTvSinged);
            unSelectSubTab(mTvRecom);
            unSelectSubTab(mTvCollect);
            mCollectListView.setVisibility(View.GONE);
            mSongListView.setVisibility(View.GONE);
            mSingedListView.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_search) {
            // A new search dialog is created on every click and is given this fragment and the
            // bottom-sheet style.
            SongSearchDialog dialog =
                    new SongSearchDialog(this, R.style.BaseBottomSheetDialog);
            dialog.show();
        }
    }

    private void selectSubTab(TextView textView) {
        // Opaque white for the selected sub-tab. The unselected sub-tab uses the same white with
        // alpha 0x99, about 60% opacity.
        textView.setTextColor(0xffffffff);
        textView.setBackgroundResource(R.drawable.shape_ktv_order_sub_tab_p);
    }

    private void unSelectSubTab(TextView textView) {
        textView.setTextColor(0x99ffffff);
        textView.setBackgroundResource(R.drawable.shape_ktv_order_sub_tab_n);
    }

    private void selectView(TextView textView) {
        // Top tabs are coloured from resources, unlike the sub-tabs, which use literal ARGB
        // values.
        textView.setTextColor(getContext().getResources().getColor(R.color.chorus_color_white));
    }

    private void unSelectView(TextView textView) {
        textView.setTextColor(getContext().getResources().getColor(R.color.chorus_color_white_cc));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the @Subscribe methods receiving
        // events for the whole fragment lifetime.
        EventBusProxy.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProxy.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the addListener call in initData.
        KtvOrderManager.instance.removeListener(songListChangeListener);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ZegoAppLog.i("SongListDialog", "dismiss");
    }

    /**
     * Main-thread delivery is needed because the handler changes views. A newly collected song
     * reloads the whole collected list, while an uncollected song is removed by id. The sung list
     * is redrawn in both cases because its rows display the collect flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongCollectStateChanged(EventSongCollectChanged event) {
        if (event != null) {
            if (event.isCollect()) {
                mCollectListView.refreshData();
            } else {
                mCollectListView.removeSong(event.getSongId());
            }
            mSingedListView.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSongTabChanged(EventSongTabChanged event) {
        if (event != null) {
            int tabIndex = event.getTabIndex();
            if (tabIndex == 0) {
                mTvSongList.performClick();
            } else if (tabIndex == 1) {
                mWaitList.performClick();
            } else if (tabIndex == 2) {
                mOrderedList.performClick();
            }
        }
    }
}
