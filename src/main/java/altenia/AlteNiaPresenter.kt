/*
 * Loads an editable card profile from AlteNiaApi, turns it into form rows and a four-slot picture
 * list, and sends picture uploads, picture deletions, card edits and card deletion back to the
 * server. Every request is enqueued asynchronously, and its result goes to the AlteNiaView or to a
 * toast. loadCardInfo stores the built rows and picture list on the fetched CardInfo.
 * uploadPicture and deletePicture then change those same Picture objects in place. saveCardInfo
 * sends the card's alteNiaPictureList, so it should run after that list has been built; otherwise
 * the pictures it sends are whatever the card already held.
 */
package altenia

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.altenia.api.AlteNiaApi
import app.common.request.ApiErrorHandler
import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.ICardImageUploadResult
import com.cydanix.member.icard.bean.ICardInfoEditBean
import com.cydanix.member.icard.bean.ICreateAlteNiaBean
import com.cydanix.member.icard.bean.ICreateAlteNiaListBean
import com.cydanix.member.icard.bean.Picture
import com.daltavia.core.common.api.ResponseBaseBean
import app.common3.AppGlobals
import app.common3.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api4.RetrofitProvider
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.common.util.isNullish
import app.altenia.view.AlteNiaView
import java.io.File
import java.util.regex.Pattern

/**
 * The view is nullable and is always reached through a safe call, so with a null view the requests
 * still run and toasts still show, but nothing on screen is updated.
 */
class AlteNiaPresenter(val view: AlteNiaView?) {

    fun loadCardInfo(uid: String?, tagId: Int?) {
        view?.showLoading()
        // A null uid is sent as an empty string, while tagId is passed through as it is, null
        // included.
        RetrofitProvider.instance.getInstanceForClass(AlteNiaApi::class.java).getAlteNia(uid ?: "", tagId).enqueue(object : Callback<ResponseBaseBean<ICreateAlteNiaBean>> {
            override fun onFailure(call: Call<ResponseBaseBean<ICreateAlteNiaBean>>, t: Throwable) {
                view?.hideLoading()
                // Network failures and exceptions from the call go to the shared handler with a
                // fallback message.
                ApiErrorHandler?.handleException(AppGlobals.appContext, t, "请求失败")
            }

            override fun onResponse(call: Call<ResponseBaseBean<ICreateAlteNiaBean>>,
                                    response: Response<ResponseBaseBean<ICreateAlteNiaBean>>) {
                view?.hideLoading()
                // A non-2xx HTTP response goes to handleApiResponse. A 2xx response whose body
                // code is not 0 shows the server's error text instead.
                if (response.isSuccessful()) {
                    if (response.body()?.code == 0) {
                        // When card_info is missing, the apply block is skipped and the view
                        // receives null together with the card type.
                        val cardBean = response.body()?.data?.card_info
                        // The built lists are stored on the card itself, and saveCardInfo later
                        // sends alteNiaPictureList from this same object.
                        cardBean?.apply {
                            alteNiaList = buildCardItems(this)
                            alteNiaPictureList = buildPictureList(this)
                        }
                        view?.updateAlteNiaInfoView(cardBean, response.body()?.data?.card_type)
                    } else {
                        ToastUtils.showErrorToast(response.body()?.error)
                    }
                } else {
                    ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
                }
            }

        })
    }

