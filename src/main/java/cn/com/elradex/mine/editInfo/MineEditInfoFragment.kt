/*
 * Builds the screen where the signed-in member edits their own profile: a photo grid, a list of
 * base-info rows, certification status, interest tags and the member id. On first visibility it
 * loads regions and professions through the data loader, then binds the member twice: first the
 * cached session copy, then a freshly fetched one. bindMember rebuilds every backing list in place
 * and recomputes the start index of each picker. A tap on a base-info row is dispatched by its
 * title to a picker dialog, a sub-screen or a route. Picker results go out through the school
 * presenter's updateInfo, and reloadMemberDelayed and the picture-upload event both rebind from a
 * fresh fetch.
 */
package cn.com.elradex.mine.editInfo

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.session.AuthSession as AppSession
import app.modules.shared.mine.common.constant.MineBaseInfoLabels
import app.common3.ToastUtils as ToastUtil
import app.modules.shared.mine.editinfo.contract.DataLoader
import app.modules.shared.mine.editinfo.contract.EditInfoView
import app.modules.shared.mine.editinfo.contract.ProfilePresenter
import app.modules.shared.mine.editinfo.contract.ProfileView
import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.module.profile.mine.edit.repository.BaseInfoRepository as DataRepository
import app.modules.shared.mine.editinfo.model.ProfileRepository
import app.android.module.mine.edit.repository.SchoolRepository
import app.modules.shared.mine.editinfo.presenter.DataLoaderImpl
import app.modules.shared.mine.editinfo.presenter.ProfilePresenterImpl
import app.android.module.mine.edit.presenter.SchoolPresenterImpl
import shared.core.common.member.enums.CertificationType
import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Picture
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineBaseInfoShowBean
import cn.com.elradex.mine.commom.bean.Profession
import cn.com.elradex.mine.commom.bean.Region
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean
import cn.com.elradex.mine.editInfo.adapter.CardCertificationListAdapter
import cn.com.elradex.mine.editInfo.adapter.MineBaseInfoAdapter
import cn.com.elradex.mine.editInfo.adapter.MineEditInfoInterestsAdapter
import cn.com.elradex.mine.editInfo.adapter.MineEditInfoPhotosAdapter
import cn.com.elradex.mine.editInfo.bean.MineBaseInfoBean
import cn.com.elradex.mine.editInfo.bean.MineCertificationBean
import cn.com.elradex.mine.editInfo.databinding.FragmentMineEditInfoBinding
import cn.com.elradex.mine.editInfo.dialog.DoublePickerViewDialogFirst
import cn.com.elradex.mine.editInfo.dialog.HousePickerViewDialog
import cn.com.elradex.mine.editInfo.dialog.SetNickNameDialog
import cn.com.elradex.mine.editInfo.dialog.SinglePickerViewDialog
import com.daltavia.core.common.bean.PicUploadSuccessEvent
import com.daltavia.core.common.bean.SelectInfoBean
import app.util.StringUtils
import app.log6.LogUtil
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import platform.kit.core.common.select.SelectInfoHelper
import com.cydanix.ClipboardHelper
import base.kit.common.core.util.NoAuthConfigHelper
import app.common3.ToastUtils
import app.router.config.Router
import com.contrarywind.interfaces.IPickerViewData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is the view for all three presenters it builds below, and they call back into it
 * through the overridden ProfileView, SchoolView and EditInfoView methods.
 */
class MineEditInfoFragment : MineBaseFragment<FragmentMineEditInfoBinding>(), ProfileView, SchoolView, EditInfoView {

    /**
     * Log tag used in the picker callbacks; the region-position logs use a literal class name
     * instead.
     */
    private val tag = MineEditInfoFragment::class.java.simpleName

