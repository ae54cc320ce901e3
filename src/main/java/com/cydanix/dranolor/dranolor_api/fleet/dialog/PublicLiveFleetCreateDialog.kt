/*
 * A bottom dialog collects a fleet name, one or more areas and one or more game modes, then asks
 * QuaraRixManager to create the fleet for the current room. The view binding is inflated once, and
 * initView wires the click handlers before restoring the last saved name and selections from
 * persistent storage under "create_fleet_cache". The area and game pickers both use
 * PublicLiveFleetSelectGameDialog with different scenes. Their callbacks replace the selection
 * lists and refresh the summary labels. submitData checks all three inputs, and only on a
 * successful result closes the dialog and writes the current inputs back to that cache.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomFleetCreateBinding
import com.cydanix.dranolor.dranolor_api.fleet.bean.CreateFleetCacheData
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.RoomRepository
import app.log6.LogFacade
import app.storage2.StorageManager
import app.util7.JsonUtils
import quararix.QuaraRixManager

/**
 *  创建车队
 *
 */
class PublicLiveFleetCreateDialog : BaseBottomDialogFragment() {
    private val TAG = PublicLiveFleetCreateDialog::class.java.simpleName

    /**
     * Kept across onCreateView calls so the views and listeners are built once. It stays null
     * until the first inflate.
     */
    private var binding: DialogPublicLiveBottomFleetCreateBinding? = null

    /**
     * Current selections. They are only ever replaced as whole lists, by a picker callback or by
     * the cache, and never edited in place.
     */
    private var selectArea: MutableList<AreaItem> = ArrayList()
    private var selectGame: MutableList<GameItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView run only on the first call. Later calls return the same root, so
        // listeners are never attached twice.
        if (binding == null) {
            binding = DialogPublicLiveBottomFleetCreateBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.rootView
    }

    /**
     * 本地缓存
     */
    private fun cacheDataToLocal() {
        val name = binding?.editText?.text?.toString()
        val data = CreateFleetCacheData()
        data.fleetName = name
        data.selectArea = selectArea
        data.selectGame = selectGame
        val json= JsonUtils.toJson(data)
        // The key must match the one read in initViewByCache, or the saved inputs will never be
        // restored.
        StorageManager.notClearStorage.put("create_fleet_cache", json)
    }

    private fun initView() {
        binding?.apply {
            firstImage.setOnClickListener {
                dismissAllowingStateLoss()
            }

            stateText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    submitData()
                }
            })
            text6.text = "0/15"
            // The length filter and the counter both use 15. Changing one without the other makes
            // the "n/15" label disagree with the real limit.
            editText.filters = arrayOf(InputFilter.LengthFilter(15)) // 最大长度
            editText.addTextChangedListener(CounterTextWatcher(this, 15) )

            // 选分区入口
            text2.setOnClickListener {
                showSelectFleetArea()
            }
            secondImage.setOnClickListener {
                showSelectFleetArea()
            }

            // 选玩法入口
            text4.setOnClickListener {
                showSelectFleetGame()
            }
            thirdImage.setOnClickListener {
                showSelectFleetGame()
            }

            initViewByCache()
        }
    }

    private fun initViewByCache() {
        //缓存的数据
        val data = StorageManager.notClearStorage.getString("create_fleet_cache")
        // Runs only when a cache string exists. The labels switch to the dark colour even if a
        // cached list is empty, in which case the joined text is "".
        if (!data.isNullish()) {
            val cacheData = JsonUtils.fromJson(data, CreateFleetCacheData::class.java)
            binding?.editText?.setText(cacheData?.fleetName ?: "")
            // If the cached object has no area list, the current selectArea is left as it was.
            cacheData?.selectArea?.let {
                selectArea = it
            }
            binding?.text2?.text = selectArea.map{ it.area_name }.let {
                it.joinToString(",")
            }
            binding?.text2?.setTextColor(Color.parseColor("#D9000000"))
            cacheData?.selectGame?.let {
                selectGame = it
            }
            binding?.text4?.text = selectGame.map { it.game_name  }.let {
                it.joinToString(",")
            }
            binding?.text4?.setTextColor(Color.parseColor("#D9000000"))
        }
    }

    /**
     * 选分区
     */
    private fun showSelectFleetArea() {
        NavigatorHolder.showDialog(
            PublicLiveFleetSelectGameDialog().apply {
                setScene("select_area")
                submitCallback = { areaList ->
                    selectArea = areaList.orEmpty().map { it as? AreaItem }.filterNotNull()
                        .toMutableList()

                    binding?.text2?.let {
                        it.text = selectArea.map { it.area_name }.let {
                            it.joinToString(",")
                        }
                    }
                    binding?.text2?.setTextColor(Color.parseColor("#D9000000"))
                }
            }
        )
    }

    /**
     * 选玩法
     */
    private fun showSelectFleetGame() {
        NavigatorHolder.showDialog(PublicLiveFleetSelectGameDialog().apply {
            setScene("select_game")
            submitCallback = { gameList ->
                selectGame = gameList.orEmpty().map { it as? GameItem }.filterNotNull().toMutableList()

                binding?.text4?.let {
                    it.text = selectGame.map { it.game_name }.let {
                        it.joinToString(",")
                    }
                }
                binding?.text4?.setTextColor(Color.parseColor("#D9000000"))
            }
        })
    }


    /**
     * 提交创建车队
     */
    private fun submitData() {
        val fleetName = binding?.editText?.text?.toString()
        if (fleetName.isNullOrEmpty()) {
            ToastUtils.showToast("请输入车队名")
            return
        }
        // selectArea is never null, so isNullOrEmpty acts as an empty check here.
        if (selectArea.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择分区")
            return
        }
        if (selectGame.isNullOrEmpty()) {
            ToastUtils.showToast("请先选择玩法")
            return
        }

        // The area and game lists are logged through each item's own toString, not through their
        // names.
        LogFacade.info(TAG, " 车队名：$fleetName" + ", " + "分区：${selectArea.joinToString(",")}" + ", " + "游戏：${selectGame.joinToString(",")}")

        // The room id is parsed as an Int, so a missing or non-numeric id is passed as null. Areas
        // and games are sent as comma-joined names, such as "A,B".
        QuaraRixManager.createFleet(activity, RoomRepository.getRoom()?.id?.toIntOrNull(),
            fleetName, selectArea.map { it.area_name }.joinToString(","),
            selectGame.map { it.game_name }.joinToString(",") ){
            // Only success is handled. On failure the dialog stays open and the cache is
            // untouched. The cache is written after dismissing, while binding still holds the
            // typed name.
            if (it) {
                ToastUtils.showToast("创建车队成功")
                dismissAllowingStateLoss()
                cacheDataToLocal()
            }
        }
    }

    /**
     * Holds the binding directly so it can read the edit text and update the counter label.
     */
    class CounterTextWatcher(val binding: DialogPublicLiveBottomFleetCreateBinding, val maxLength: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //此方法在文本改变前调用
        }

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //此方法在文本改变时调用
            val length = binding.editText.text.length

            // Reads the length from editText rather than from s. The label shows, for example,
            // "7/15" after seven characters.
            binding.text6.text = "$length/$maxLength"
        }

        override fun afterTextChanged(s: Editable) {
            //此方法在文本改变后调用
        }
    }
}
