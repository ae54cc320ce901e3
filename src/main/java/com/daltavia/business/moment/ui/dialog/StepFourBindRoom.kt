/*
 * Fills the step-four room card from a PlayTogetherBean response, or falls back to the fragment's
 * empty-room UI when there is no room. Only the first room is used. It is wrapped in a
 * Ref.ObjectRef that is handed to EnterLiveClickListener, so a click reads that same room. Area
 * tags become a dot-joined label, and the tag icon, leader avatar, theme title and joined count
 * fill the rest of the card.
 */
package com.daltavia.business.moment.ui.dialog

import android.text.TextUtils
import android.view.View
import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.daltavia.core.common.api.ResponseBaseBean
import app.image2.ImageLoader
import kotlin.jvm.internal.Ref
import app.common.util.isNullish
class StepFourBindRoom(private val fragment: LoginGuideStepPageFragment) : Function2<Call<ResponseBaseBean<PlayTogetherBean>>, PlayTogetherBean?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<PlayTogetherBean>>, data: PlayTogetherBean?) {
        // A null data or a null list counts as empty too, so from here on the list holds at least
        // one item.
        if (data?.list.isNullOrEmpty()) {
            fragment.emptyRoomUI()
            return
        }
        //显示房间数据的布局的容器
        fragment.mBinding?.relativeContainer?.visibility = View.VISIBLE
        fragment.mBinding?.stateLayout?.visibility = View.VISIBLE
        val listBean = Ref.ObjectRef<ListBean?>()
        listBean.element = data?.list?.getOrNull(0)
        val text_icon = listBean.element?.ext?.game_card?.text_icon
        if (isNullish(text_icon)){
            fragment.mBinding?.imageView5?.visibility = View.GONE //不显示标签
        }else{
            fragment.mBinding?.imageView5?.visibility = View.VISIBLE
            ImageLoader.loadImage(fragment.mBinding?.imageView5, listBean.element?.ext?.game_card?.text_icon)
        }
        val keyAna = mutableListOf<String>()
        // For each area-type sub-tag, only its first tag is taken, and only when that tag's name
        // is non-empty.
        listBean.element?.ext?.game_card?.sub_tags?.map { tag ->
            if (tag.e_type == "area") {
                if (tag?.tags != null && tag.tags?.getOrNull(0)!=null) {
                    if (!TextUtils.isEmpty(tag?.tags?.getOrNull(0)?.name)) {
                        keyAna.add(element = tag?.tags?.getOrNull(0)?.name?:"")
                    }
                }
            }
        }
        // keyAna.toString() gives a bracketed list such as [A, B]; removing the brackets and
        // swapping commas gives A· B, keeping the space after each comma.
        val area=keyAna.toString()
        fragment.mBinding?.textView5?.text = area
            .replace("[", "") // 移除开始的中括号
            .replace("]", "") // 移除结束的中括号
            .replace(",", "·") // 替换逗号为"·"

        // An empty keyAna turns into an empty string, which hides the label.
        fragment.mBinding?.textView5?.visibility = if (!TextUtils.isEmpty(fragment.mBinding?.textView5?.text)) View.VISIBLE else View.GONE

        ImageLoader.loadImage(fragment.mBinding?.closeIcon, listBean.element?.ext?.leader?.avatar_url, circle = true)
        fragment.mBinding?.textView10?.text = listBean.element?.title_theme
        val areas = mutableListOf<String>()
        // 遍历sub_tags来获取areas
        listBean.element?.ext?.game_card?.sub_tags?.map { tag ->
            if (tag.e_type != "area") {
                tag.tags?.map { it.name }?.takeIf { it.isNotEmpty() }?.forEach { area ->
                    if (area != null && !TextUtils.isEmpty(area)) {
                        areas.add(area)
                    }
                }

            }
        }
        fragment.mBinding?.titleText?.visibility = if (!TextUtils.isEmpty(fragment.mBinding?.titleText?.text)) View.VISIBLE else View.GONE
        // A null live_count is treated as 0, which hides the subtitle; for example, live_count 3
        // shows 3 followed by the joined suffix.
        if ((listBean.element?.live_count ?: 0) > 0) {
            fragment.mBinding?.subtitleText?.visibility = View.VISIBLE
            fragment.mBinding?.subtitleText?.text = "${listBean.element?.live_count?.toString()}人已加入"
        } else {
            fragment.mBinding?.subtitleText?.visibility = View.GONE
        }
        fragment.mBinding?.actionButton?.text = "进入直播间"
        fragment.mBinding?.actionButton?.setOnClickListener(EnterLiveClickListener(fragment,listBean))
    }
}