    /**
     * Backs the photo grid. After a bind, entry 0 is the avatar (id 0), then the friends-circle
     * pictures, then Picture(-1) placeholders padding the list to nine.
     */
    private val pictures: ArrayList<Picture> = ArrayList()
    /**
     * Rows follow the order of MineBaseInfoLabels.titles, but the school row (titles[7]) is left
     * out on a pre-bind and for one degree value. The click handler therefore matches rows by
     * title, not by position.
     */
    private val baseInfoList: ArrayList<MineBaseInfoBean> = ArrayList()
    /**
     * After a bind this list starts with an empty Tag, followed by the member's own tags.
     */
    private val interestTags: ArrayList<Tag> = ArrayList()

    /**
     * Stays empty until onRegionsLoaded fills it. While it is empty, the three region rows request
     * a load instead of opening a picker.
     */
    private val regionList: ArrayList<Region> = ArrayList()
    /**
     * Filled by onProfessionsLoaded. While it is empty, the profession row requests a load instead
     * of opening its picker.
     */
    private val professionList: ArrayList<Profession> = ArrayList()

    /**
     * The same list instance is handed to certificationAdapter in initViews, so bindMember clears
     * and refills it rather than replacing it.
     */
    private var certificationList: ArrayList<MineCertificationBean> = ArrayList()
    private var photosAdapter: MineEditInfoPhotosAdapter? = null
    private var baseInfoAdapter: MineBaseInfoAdapter? = null
    private var interestsAdapter: MineEditInfoInterestsAdapter? = null
    private var certificationAdapter: CardCertificationListAdapter? = null

    /**
     * Set in bindMember, preferring the custom school content over member.school. It feeds the
     * school screen, the school row and the education check.
     */
    private var schoolName: String? = ""

    private var educationName: String? = ""
    private var identityName: String? = ""
    private var companyName: String? = ""
    private var professionName: String? = ""
    /**
     * Start selections for the single pickers, recomputed on every bind via
     * SelectInfoHelper.findIndex. Each falls back to 0 when config or its list is null.
     */
    private var heightIndex: Int = 0
    private var educationIndex: Int = 0
    private var salaryIndex: Int = 0
    private var professionIndex: Int = 0
    private var houseCountIndex: Int = 0
    private var carCountIndex: Int = 0
    private var lovePurposeIndex: Int = 0
    private var marriageIndex: Int = 0
    /**
     * Written by the findRegionPositions callbacks just before each region dialog is built from
     * them.
     */
    private var apartmentProvinceIndex = 0
    private var apartmentCityIndex = 0
    private var hometownProvinceIndex = 0
    private var hometownCityIndex = 0
    private var houseProvinceIndex = 0
    private var houseCityIndex = 0

    /**
     * Each picker is rebuilt and stored on every tap, so it opens on the index current at that
     * moment.
     */
    private var heightPicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var educationPicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var salaryPicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var lovePurposePicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var marriagePicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var carPicker: SinglePickerViewDialog<IPickerViewData>? = null
    private var professionPicker: SinglePickerViewDialog<IPickerViewData>? = null

    private var apartmentPicker: DoublePickerViewDialogFirst? = null
    private var hometownPicker: DoublePickerViewDialogFirst? = null
    private var housePicker: HousePickerViewDialog? = null

    /**
     * All three presenters are built at field initialisation with this fragment as their view.
     */
    private val profilePresenter: ProfilePresenter = ProfilePresenterImpl(this, ProfileRepository())
    private val dataLoader: DataLoader = DataLoaderImpl(this, DataRepository())
    private val profileSaver: SchoolPresenter = SchoolPresenterImpl(this, SchoolRepository())

    /**
     * Index in pictures of the photo last tapped for deletion; onPictureReplaced removes the entry
     * at this index.
     */
    private var clickedPosition = -1

    /**
     * Read once when the fragment is constructed. A null config leaves every config-based picker
     * without data and its index at 0.
     */
    private val config = NoAuthConfigHelper.getConfig()

    /**
     * Starts as the session's cached member and is replaced by each non-null fetched member in
     * loadMember.
     */
    private var member: BaseMemberBean? = AppSession.getInstance().getMember()

