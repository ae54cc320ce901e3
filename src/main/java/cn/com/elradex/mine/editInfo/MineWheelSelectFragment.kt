/*
 * Lets the user pick two linked values on a pair of wheels and submit them: a region and its
 * sub-region when the mode is 2, or a profession and its sub-profession when the mode is 3. The
 * "selectType" argument list works as a queue, where its head fixes this screen's mode and
 * navigateNext drops the head to open the screen for the next type. On first visibility
 * loadPresenter.load() leads to onInfoLoaded, which fills the first wheel, and loadSubItems then
 * fills the second from the chosen entry's children. Wheel listeners keep selectedId and
 * selectedSubId current, and confirm sends them through submitPresenter.updateInfo.
 */
package cn.com.elradex.mine.editInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineBaseInfoShowBean
import cn.com.elradex.mine.commom.bean.Profession
import cn.com.elradex.mine.commom.bean.Region
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.databinding.FragmentMineWheelSelectBinding

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener

import app.module.profile.mine.common.event.EditInfoFinishEvent
import app.common3.ToastUtils as ToastUtil
import app.core.modules.mine.editinfo.constants.LoveTestType
import app.module.profile.mine.edit.contract.BaseInfoPresenter
import app.module.profile.mine.edit.contract.BaseInfoView
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.module.profile.mine.edit.presenter.BaseInfoPresenterImpl
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import app.module.profile.mine.edit.repository.BaseInfoRepository
import app.android.module.mine.edit.repository.SchoolRepository
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
class MineWheelSelectFragment : MineBaseFragment<FragmentMineWheelSelectBinding>(),
    BaseInfoView, SchoolView {

    /**
     * Reads the list written by newInstance and fixes firstSelectType from its head; later
     * removals by popSelectType do not change the mode. An empty list makes selectTypes[0] throw.
     */
    override fun initArguments() {
        arguments?.let {
            selectTypes = it.getIntegerArrayList("selectType") as ArrayList<Int>
            firstSelectType = selectTypes[0]
            val str = "" + selectTypes
            ToastUtil.show(str)
        }
    }

    /**
     * Mode of this screen: 2 for hometown regions, 3 for professions. Any other value leaves both
     * wheels without data, and confirm sends nothing.
     */
    private var firstSelectType: Int? = null
    private var selectedId = 0
    /**
     * Set to -1 by loadSubItems when the chosen first-level entry has no children.
     */
    private var selectedSubId = 0
    override fun initData() {
        setOnBackListener { onBackPressed() }
        this.binding?.let {
            it.MineLabelsSettingTopBar.ivBack.setOnClickListener(CloseClickListener)
            // The parameter keys depend on the mode. For example, in mode 2 with province id 11
            // and city id 1101 selected, the map is hometown_province_id=11 and
            // hometown_city_id=1101. In mode 3 the same two ids go under profession and identify.
            it.loveTestBottom.confirmText.setOnClickListener(View.OnClickListener {
                ToastUtil.show("$selectedId+$selectedSubId")
                when(firstSelectType){
                    2 ->{
                        val params = HashMap<String, Any>()
                        params.put("hometown_province_id", selectedId)
                        params.put("hometown_city_id", selectedSubId)
                        submitPresenter.updateInfo(params)
                    }
                    3->{
                        val params = HashMap<String,Any>()
                        params.put("profession", selectedId)
                        params.put("identify", selectedSubId)
                        submitPresenter.updateInfo(params)
                    }
                }
            })
            // Skip moves on through the queue without submitting anything.
            it.loveTestBottom.skipText.setOnClickListener(View.OnClickListener {
                navigateNext()
            })
        }
    }

    override fun initViews() {
        this.binding?.let {
            it.MineLabelsSettingTopBar.tvTitle.setText(getString(R.string.mine_love_test_title))
            it.wheelOne.setCyclic(false)
            it.wheelOne.setItemsVisibleCount(5)
            it.wheelTwo.setCyclic(false)
            it.wheelTwo.setItemsVisibleCount(5)
            // Choosing a first-level item rebuilds the second wheel, which also resets
            // selectedSubId to the new first child or to -1.
            it.wheelOne.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    loadSubItems(index)
                    when (firstSelectType) {
                        2 -> {
                          selectedId = regions[index].id
                        }
                        3 -> {selectedId = professions[index].id}
                    }
                }
            })
            it.wheelTwo.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    when (firstSelectType) {
                        2 -> {selectedSubId = subRegions[index].id}
                        3 -> {selectedSubId = subProfessions[index].id}
                    }
                }
            })
            // These adapters wrap lists that are still empty; onInfoLoaded and loadSubItems set
            // new adapters once data arrives.
            when (firstSelectType) {
                2 -> {
                    it.tvSubTitle.setText(LoveTestType.LOVES_TEST_HOMETOWN.subTitle)
                    it.wheelOne.setAdapter(professionAdapter)
                    it.wheelTwo.setAdapter(subProfessionAdapter)
                }
                3 -> {
                    it.tvSubTitle.setText(LoveTestType.LOVES_TEST_WORK.subTitle)
                    it.wheelOne.setAdapter(regionAdapter)
                    it.wheelTwo.setAdapter(subRegionAdapter)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineWheelSelectBinding {
        return FragmentMineWheelSelectBinding.inflate(inflater, container, false)
    }

    /**
     * Refills the shared list in place and sets a fresh adapter on wheelOne. When data is present
     * it preselects index 0 and cascades to the sub-wheel, so confirm has valid ids without any
     * scrolling. With null or empty data the list stays empty and selectedId keeps its earlier
     * value.
     */
    override fun onInfoLoaded(infoShowBean: MineBaseInfoShowBean?) {
        ToastUtil.show(infoShowBean?.professions.toString())
        when (firstSelectType) {
            2 -> {
                regions.clear()
                infoShowBean?.let {
                    if (it.region.size > 0) {
                        regions.addAll(it.region)
                    }
                }
                if (regions.size > 0) {
                    this.binding?.wheelOne?.let { wheelView ->
                        wheelView.setAdapter(ArrayWheelAdapter<Region>(regions))
                    }
                    selectedId = regions.get(0).id
                    loadSubItems(0)
                }
            }
            3 -> {
                professions.clear()
                infoShowBean?.let {
                    if(it.professions.size > 0) {
                        professions.addAll(it.professions)
                    }
                }
                if(professions.size > 0){
                    this.binding?.wheelOne?.let { wheelView ->
                        wheelView.setAdapter(ArrayWheelAdapter<Profession>(professions))
                    }
                    selectedId = professions.get(0).id
                    loadSubItems(0)
                }
            }
        }
    }


    /**
     * index must lie within the current first-level list. For example, a region at index 2 with
     * three children gives a three-item second wheel, scrolled to item 0, with selectedSubId set
     * to that child's id. A null children list gives an empty wheel and -1.
     */
    private fun loadSubItems(index: Int) {
        ToastUtil.show("index = $index")
        when (firstSelectType) {
            2 -> {
                subRegions.clear()
                val regionList = regions.get(index).childen
                regionList?.let {
                    subRegions.addAll(it)
                }
                this.binding?.wheelTwo?.let {
                    it.setAdapter(ArrayWheelAdapter<Region>(subRegions))
                }
                if (subRegions.size > 0){
                    this.binding?.wheelTwo?.let { wheelView -> wheelView.currentItem = 0 }
                    selectedSubId = subRegions.get(0).id
                }else{
                    selectedSubId = -1
                }
            }
            3 -> {
                subProfessions.clear()
                professions.get(index).professions?.let { subProfessions.addAll(it) }
                this.binding?.wheelTwo?.let {
                    it.setAdapter(ArrayWheelAdapter<Profession>(subProfessions))
                }
                if (subProfessions.size > 0){
                    this.binding?.wheelTwo?.let { wheelView -> wheelView.currentItem = 0 }
                    selectedSubId = subProfessions.get(0).id
                }else{
                    selectedSubId = -1
                }
            }
        }
    }

    /**
     * Queue of screen types still to show; its order sets the sequence of screens.
     */
    private var selectTypes = ArrayList<Int>()
    /**
     * Removes the head only while more than one item remains, so the list never becomes empty. For
     * example, [2,5,8] becomes [5,8] and returns 5, while [8] stays as it is and returns 8.
     */
    private fun popSelectType(): Int {
        if (selectTypes.size > 1) {
            selectTypes.removeAt(0)
        }
        return selectTypes[0]
    }

    /**
     * Back behaves like skip: it advances the queue instead of leaving the flow.
     */
    fun onBackPressed() {
        navigateNext()
    }


    /**
     * Types 2 and 3 replace this screen with a new instance in the next mode, and types 5 to 7
     * hand the shortened queue to MineSingleWheelSelectFragment. Types 1, 4 and 8 push their
     * screens without the queue. For example, [2,3] becomes [3] and reopens this fragment in mode
     * 3. A queue of size 1, such as [3], posts EditInfoFinishEvent and pops instead.
     */
    fun navigateNext() {
        if (selectTypes.size > 1) {
            when(popSelectType()){
                1 -> {
                    AnalyticsUtil.push(MineLoveTestDeclarationFragment.newInstance())
                }
                2, 3 -> {
                    AnalyticsUtil.replace(
                        newInstance(selectTypes), false
                    )
                }
                4 -> {
                    AnalyticsUtil.push(MineInterestSelectFragment.createFragment())
                }
                5, 6, 7 ->{
                    AnalyticsUtil.replace(
                        MineSingleWheelSelectFragment.newInstance(types = selectTypes),
                        false
                    )
                }
                8 ->{
                    AnalyticsUtil.push(MineSelectSchoolFragment.newInstance())
                }
            }
        } else {
            EventBusHelper.post(EditInfoFinishEvent())
            AnalyticsUtil.pop()
        }
    }

    /**
     * Called by the presenters to show or hide the loading view while a request runs.
     */
    override fun setLoading(flag: Boolean) {
            if (flag) {
                this.binding?.loading?.show()
            } else {
                this.binding?.loading?.hide()
            }
    }

    /**
     * These lists are shared by the adapters and the listeners. They are cleared and refilled in
     * place, so indexes from the wheels point into whatever was loaded last.
     */
    private val professions = ArrayList<Profession>()
    private val subProfessions = ArrayList<Profession>()
    private var professionAdapter = ArrayWheelAdapter<Profession>(professions)
    private var subProfessionAdapter = ArrayWheelAdapter<Profession>(subProfessions)

    private val regions = java.util.ArrayList<Region>()
    private val  subRegions = ArrayList<Region>()

    private var regionAdapter = ArrayWheelAdapter<Region>(regions)
    private var subRegionAdapter = ArrayWheelAdapter<Region>(subRegions)

    /**
     * 用来加载基础信息
     * */
    private var loadPresenter: BaseInfoPresenter = BaseInfoPresenterImpl(this, BaseInfoRepository())

    /**
     * Loading starts only on first visibility, so the wheels stay empty until onInfoLoaded runs.
     */
    override fun onFirstVisible() {
        loadPresenter.load()
    }

    override fun onEduSchoolResult(bean: VeryEduSchoolResultBean?) {
        super.onEduSchoolResult(bean)
    }

    /***
     * 用来提交信息。
     * */
    private val submitPresenter: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())

    override fun onBaseInfoShow(data: MineBaseInfoShowBean?) {
        super.onBaseInfoShow(data)
    }

    fun onLazyInit() {
    }

    /**
     * The top-bar back button pops the screen directly. Unlike navigateNext, it neither advances
     * the queue nor posts EditInfoFinishEvent.
     */
    internal object CloseClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AnalyticsUtil.pop()
        }
    }

    companion object {
        /**
         * The head of types selects the mode of the new fragment, and the rest becomes the queue
         * that navigateNext follows.
         */
        fun newInstance(types: ArrayList<Int>): MineWheelSelectFragment {
            val f = MineWheelSelectFragment()
            val args = Bundle()
            args.putIntegerArrayList("selectType", types)
            f.arguments = args
            return f
        }
    }
}
