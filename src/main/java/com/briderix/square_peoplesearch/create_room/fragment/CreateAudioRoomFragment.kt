/*
 * Screen for creating an audio chat room, where the user picks an interest tag and enters a room
 * name before the presenter creates the room. The presenter returns tags through showTags, which
 * appends them to a single list. The tab adapter and the pager adapter both read that list, so
 * selection flags set on it reach both. A tab tap moves the pager, and a page swipe checks the
 * matching tab. The last room name is saved and used to prefill the input.
 */
package com.briderix.square_peoplesearch.create_room.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.create_room.adapter.CreateRoomInterestVPAdapter
import com.briderix.square_peoplesearch.create_room.adapter.TabLayoutAdapter
import com.briderix.square_peoplesearch.create_room.widge.GridDividerItemDecoration
import com.briderix.square_peoplesearch.databinding.FragmentCreateAudioRoomBinding
import com.daltavia.core.uikit.containers.BaseFragment
import core.app.common.base.navigation.AnalyticsUtil
import androidx.constraintlayout.widget.ConstraintSet
import app.log6.LogUtil
import app.storage2.BeautyConfig
import lib.square.people.room.contract.CreateRoomView
import modules.feature.peoplesearch.createroom.cache.CreateRoomLabelCache
import lib.square.people.room.model.CreateRoomModel
import lib.square.people.room.presenter.CreateRoomPresenter

/**
 * 创建语聊房
 */
class CreateAudioRoomFragment(
) : BaseFragment(), CreateRoomView {

    private val presenter: CreateRoomPresenter by lazy {
        CreateRoomPresenter(this, CreateRoomModel())
    }
    /**
     * Both adapters hold this same list instance, and showTags fills it.
     */
    private val tags: ArrayList<Tag> = ArrayList()
    private val className: String = javaClass.simpleName
    private var binding: FragmentCreateAudioRoomBinding? = null
    private var pagerAdapter: CreateRoomInterestVPAdapter? = null
    private var tabAdapter: TabLayoutAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private fun initView() {
        setupTabs()
        setupViewPager()
        setupNameInput();
        initListener();
    }

    private fun applyConstraints() {
        binding?.also {
            val set = ConstraintSet();
            set.applyTo(it.root);
        }

    }

    /**
     * 监听事件
     */
    private fun initListener() {
        binding?.apply {
            buttonCreate.setOnClickListener {
                LogUtil.d(className, "initListener:: selectedData -> ${CreateRoomLabelCache.getArrayList()}")
                createRoom();
            }
            ivClose.setOnClickListener {
                applyConstraints()
                AnalyticsUtil.onPageLeave()
            }
        }

    }

    private fun setupTabs() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.tabRecyclerView?.layoutManager = layoutManager;
        // The adapter has already unchecked the old tag. This checks the new one, rebinds the
        // strip and animates the pager to the same index.
        tabAdapter = TabLayoutAdapter(context, tags) {
            tags[it].isChecked = true
            tabAdapter?.notifyDataSetChanged()
            binding?.viewPager?.setCurrentItem(it, true);
        }
        binding?.tabRecyclerView?.adapter = tabAdapter
        binding?.tabRecyclerView?.addItemDecoration(GridDividerItemDecoration(20, 0))
        presenter.loadTags()
    }

    private fun setupViewPager() {
        pagerAdapter = CreateRoomInterestVPAdapter(childFragmentManager, tags)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.viewPager?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // A tab tap has already checked this tag, so the reset is skipped. A swipe
                    // unchecks every tag and then checks the tag for the new page.
                    if (!tags[Math.min(position, tags.size)].isChecked) {
                        tags.forEach {
                            it.isChecked = false
                        }
                        tags[Math.min(position, tags.size)].isChecked = true
                        tabAdapter?.notifyDataSetChanged()
                    }
                    // Keeps the selected tab about two slots from the left edge. Page 5 scrolls
                    // the strip to position 3, and page 1 is clamped to 0.
                    layoutManager?.scrollToPositionWithOffset(Math.max(position - 2, 0), 0);
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
    }

    private fun setupNameInput() {
        binding?.also {
            // The watcher is attached before the saved name is set, so the restored text
            // immediately decides whether the create button is enabled.
            val textWatcher = RoomNameWatcher(it);
            it.editText.addTextChangedListener(textWatcher)
            val name = BeautyConfig.getInstance().getString("created_room_name");
            it.editText.setText(name)
        }
    }

    private class RoomNameWatcher(val binding: FragmentCreateAudioRoomBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val name = s?.trim();
            // The button is enabled only for 1 to 20 characters after trimming. For example, "  ab
            // " trims to 2 characters and enables it, while blank or null text disables it.
            binding.buttonCreate.isEnabled = name?.length in 1..20
        }

    }

    private fun createRoom() {
        val roomName = binding?.editText?.text?.toString()?.trim();
        // The trimmed name is stored under the key that setupNameInput reads to prefill the next
        // visit.
        BeautyConfig.getInstance().putString("created_room_name", roomName);
        applyConstraints()
        AnalyticsUtil.onPageLeave()
        presenter.createRoom(roomName);

    }

    private fun clearSelection() {
        // Empties the shared label cache that the create click logs.
        CreateRoomLabelCache.getArrayList().clear();
    }

    override fun showTags(list: List<Tag>) {
        tags.addAll(list);
        // The first tag starts checked so the first tab and the first page match on load.
        tags.firstOrNull()?.isChecked = true;
        tabAdapter?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are inflated and set up only on the first call. Later calls return the same root
        // without adding listeners again.
        if (binding == null) {
            binding = FragmentCreateAudioRoomBinding.inflate(inflater, container, false)
            clearSelection();
            initView();
        }
        return binding?.root
    }

}
