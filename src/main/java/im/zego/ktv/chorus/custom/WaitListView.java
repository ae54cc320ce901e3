/*
 * Custom layout that shows the ordered-song queue from KtvOrderManager in a vertical list, with an
 * empty view when the queue has no songs. The queue is read once when the view is built, and
 * owners call notifyData to reload it after it changes.
 */
package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.ktvroom.adapter.WaitListAdapter;
import im.zego.ktv.chorus.roomlist.adapter.EmptyAndLoadMoreAdapterWrapper;

import ktv.order.KtvOrderManager;

public class WaitListView extends ConstraintLayout {

    private RecyclerView mWaitList;
    private WaitListAdapter mAdapter;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    public WaitListView(@NonNull Context context) {
        this(context, null);
    }

    public WaitListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here: inflate the layout, set up the list, then load the queue.
     * initRecycleView must run first because initData uses the adapters it creates.
     */
    public WaitListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = inflate(context, R.layout.chorus_view_wait_list, this);
        mWaitList = (RecyclerView) view.findViewById(R.id.wait_list_rv);
        initRecycleView();
        initData();
    }

    private void initData() {
        mAdapter.setData(KtvOrderManager.instance.getOrderedSongQueue());
        mAdapterWrapper.notifyDataSetChanged();
    }

    private void initRecycleView() {
        mAdapter  = new WaitListAdapter(getContext());
        mWaitList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.chorus_view_ordered_empty_list, mWaitList, false);
        // A plain blank View is given to the wrapper as the load-more footer, so this list shows
        // no loading indicator of its own.
        View loadView = new View(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(loadView);
        mWaitList.setAdapter(mAdapterWrapper);
    }

    /**
     * Re-reads the whole queue and refreshes through the wrapper, which also holds the empty view.
     */
    public void notifyData() {
        mAdapter.setData(KtvOrderManager.instance.getOrderedSongQueue());
        mAdapterWrapper.notifyDataSetChanged();
    }
}