    /**
     * Registers on the event bus only when the binding exists; onDestroy unregisters.
     */
    override fun initViews() {
        Router.inject(this)
        binding?.let {
            EventBusHelper.register(this)
            it.topBar.tvTitle.text = getString(R.string.tab_mime_edit_info)
            it.topBar.tvTitleRight.visibility = View.VISIBLE
            it.topBar.tvTitleRight.text = getString(R.string.mine_preview_info)
            // Photos use three columns and interest tags four.
            it.photosList.layoutManager = GridLayoutManager(context, 3)
            it.baseInfoList.layoutManager = LinearLayoutManager(context)
            it.interestLabelsList.layoutManager = GridLayoutManager(context, 4)
            // The certification adapter is created only when a context is available, and it shares
            // certificationList with bindMember.
            certificationAdapter = context?.let { cxt -> CardCertificationListAdapter(cxt, certificationList) }
            it.certificationList.layoutManager = LinearLayoutManager(context)
            it.certificationList.adapter = certificationAdapter
        }
    }

    /**
     * Creates the photo and base-info adapters and wires every click. bindMember attaches these
     * adapter instances to their lists, so they must exist before the first bind.
     */
    override fun initData() {
        binding?.let {
            it.topBar.ivBack.setOnClickListener {
                AnalyticsUtil.navigateBack()
            }
            it.topBar.tvTitleRight.setOnClickListener {
                // Preview opens the member-detail route for the current member id.
                val postcard = Router.build("/detail/member_detail")
                postcard.withParam("id", member?.id)
                postcard.navigate()
            }

            it.declarationOfLoveLayout.setOnClickListener {
                AnalyticsUtil.openFragment(MineLoveTestDeclarationFragment.newInstance())
            }

            // Copies whatever the id view shows; bindMember fills that view with member_id.
            it.copyIdLayout.copyTv.setOnClickListener { _ ->
                ClipboardHelper.copy(it.copyIdLayout.idValueTv.text.toString())
            }

            // Both adapters keep the backing lists, so later clears and refills in bindMember show
            // up once the adapters are reattached.
            photosAdapter = MineEditInfoPhotosAdapter(pictures, context)
            baseInfoAdapter = MineBaseInfoAdapter(baseInfoList, context)
            // Each branch compares the tapped row's title with one entry of
            // MineBaseInfoLabels.titles.
            baseInfoAdapter?.setOnItemClickListener(object : MineBaseInfoAdapter.OnItemClickListener {
                override fun onItemClick(title: String, position: Int, value: String) {
                    // The nickname dialog is prefilled with the row's current value and saves the
                    // new nickname as a single field.
                    if (title == MineBaseInfoLabels.titles[0]) {
                        context?.let {
                            SetNickNameDialog(it, value) { nickname ->
                                updateProfileField("nickname", nickname)
                            }.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[1]) {
                        // A member who has passed real-name verification only gets a toast; anyone
                        // else is routed to the real-name auth screen.
                        context?.let {
                            if (member?.isRealName() == true) {
                                ToastUtil.show("实名认证后生日不可修改")
                            } else {
                                Router.build("/chat/auth/real_name")
                                        .navigate()
                            }
                        }
                    } else if (title == MineBaseInfoLabels.titles[2]) {
                        // With no regions yet, this branch shows the loading view and requests
                        // them. Nothing reopens the dialog when the load finishes, so the row must
                        // be tapped again.
                        if (regionList.size > 0) {
                            // The indexes written here are read on the next lines. They match this
                            // member's apartment only if the callback runs before
                            // findRegionPositions returns; otherwise the previous values are used.
                            profilePresenter.findRegionPositions(regionList, member?.member_details?.apartment_province, member?.member_details?.apartment_city) { pp, cp ->
                                LogUtil.debug("MineEditInfoFragment", "provincePosition = $pp  cityPosition = $cp")
                                apartmentProvinceIndex = pp
                                apartmentCityIndex = cp
                            }

                            context?.let {
                                apartmentPicker = DoublePickerViewDialogFirst(it, regionList, apartmentProvinceIndex, apartmentCityIndex) { provinceId, cityId ->
                                    LogUtil.debug(tag, "firstId = $provinceId    secondId = $cityId")
                                    // Province and city ids are sent as strings in one request.
                                    saveProfileFields(hashMapOf(
                                            "work_province_id" to provinceId.toString(),
                                            "work_city_id" to cityId.toString()
                                    ))
                                }
                                apartmentPicker?.show()
                            }
                        } else {
                            showLoading(true)
                            dataLoader.loadRegions()
                        }
                    } else if (title == MineBaseInfoLabels.titles[3]) {
                        if (regionList.size > 0) {
                            // Same lookup as for the apartment, using the hometown province and
                            // city.
                            profilePresenter.findRegionPositions(regionList, member?.hometown?.province, member?.hometown?.city) { pp, cp ->
                                LogUtil.debug("MineEditInfoFragment", "provincePosition = $pp  cityPosition = $cp")
                                hometownProvinceIndex = pp
                                hometownCityIndex = cp
                            }

                            context?.let {
                                hometownPicker = DoublePickerViewDialogFirst(it, regionList, hometownProvinceIndex, hometownCityIndex) { provinceId, cityId ->
                                    LogUtil.debug(tag, "firstId = $provinceId    secondId = $cityId")
                                    // Here the ids are passed as they come from the dialog, not
                                    // converted to strings.
                                    saveProfileFields(hashMapOf(
                                            "hometown_province_id" to provinceId,
                                            "hometown_city_id" to cityId
                                    ))
                                }
                                hometownPicker?.show()
                            }
                        } else {
                            showLoading(true)
                            dataLoader.loadRegions()
                        }
                    } else if (title == MineBaseInfoLabels.titles[4]) {
                        // Opens the identity/profession screen with the current identityName. This
                        // row is separate from the profession picker at titles[9].
                        AnalyticsUtil.openFragment(MineSelectProfessionFragment.newInstance(identityName))
                    } else if (title == MineBaseInfoLabels.titles[5]) {
                        context?.let {
                            // The chosen item's id string is parsed with toInt and saved as
                            // height. An item that is not a SelectInfoBean, or has a null id,
                            // saves nothing.
                            heightPicker = SinglePickerViewDialog(it, config?.heightSelectBeans, heightIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    itm.id?.let { id -> updateProfileField("height", id.toInt()) }
                                }
                            }
                            heightPicker?.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[6]) {
                        context?.let {
                            educationPicker = SinglePickerViewDialog(it, config?.educationSelectBeans, educationIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    if (itm.id == "3" && !StringUtils.isEmpty(schoolName)) {
                                        profileSaver.verifySchool(hashMapOf("is_college" to 1, "school" to (schoolName ?: "")))
                                    } else {
                                        itm.id?.let { id -> updateProfileField("education", id.toInt()) }
                                    }
                                }

                            }
                            educationPicker?.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[7]) {
                        // Opens the school screen with the current school and education names.
                        AnalyticsUtil.openFragment(MineSelectSchoolFragment.newInstance(schoolName, educationName))
                    } else if (title == MineBaseInfoLabels.titles[8]) {
                        context?.let {
                            // Works like the height picker: the id is parsed to Int and saved as
                            // salary.
                            salaryPicker = SinglePickerViewDialog(it, config?.salarySelectBeans, salaryIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    itm.id?.let { id -> updateProfileField("salary", id.toInt()) }
                                }
                            }
                            salaryPicker?.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[9]) {
                        context?.let {
                            if (professionList.size > 0) {
                                // The profession picker lists Profession objects and saves the
                                // chosen one's id.
                                professionPicker = SinglePickerViewDialog(it, professionList, professionIndex) { item ->
                                    (item as? Profession)?.let { itm ->
                                        updateProfileField("profession", itm.id)
                                    }
                                }
                                professionPicker?.show()
                            } else {
                                showLoading(true)
                                dataLoader.loadProfessions()
                            }
                        }
                    } else if (title == MineBaseInfoLabels.titles[10]) {
                        // Opens the company screen with the current company name.
                        AnalyticsUtil.openFragment(MineSelectCompanyFragment.newInstance(companyName))
                    } else if (title == MineBaseInfoLabels.titles[11]) {
                        if (regionList.size > 0) {
                            // Same region lookup, using the house province and city.
                            profilePresenter.findRegionPositions(regionList, member?.member_details?.house_province, member?.member_details?.house_city) { pp, cp ->
                                LogUtil.debug("MineEditInfoFragment", "provincePosition = $pp  cityPosition = $cp")
                                houseProvinceIndex = pp
                                houseCityIndex = cp
                            }

                            context?.let { cxt ->
                                housePicker = HousePickerViewDialog(cxt, regionList, houseCountIndex, houseProvinceIndex, houseCityIndex) { houseId, provinceId, cityId ->
                                    LogUtil.debug(tag, "firstId = $provinceId    secondId = $cityId")
                                    saveProfileFields(hashMapOf(
                                            "house_status" to houseId,
                                            "house_province_id" to provinceId.toString(),
                                            "house_city_id" to cityId.toString()
                                    ))
                                }
                                housePicker?.show()
                            }
                        } else {
                            showLoading(true)
                            dataLoader.loadRegions()
                        }
                    } else if (title == MineBaseInfoLabels.titles[12]) {
                        context?.let {
                            // Unlike height, education and salary, the car, love-purpose and
                            // marriage ids are saved as strings without conversion.
                            carPicker = SinglePickerViewDialog(it, config?.carCountSelectBeans, carCountIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    itm.id?.let { id ->
                                        updateProfileField("car_status", id)
                                    }
                                }
                            }
                            carPicker?.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[13]) {
                        context?.let {
                            lovePurposePicker = SinglePickerViewDialog(it, config?.lovePurposeSelectBeans, lovePurposeIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    itm.id?.let { id ->
                                        updateProfileField("love_purpose", id)
                                    }
                                }
                            }
                            lovePurposePicker?.show()
                        }
                    } else if (title == MineBaseInfoLabels.titles[14]) {
                        context?.let {
                            marriagePicker = SinglePickerViewDialog(it, config?.marriageSelectBeans, marriageIndex) { item ->
                                (item as? SelectInfoBean)?.let { itm ->
                                    itm.id?.let { id ->
                                        updateProfileField("marriage", id)
                                    }
                                }
                            }
                            marriagePicker?.show()
                        }
                    }
                }
            })
            // The upload entry opens the bottom upload dialog in mode 1.
            photosAdapter?.uploadListener = (object : MineEditInfoPhotosAdapter.UploadListener {
                override fun onUploadClick() {
                    fragmentManager?.let {
                        val bottomDialog = UploadAvatarBottomDialogFragment.newInstance(1)
                        bottomDialog.show(it, "uploadAvatar")
                    }
                }
            })
            photosAdapter?.photoClickListener = (object : MineEditInfoPhotosAdapter.PhotoClickListener {
                // Tapping a photo records its position and asks the presenter to delete it, using
                // the id of the session's member rather than the member field. Nothing is sent
                // when that id is null.
                override fun onPhotoClick(pictureId: Int, position: Int) {
                    this@MineEditInfoFragment.clickedPosition = position
                    AppSession.getInstance().getMember()?.let {
                        it.id?.let { userId ->
                            profilePresenter.deletePicture(userId, pictureId)
                        }
                    }
                }
            })
            // The add entry opens the upload dialog in mode 2, passing how many placeholder slots
            // are left.
            photosAdapter?.addListener = (object : MineEditInfoPhotosAdapter.AddListener {
                override fun onAddClick() {
                    fragmentManager?.let {
                        var count = 0
                        // Counts the placeholders (id -1). For example, an avatar plus three
                        // pictures padded to nine gives five free slots.
                        for (item in pictures) {
                            if (item.id == -1) {
                                count++
                            }
                        }
                        UploadAvatarBottomDialogFragment.newInstance(2, imageListSize = count)
                                .show(it, "uploadAvatar")
                    }
                }
            })
        }
    }