    /**
     * 构造卡片内容
     */
    fun buildCardItems(cardBean: CardInfo?): ArrayList<ICreateAlteNiaListBean> {
        // Card 587 gets only the use-goal rows from buildUseGoalItems, so it has no nickname row
        // either.
        if (cardBean?.card_id == 587) {
            return buildUseGoalItems(cardBean)
        }
        // Each option row is added only when its all_* list is non-empty, in a fixed order: area,
        // grading, route, style, theme, role, then nickname. For example, a card with 3 areas, 5
        // roles and no other options yields three rows: area, role, nickname.
        val cardItems = ArrayList<ICreateAlteNiaListBean>()
        // 构造区服
        if ((cardBean?.all_area?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            c.title = "区服"
            c.subTitle = ""
            c.must = true
            c.itemType = "single"
            // The area row keeps its choice as a single string in content, while the other option
            // rows use contentList.
            c.content = cardBean?.fixed_area ?: ""
            c.allSelectList = cardBean?.all_area ?: ArrayList()
            c.dataType = "fixed_area"
            cardItems.add(c)
        }
        // 构造段位
        if ((cardBean?.all_grading?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            val cardId = cardBean?.card_id ?: 0
            // For card 549 the grading row gets a different title and is optional instead of
            // required.
            c.title = if (cardId == 549) {
                "我的世界等级"
            } else {
                "段位"
            }
            c.subTitle = ""
            c.must = cardId != 549
            c.itemType = "single"
            // Unlike the rows below it, fixed_grading has no empty-list fallback, so contentList
            // can stay null here.
            c.contentList = cardBean?.fixed_grading
            c.allSelectList = cardBean?.all_grading ?: ArrayList()
            c.dataType = "fixed_grading"
            c.maxSelect = 1
            cardItems.add(c)
        }
        // 构造分路
        if ((cardBean?.all_route?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            c.title = "分路"
            c.subTitle = ""
            c.must = false
            // The "double" rows allow several picks, capped by maxSelect: 3 for route, style and
            // theme, and 2 for role.
            c.itemType = "double"
            c.contentList = cardBean?.fixed_route ?: ArrayList()
            c.allSelectList = cardBean?.all_route ?: ArrayList()
            c.dataType = "fixed_route"
            c.maxSelect = 3
            cardItems.add(c)
        }
        // 构造风格
        if ((cardBean?.all_style?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            c.title = "我的风格"
            c.subTitle = ""
            c.must = false
            c.itemType = "double"
            c.contentList = cardBean?.fixed_style ?: ArrayList()
            c.allSelectList = cardBean?.all_style ?: ArrayList()
            c.dataType = "fixed_style"
            c.maxSelect = 3
            cardItems.add(c)
        }
        // 构造主题
        if ((cardBean?.all_theme?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            c.title = "主题"
            c.subTitle = ""
            c.must = false
            c.itemType = "double"
            c.contentList = cardBean?.fixed_theme ?: ArrayList()
            c.allSelectList = cardBean?.all_theme ?: ArrayList()
            c.dataType = "fixed_theme"
            c.maxSelect = 3
            cardItems.add(c)
        }
        // 构造角色
        if ((cardBean?.all_role?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            c.title = "角色"
            c.subTitle = ""
            c.must = true
            c.itemType = "double"
            c.contentList = cardBean?.fixed_role ?: ArrayList()
            c.allSelectList = cardBean?.all_role ?: ArrayList()
            c.dataType = "fixed_role"
            c.maxSelect = 2
            cardItems.add(c)
        }
        // 构造昵称
        val c = ICreateAlteNiaListBean()
        c.title = "玩家昵称"
        c.subTitle = "完善游戏昵称可提升开黑效率"
        c.must = false
        c.itemType = "edit"
        c.content = cardBean?.nickname
        c.dataType = "nickname"
        cardItems.add(c)
        return cardItems
    }

    /**
     * 构造卡片内容
     */
    fun buildUseGoalItems(cardBean: CardInfo?): ArrayList<ICreateAlteNiaListBean> {
        // This returns an empty list when the card has no use-goal options.
        val cardItems = ArrayList<ICreateAlteNiaListBean>()
        // 构造使用目标
        if ((cardBean?.all_use_goal?.size ?: 0) > 0) {
            val c = ICreateAlteNiaListBean()
            // The title embeds the app name, read when the row is built.
            c.title = "来${AppGlobals.getAppName()}希望的是"
            c.subTitle = ""
            c.must = true
            c.itemType = "double"
            c.contentList = cardBean?.fixed_use_goal ?: ArrayList()
            c.allSelectList = cardBean?.all_use_goal ?: ArrayList()
            c.dataType = "fixed_use_goal"
            c.maxSelect = 5
            cardItems.add(c)
        }
        return cardItems
    }

    /**
     * 构造图片数据列表
     */
    fun buildPictureList(cardBean: CardInfo?): ArrayList<Picture> {
        // The result always has exactly four slots. For example, null pictures give four empty
        // Pictures, 2 pictures give [p1, p2, empty, empty], and 6 pictures give the first four.
        // The list holds the card's own Picture objects, so changes made to them in place show up
        // in both lists.
        val list = ArrayList<Picture>()
        if (cardBean?.pictures == null) {
            while (list.size < 4) {
                list.add(Picture())
            }
        } else if ((cardBean.pictures?.size ?: 0) <= 4) {
            cardBean.pictures?.forEach {
                list.add(it)
            }
            while (list.size < 4) {
                list.add(Picture())
            }
        } else {
            list.addAll((cardBean.pictures?.subList(0, 4) ?: ArrayList()))
        }
        return list
    }

    /**
     * 删除图片
     */
    fun deletePicture(picture: Picture?, cardId: Int?) {
        // With no id, no request is made. The slot is cleared in place and redrawn, and the same
        // object inside alteNiaPictureList is what saveCardInfo later sends.
        if (picture?.id == null) {
            ToastUtils.showToast("图片删除成功")
            picture?.id = null
            picture?.url = null
            picture?.risk_status = null
            picture?.site = null
            view?.updateAlteNiaImageView(picture)
        } else {
            if (picture.id != null) {
                // The id is converted to Int, with 0 used if the conversion yields null.
                val id = picture.id?.toInt() ?: 0
                // The delete endpoint takes a list of ids, so the single id is wrapped in one.
                val ids = ArrayList<Int>()
                ids.add(id)
                view?.showLoading()
                RetrofitProvider.instance.getInstanceForClass(AlteNiaApi::class.java).deletePictures(ids).enqueue(object : Callback<ResponseBaseBean<Any>> {
                    override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                        view?.hideLoading()
                        ApiErrorHandler?.handleException(AppGlobals.appContext, t, "请求失败")
                    }

                    override fun onResponse(call: Call<ResponseBaseBean<Any>>,
                                            response: Response<ResponseBaseBean<Any>>) {
                        view?.hideLoading()
                        // Only a body code of 0 counts as success. Every other outcome, including
                        // a missing body, shows the body's error text.
                        if (response.body()?.code == 0) {
                            ToastUtils.showToast("图片删除成功")
                            // The slot is emptied only after the server confirms the deletion, and
                            // it is emptied in place, as in the local branch.
                            picture.id = null
                            picture.url = null
                            picture.risk_status = null
                            picture.site = null
                            view?.updateAlteNiaImageView(picture)
                        } else {
                            ToastUtils.showErrorToast(response.body()?.error)
                        }
                    }

                })
            }

        }

    }


    /**
     * 编辑卡片
     */
    fun saveCardInfo(cardType: Int?, roomId: Int?, createAlteNia: CardInfo?) {
        // A fresh edit bean is filled from the card. Its pictures come from the padded
        // alteNiaPictureList, which may include empty slots, rather than from the card's pictures
        // field.
        val editBean = ICardInfoEditBean()
        editBean.card_id = createAlteNia?.card_id
        editBean.nickname = createAlteNia?.nickname
        editBean.fixed_area = createAlteNia?.fixed_area
        editBean.fixed_grading = createAlteNia?.fixed_grading
        editBean.fixed_route = createAlteNia?.fixed_route
        editBean.fixed_style = createAlteNia?.fixed_style
        editBean.fixed_theme = createAlteNia?.fixed_theme
        editBean.fixed_role = createAlteNia?.fixed_role
        editBean.pictures = createAlteNia?.alteNiaPictureList
        editBean.fixed_use_goal = createAlteNia?.fixed_use_goal
        editBean.desc = createAlteNia?.desc
        view?.showLoading()
        // cardType and roomId are passed straight to the edit endpoint.
        RetrofitProvider.instance.getInstanceForClass(AlteNiaApi::class.java).editAlteNia(cardType, roomId, editBean).enqueue(object : Callback<ResponseBaseBean<ICreateAlteNiaBean>> {
            override fun onFailure(call: Call<ResponseBaseBean<ICreateAlteNiaBean>>, t: Throwable) {
                view?.hideLoading()
                ApiErrorHandler?.handleException(AppGlobals.appContext, t, "请求失败")
            }

            override fun onResponse(call: Call<ResponseBaseBean<ICreateAlteNiaBean>>,
                                    response: Response<ResponseBaseBean<ICreateAlteNiaBean>>) {
                view?.hideLoading()
                if (response.body()?.code == 0) {
                    // If any returned picture has risk_status 2, a warning toast is shown.
                    // saveCardInfoSuccess is still called either way.
                    val r = response.body()?.data?.card_info?.pictures?.find { it.risk_status == 2 }
                    if (r != null) {
                        ToastUtils.showToast("游戏图未通过审核，请重新上传")
                    }
                    view?.saveCardInfoSuccess()
                } else {
                    ToastUtils.showErrorToast(response.body()?.error)
                }
            }

        })
    }


    /**
     * 处理文件中的中文问题
     */
    fun filterChinese(fileName: String?): String {
        // Null-ish names return "".
        if (isNullish(fileName)) return ""
        // The pattern matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5.
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        var name = fileName!!
        // One such character anywhere replaces the whole name with the current epoch milliseconds,
        // keeping only the text after the last dot. For example, "截图.v2.png" becomes
        // "<millis>.png", and a name without a dot becomes just "<millis>". Names with no such
        // character are returned unchanged.
        if (pattern.matcher(name).find()) {
            if (name.contains(".")) {
                name = "${System.currentTimeMillis()}.${name.split(".").last()}"
            } else {
                name = "${System.currentTimeMillis()}"
            }
        }
        return name
    }

    /**
     * 上传图片
     */
    fun uploadPicture(image: File?, picture: Picture?, cardId: Int?, site: Int) {
        // Only a file that exists on disk is uploaded. Otherwise an error toast asks the user to
        // pick again.
        if (image != null && image.exists()) {
            val partList = ArrayList<MultipartBody.Part>()
            val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), image)
            // The file is sent under the form field "images[image0]", with its name passed through
            // filterChinese first.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("images[image0]", filterChinese(image.name), fileBody)
            partList.add(body)
            RetrofitProvider.instance.getInstanceForClass(AlteNiaApi::class.java).uploadImages(partList).enqueue(object : Callback<ResponseBaseBean<ArrayList<ICardImageUploadResult>>> {
                override fun onFailure(call: Call<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>, t: Throwable) {
                    view?.hideLoading()
                    ApiErrorHandler?.handleException(AppGlobals.appContext, t, "请求失败")
                }

                override fun onResponse(call: Call<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>,
                                        response: Response<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>) {
                    view?.hideLoading()
                    if (response.body()?.code == 0) {
                        ToastUtils.showToast("图片上传成功")
                        // On success, the slot takes the first returned URL (null if the list is
                        // empty) and the caller's site, and its id and risk_status are cleared.
                        // Because the Picture is changed in place, the next saveCardInfo sends the
                        // new URL.
                        picture?.id = null
                        picture?.url = response.body()?.data?.getOrNull(0)?.url
                        picture?.risk_status = null
                        picture?.site = site
                        // 更新
                        view?.updateAlteNiaImageView(picture)
                    } else {
                        ToastUtils.showErrorToast(response.body()?.error)
                    }
                }

            })
        } else {
            ToastUtils.showErrorToast("获取图片失败，请重新选择或选择其他图片")
        }
    }

    /**
     * 删除卡片
     */
    fun deleteCardInfo(cardId: Int?) {
        // The view hears of the deletion only when the body code is 0. Any other response shows
        // the body's error text.
        view?.showLoading()
        RetrofitProvider.instance.getInstanceForClass(AlteNiaApi::class.java).deleteAlteNia(cardId).enqueue(object : Callback<ResponseBaseBean<Any>> {
            override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
                view?.hideLoading()
                ApiErrorHandler?.handleException(AppGlobals.appContext, t, "请求失败")
            }

            override fun onResponse(call: Call<ResponseBaseBean<Any>>,
                                    response: Response<ResponseBaseBean<Any>>) {
                view?.hideLoading()
                if (response.body()?.code == 0) {
                    view?.deleteCardInfoSuccess()
                } else {
                    ToastUtils.showErrorToast(response.body()?.error)
                }
            }

        })
    }
}
