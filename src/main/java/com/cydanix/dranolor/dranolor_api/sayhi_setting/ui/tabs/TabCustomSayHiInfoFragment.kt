/*
 * Shows one category's greeting setup for a male and a female target, each with a text, image and
 * audio slot and a reply rate, and lets the user edit or delete those slots. onCreateView inflates
 * the binding once, wires the click handlers and starts collecting the activity-scoped settings
 * flow. Each emission re-renders every slot. Deletes ask for confirmation, send a request and, on
 * success, ask the view model to reload, which causes the next emission. mCategory decides which
 * settings branch is rendered and is read anew on each emission.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.cydanix.disableWithAlpha
import com.cydanix.dpToPxInt
import com.cydanix.enableWithAlpha
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCustomSayhiInfoBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiItemBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.CustomSayhiEditBottomDialog
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.cydanix.msg.msg_api.view.AudioLongView
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch
import app.msg.util.AudioPlayer
import common.shortToast
import common.launchInScope
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import image.applyRequest
import numbers.orDefault

class TabCustomSayHiInfoFragment : BaseFragment() {

    /**
     * Kept for the life of the fragment instance, so when the view is recreated onCreateView
     * reuses it instead of inflating again.
     */
    var mBinding: FragmentTabCustomSayhiInfoBinding? = null
    private val mViewModel: SayHiSettingViewModel by activityViewModels()
    /**
     * Created on first use by an audio slot; both the male and female audio views share this one
     * player.
     */
    private val mMusicPlayer: AudioPlayer by lazy {
        AudioPlayer(context)
    }
    /**
     * The same value is sent as category in delete requests and passed to the edit dialog.
     */
    var mCategory:Int = 2 // 2 时读取 custom_male/custom_female，否则读取 say_hi_male/say_hi_female

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check means initView and initData run only once per instance, so listeners and
        // the flow collector are not registered twice.
        if (mBinding == null) {
            mBinding = FragmentTabCustomSayhiInfoBinding.inflate(inflater,container,false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        launchInScope {
            launch {
                // A null emission yields null lists and rates, so every slot shows its placeholder
                // and both rates read 0%.
                mViewModel.settingFlow.collect {
                    val maleList = mCategory.let { category ->
                        if (category == 2){
                            it?.custom_male?.msg_record
                        }else{
                            it?.say_hi_male?.msg_record
                        }
                    }
                    val femaleList = mCategory.let { category ->
                        if (category == 2){
                            it?.custom_female?.msg_record
                        }else{
                            it?.say_hi_female?.msg_record
                        }
                    }
                    // A missing rate falls back to 0. The fraction is later scaled and truncated,
                    // for example 0.456 becomes "45%".
                    val maleRate = (mCategory.let { category ->
                        if (category == 2){
                            it?.custom_male?.rate
                        }else{
                            it?.say_hi_male?.rate
                        }
                    } ?: 0f).orDefault(0f)
                    val femaleRate = (mCategory.let { category ->
                        if (category == 2){
                            it?.custom_female?.rate
                        }else{
                            it?.say_hi_female?.rate
                        }
                    } ?: 0f).orDefault(0f)
                    mBinding?.run {
                        //male
                        text14.text = "回复率 ${(maleRate * 100).toInt()}%"
                        // Only the first record of each msg_type is shown; any further records of
                        // that type are ignored.
                        initItemTextView(text16,stateText2,ivMaleTextDelete,maleList?.firstOrNull { it.msg_type == "text" })
                        initItemImageView(text13,imageView6,ivMaleImageDelete,maleList?.firstOrNull { it.msg_type == "image" })
                        initItemAudioView(text10,audioView2,ivMaleAudioDelete,maleList?.firstOrNull { it.msg_type == "audio" })
                        // female
                        text6.text = "回复率 ${(femaleRate * 100).toInt()}%"
                        initItemTextView(text8,stateText1,ivFemaleTextDelete,femaleList?.firstOrNull { it.msg_type == "text" })
                        initItemImageView(text5,imageView2,ivFemaleImageDelete,femaleList?.firstOrNull { it.msg_type == "image" })
                        initItemAudioView(text2,audioView1,ivFemaleAudioDelete,femaleList?.firstOrNull { it.msg_type == "audio" })
                    }
                }
            }
        }
    }

    /**
     * Position 0 is male and 1 is female. deleteItem sends the same numbers as target_sex.
     */
    private fun initView() {
        mBinding?.run {
            //male
            text11.setOnClickListener {
                gotoEdit(0)
            }
            //female
            text3.setOnClickListener {
                gotoEdit(1)
            }
            ivMaleTextDelete.setOnNoDoubleClickListenerWithEffect {
                // MALE TEXT
                deleteItem(0,"text")
            }
            ivFemaleTextDelete.setOnNoDoubleClickListenerWithEffect {
                //female TEXT
                deleteItem(1,"text")
            }
            ivMaleImageDelete.setOnNoDoubleClickListenerWithEffect {
                // MALE IMAGE
                deleteItem(0,"image")
            }
            ivMaleAudioDelete.setOnNoDoubleClickListenerWithEffect {
                // MALE AUDIO
                deleteItem(0,"audio")
            }
            ivFemaleTextDelete.setOnNoDoubleClickListenerWithEffect {
                //FEMALE TEXT
                deleteItem(1,"text")
            }
            ivFemaleImageDelete.setOnNoDoubleClickListenerWithEffect {
                //FEMALE IMAGE
                deleteItem(1,"image")
            }
            ivFemaleAudioDelete.setOnNoDoubleClickListenerWithEffect {
                //FEMALE AUDIO
                deleteItem(1,"audio")
            }
        }
    }
   private fun deleteItem(targetSex: Int,msgType:String){
       val dialog = hintDialog {
           setMessage("确定删除？")
           setPositiveButton("确定") {
               // The delete request carries no content. It names the slot by msg_type, category
               // and target_sex and sets status to 0.
               val bean = CustomSayhiRequestBean().apply {
                   this.msg_type = msgType
                   this.category = mCategory
                   this.target_sex = targetSex
                   this.status = 0
               }
               // Only success gets feedback. The reload then pushes new settings through
               // settingFlow, which hides the deleted slot. A failed result does nothing here.
               mViewModel.uploadCustomSayHi(bean){result,uploadBean ->
                   if (result){
                       shortToast("删除成功")
                       mViewModel.getCustomSayHiSetting()
                   }
               }
           }
           setNegativeButton("取消") {

           }
       }
       // The dialog is only built above; it is shown through NavigatorHolder.
       NavigatorHolder.navigate(dialog)
    }

    private fun gotoEdit(position:Int){
        val dialog = CustomSayhiEditBottomDialog()
        // Passes the current category and the side (0 male, 1 female) so the dialog edits the
        // matching slots.
        dialog.bindData(mCategory,position)
        NavigatorHolder.navigate(dialog)

    }

    /**
     * This only stores the value. Content already shown changes only when settingFlow next emits,
     * so it should be called before the view is created.
     */
    fun bindData(mCategory: Int) {
        this.mCategory = mCategory
    }
    /**
     * All three slot renderers follow one pattern. With no item, the prompt text shows, the
     * content view is hidden and the delete icon is disabled and dimmed. With an item, the reverse
     * happens and the content is filled in.
     */
    private fun initItemTextView(textView: TextView?,contentView:TextView?,deleteView:ImageView?,item:CustomSayHiItemBean?) {
        if (item == null){
            textView?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
            deleteView?.disableWithAlpha()
        }else{
            textView?.visibility = View.GONE
            contentView?.visibility = View.VISIBLE
            deleteView?.enableWithAlpha()
            contentView?.text = item.content
        }
    }
    private fun initItemImageView(textView: TextView?,imageView:ImageView?,deleteView:ImageView?,item:CustomSayHiItemBean?) {
        if (item == null){
            textView?.visibility = View.VISIBLE
            imageView?.visibility = View.GONE
            deleteView?.disableWithAlpha()
        }else{
            textView?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
            deleteView?.enableWithAlpha()
            // Loads the image from the item's content with rounded corners of 8dp, converted to
            // pixels.
            imageView.applyRequest(item.content, radius = dpToPxInt(8))
        }
    }

    private fun initItemAudioView(textView: TextView?,audioView: AudioLongView?,deleteView:ImageView?,item:CustomSayHiItemBean?) {
        if (item == null){
            textView?.visibility = View.VISIBLE
            audioView?.visibility = View.GONE
            deleteView?.disableWithAlpha()
        }else{
            textView?.visibility = View.GONE
            audioView?.visibility = View.VISIBLE
            audioView?.run {
                setUrl(item.content)
                setMediaPlayer(mMusicPlayer)
                // The duration is treated as milliseconds and cut to whole seconds, for example
                // 2500 becomes 2.
                setAudioDuration((item.duration/1000).toInt())
            }
            deleteView?.enableWithAlpha()
        }
    }

}