    /**
     * Completes the education-3 path started in the education picker: a positive result saves
     * education as 3, anything else shows a toast.
     */
    override fun onSchoolResult(bean: VeryEduSchoolResultBean?) {
        if (bean?.res == true) {
            updateProfileField("education", "3".toInt())
        } else {
            ToastUtils.show("学历和学校不匹配")
        }
    }

    /**
     * Requests only the lists not yet loaded, then binds the cached member followed by a fresh
     * fetch.
     */
    override fun onFirstVisible() {
        if (regionList.isEmpty()) {
            dataLoader.loadRegions()
        }
        if (professionList.isEmpty()) {
            dataLoader.loadProfessions()
        }
        loadMember(true)
    }

    /**
     * With local set, the cached member is bound as a pre-bind (no school row). A fetch always
     * follows, and a non-null result replaces the member field and gets a full bind; a null result
     * is ignored.
     */
    private fun loadMember(local: Boolean) {
        if (local) {
            val member = member
            if (member != null) {
                bindMember(member, true)
            }
        }
        AppSession.getInstance().fetchMember(BaseMemberBean::class.java) {
            it?.let {
                this.member = it
                bindMember(it, false)
            }
        }
    }

    /**
     * The list is cleared even when the bean is null or empty, so the region rows keep requesting
     * a load.
     */
    override fun onRegionsLoaded(bean: MineBaseInfoShowBean?) {
        regionList.clear()
        if (bean?.region != null && bean.region.size > 0) {
            regionList.addAll(bean?.region ?: ArrayList())
        }
    }

