/*
 * Copies named values supplied through a VariableGetter into the fields of a
 * PublishMomentFragment. inject asks the getter for thirteen keys in a fixed order. Each request
 * carries the key, a Gson type token for its full type, its Kotlin class and ParameterType.AUTO. A
 * value is written only when both it and the fragment are non-null, so a missing key leaves that
 * field as the fragment already had it. The token classes in this package exist only to hand each
 * key's generic type to the getter.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import app.pay.model.ComponentType
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter
import java.util.ArrayList

@Keep
class PublishMomentFragmentInjection : Injection<PublishMomentFragment>() {

    /**
     * Always reports FRAGMENT as the kind of component this injection serves.
     */
    override fun getType(): ComponentType? {
        return ComponentType.FRAGMENT
    }

    override fun inject(target: Any, injector: VariableGetter) {
        // This is a safe cast, so a target of another type gives null. Every lookup still runs,
        // but no field is written.
        val fragment: PublishMomentFragment? = target as? PublishMomentFragment
        // One String variable is reused for every String key. Each lookup overwrites it before its
        // null check, so no value carries over to a later field.
        var result: String? = null
        result = injector.getVariable<String>(
            this,
            fragment,
            "photography_picture",
            PhotographyPictureToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            // Only a non-null value overwrites, so an absent "photography_picture" leaves
            // mPicturePath unchanged.
            fragment.mPicturePath = result
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "photography_video",
            PhotographyVideoToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            fragment.mVideoPath = result
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "type",
            MomentTypeToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            fragment.mType = result
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "scene",
            SceneToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            fragment.mScene = result
        }
        // Keys that are not Strings get their own typed locals, because each one is cast to a
        // different type.
        val shareTopic: RecommendEntity? = injector.getVariable<RecommendEntity>(
            this,
            fragment,
            "share_topic_data",
            ShareTopicToken().getType(),
            RecommendEntity::class,
            ParameterType.AUTO
        ) as RecommendEntity?
        if (shareTopic != null && fragment != null) {
            fragment.mRecommendEntity = shareTopic
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "string_select_data",
            StringSelectDataToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            fragment.mStringSelectData = result
        }
        val momentTheme: MomentTheme? = injector.getVariable<MomentTheme>(
            this,
            fragment,
            "moment_theme",
            MomentThemeToken().getType(),
            MomentTheme::class,
            ParameterType.AUTO
        ) as MomentTheme?
        if (momentTheme != null && fragment != null) {
            fragment.mMomentTheme = momentTheme
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "creat_moment_refer_page",
            ReferPageToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            // The key "creat_moment_refer_page" is used exactly as spelled, and it fills
            // referTitle, whose name differs from the key.
            fragment.referTitle = result
        }
        // The value is read as a nullable Boolean, so an absent value can be told apart from
        // false. A present false is still written.
        val hasMeishe: Boolean? = injector.getVariable<Boolean>(
            this,
            fragment,
            "has_meishe",
            MeisheToken().getType(),
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?
        if (hasMeishe != null && fragment != null) {
            fragment.hasMeishe = hasMeishe
        }
        result = injector.getVariable<String>(
            this,
            fragment,
            "open_pictures",
            OpenPicturesToken().getType(),
            String::class,
            ParameterType.AUTO
        ) as String?
        if (result != null && fragment != null) {
            fragment.mOpenPictures = result
        }
        // ArrayList::class is the raw class, so the element type LocalMedia comes only from
        // SelectedMediasToken. The cast below is unchecked, so the elements are not verified here.
        val selectedMedias: ArrayList<LocalMedia>? = injector.getVariable<ArrayList<LocalMedia>>(
            this,
            fragment,
            "selected_medias",
            SelectedMediasToken().getType(),
            ArrayList::class,
            ParameterType.AUTO
        ) as ArrayList<LocalMedia>?
        if (selectedMedias != null && fragment != null) {
            // Unlike the other keys, this value goes through a fragment method rather than a
            // direct field assignment.
            fragment.setSelectedMediasFromPhotoAlbum(selectedMedias)
        }
        // The value is read as a boxed Int?, so a present 0 is still assigned and only an absent
        // value is skipped.
        val momentBelongSubTabId: Int? = injector.getVariable<Int>(
            this,
            fragment,
            "moment_sub_tab_id",
            SubTabIdToken().getType(),
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (momentBelongSubTabId != null && fragment != null) {
            fragment.mMomentBelongSubTabId = momentBelongSubTabId
        }
        // This is the last lookup, and it follows the same non-null rule for mFromLoveSpace.
        val fromLoveSpace: Int? = injector.getVariable<Int>(
            this,
            fragment,
            "from_love_space",
            LoveSpaceToken().getType(),
            Int::class,
            ParameterType.AUTO
        ) as Int?
        if (fromLoveSpace != null && fragment != null) {
            fragment.mFromLoveSpace = fromLoveSpace
        }
    }

}