    /**
     * Recomputes professionIndex from the stored professionName. bindMember may have run while
     * this list was still empty, when the lookup had nothing to search.
     */
    override fun onProfessionsLoaded(bean: MineBaseInfoShowBean?) {
        professionList.clear()
        if (bean?.professions != null && bean.professions.size > 0) {
            professionList.addAll(bean.professions)
            professionIndex = profilePresenter.findProfessionIndex(professionList, professionName)
        }
    }

    /**
     * A row is added when the degree is empty or differs from the one excluded value. Its value
     * comes from the schoolName field that bindMember sets earlier.
     */
    private fun addSchoolInfo(degree: String?, schoolName: String?, desc: String?) {
        if (StringUtils.isEmpty(degree) || degree != "大专以下") {
            baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[7], true, profilePresenter.formatValue(this.schoolName), desc))
        }
    }

    /**
     * isPreBind only controls whether the school row can appear. Everything else is rebuilt from
     * scratch on each call.
     */
    private fun bindMember(member: BaseMemberBean, isPreBind: Boolean) {
        // The pledge text and the status-3 notice are updated only when a pledge exists; otherwise
        // both keep their previous state.
        if (!StringUtils.isEmpty(member.love?.pledge)) {
            binding?.let {
                it.declarationContentText?.text = member.love?.pledge
            }

            if (member.love?.status == 3) {
                binding?.noPassText?.visibility = View.VISIBLE
            } else {
                binding?.noPassText?.visibility = View.GONE
            }
        }

        // Custom school content wins over member.school whenever it is not empty.
        schoolName = if (!StringUtils.isEmpty(member.custom?.school?.content)) {
            member.custom?.school?.content
        } else {
            member.school
        }

        companyName = member.custom?.company?.content

        // Identity follows the same rule: custom content first, then member.identity.
        identityName = if (!StringUtils.isEmpty(member.custom?.identify?.content)) {
            member.custom?.identify?.content
        } else member.identity
        professionName = member.profession
        educationName = member.education_name

        // height_name goes through toString, so a null value is searched as the string "null".
        heightIndex = config?.heightSelectBeans?.let { SelectInfoHelper.findIndex(it, member.height_name.toString()) } ?: 0

        educationIndex = config?.educationSelectBeans?.let { SelectInfoHelper.findIndex(it, member.education_name) } ?: 0

        salaryIndex = config?.salarySelectBeans?.let { SelectInfoHelper.findIndex(it, member.salary_name) } ?: 0

        // On the first bind professionList may still be empty; onProfessionsLoaded recomputes this
        // index once the list arrives.
        professionIndex = profilePresenter.findProfessionIndex(professionList, member.profession)

        houseCountIndex = config?.houseCountSelectBeans?.let { SelectInfoHelper.findIndex(it, member.member_details?.house_status) } ?: 0

        carCountIndex = config?.carCountSelectBeans?.let { SelectInfoHelper.findIndex(it, member.member_details?.car_status) } ?: 0

        lovePurposeIndex = config?.lovePurposeSelectBeans?.let { SelectInfoHelper.findIndex(it, member.member_details?.love_purpose) } ?: 0

        marriageIndex = config?.marriageSelectBeans?.let { SelectInfoHelper.findIndex(it, member.member_details?.marriage) } ?: 0

        // Rows are rebuilt in title order, with the school row inserted between education and
        // salary when addSchoolInfo allows it.
        baseInfoList.clear()
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[0], true, member.nickname ?: ""))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[1], true, member.birthday ?: ""))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[2], true, profilePresenter.formatApartment(member.member_details)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[3], true, profilePresenter.formatHometown(member.hometown)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[4], true, profilePresenter.formatValue(identityName), member.custom?.identify?.desc))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[5], true, profilePresenter.formatValue(member.height_name)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[6], true, profilePresenter.formatValue(member.education_name)))
        if (!isPreBind) {
            addSchoolInfo(member.education_name, schoolName, member.custom?.school?.desc)
        }
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[8], true, profilePresenter.formatValue(member.salary_name)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[9], false, profilePresenter.formatValue(member.profession)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[10], false, profilePresenter.formatValue(member.custom?.company?.content), member.custom?.company?.desc))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[11], false, profilePresenter.formatHouse(member.member_details)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[12], false, profilePresenter.formatValue(member.member_details?.car_status)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[13], false, profilePresenter.formatValue(member.member_details?.love_purpose)))
        baseInfoList.add(MineBaseInfoBean(MineBaseInfoLabels.titles[14], false, profilePresenter.formatValue(member.member_details?.marriage)))

        // Setting the adapter again makes the list show the refilled rows.
        binding?.baseInfoList?.adapter = baseInfoAdapter

        // 头像和用户相册
        pictures.clear()
        pictures.add(Picture(0, member.avatar ?: "", member.avatar_status))
        // Friends-circle pictures follow the avatar when the circle has any.
        if (member.friends_circle != null && member.friends_circle?.pictures != null && member.friends_circle?.pictures?.size ?: 0 > 0) {
            member.friends_circle?.pictures?.let { pictures.addAll(it) }
        }
        // fill up to nine slots with empty placeholders
        if (pictures.size < 9) {
            for (i in 0..9 - pictures.size - 1) {
                pictures.add(Picture(-1))
            }
        }
        binding?.photosList?.adapter = photosAdapter

        // 认证列表
        certificationList.clear()
        // Exactly two certification entries, real avatar and real name, each with the member's
        // current state.
        certificationList.add(MineCertificationBean(CertificationType.REAL_AVATAR, member.isRealAvatar()))
        certificationList.add(MineCertificationBean(CertificationType.REAL_NAME, member.isRealName()))
        certificationAdapter?.notifyDataSetChanged()

        // The completed text appears only when both certifications are done.
        binding?.certificationDesText?.text = if (member.isRealAvatar() && member.isRealName()) "恭喜您完成了全部认证" else "完成认证，可以看到更多认证用户"

        // 兴趣标签
        interestTags.clear()
        // The empty Tag always comes first. The title count uses only the member's tags, not this
        // entry.
        interestTags.add(Tag())
        if ((member.interest?.tags?.size ?: 0) > 0) {
            binding?.interestLabelsTitleText?.let {
                it.text = "我的兴趣标签（共" + (member.interest?.tags?.size ?: 0) + "个）"
            }
            member.interest?.tags?.let {
                interestTags.addAll(it)
            }
        } else {
            binding?.interestLabelsTitleText?.text = "我的兴趣标签"
        }

        // More than seven entries means the member has at least seven tags, which shows the
        // show-all link to the interest screen.
        if (interestTags.size > 7) {
            binding?.showAllText?.visibility = View.VISIBLE
            binding?.showAllArrow?.visibility = View.VISIBLE
            binding?.showAllText?.setOnClickListener {
                val postcard = Router.build("/member/interest")
                postcard.withParam("target_id", this.member?.id)
                postcard.withParam("isSameTag", false)
                postcard.navigate()
            }
        } else {
            binding?.showAllText?.visibility = View.GONE
            binding?.showAllArrow?.visibility = View.GONE
        }
        // The grid shows at most eight entries. With ten member tags there are eleven entries, so
        // the show-all link appears and the grid shows the empty Tag plus the first seven tags.
        val list = interestTags.take(8)
        // The adapter is rebuilt on every bind. Its click opens the interest selection screen.
        interestsAdapter = MineEditInfoInterestsAdapter(list, context) {
            AnalyticsUtil.openFragment(MineInterestSelectFragment.createFragment())
        }
        binding?.interestLabelsList?.adapter = interestsAdapter

        binding?.copyIdLayout?.idValueTv?.text = member.member_id
    }

    /**
     * Wraps one field in a single-entry map and passes follow, true by default, on to updateInfo.
     */
    private fun updateProfileField(key: String, value: Any?, follow: Boolean = true) {
        profileSaver.updateInfo(hashMapOf(key to value), follow)
    }

    /**
     * Sends several fields in one request through the updateInfo call that takes no follow
     * argument.
     */
    private fun saveProfileFields(profileFields: HashMap<String, Any>) {
        profileSaver.updateInfo(profileFields)
    }

    override fun onEmpty() {
    }

    /**
     * Shows or hides the loading view, and does nothing once the binding is gone.
     */
    override fun showLoading(show: Boolean) {
        binding?.let {
            if (show) {
                it.loadingView?.show()
            } else {
                it.loadingView?.hide()
            }
        }
    }

    /**
     * Waits 400 ms on the calling thread's looper, then fetches without a local pre-bind. The
     * binding check skips the reload after onDestroy has cleared the binding.
     */
    override fun reloadMemberDelayed() {
        Handler().postDelayed({
            if (binding != null) {
                loadMember(false)
            }
        }, 400)
    }

    /**
     * Removes the tapped photo and appends a placeholder so the grid keeps its length. For
     * example, deleting position 2 out of nine entries leaves nine, with the last one empty.
     */
    override fun onPictureReplaced() {
        pictures.removeAt(clickedPosition)
        pictures.add(Picture(-1))
        photosAdapter?.notifyDataSetChanged()
    }

    fun onPhotoStateChanged(show: Boolean) {
    }

    /**
     * Unregisters from the bus and clears the binding, which the delayed reload checks.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        if (binding != null) {
            binding = null
        }
    }

    /**
     * Delivered on the main thread; rebinds from a fresh fetch so new pictures appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun picUploadSuccess(picUploadSuccessEvent: PicUploadSuccessEvent) {
        loadMember(false)
    }

    companion object Factory {

        fun newInstance(): MineEditInfoFragment {
            return MineEditInfoFragment()
        }
    }

    /**
     * The view is inflated without attaching it to the container; the fragment adds it to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineEditInfoBinding {
        return FragmentMineEditInfoBinding.inflate(inflater, container, false)
    }
}
