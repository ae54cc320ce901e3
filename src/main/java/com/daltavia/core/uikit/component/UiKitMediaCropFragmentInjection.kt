package com.daltavia.core.uikit.component

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

/**
 * Keeps this class and its name from being removed or renamed by code shrinking.
 */
@Keep
class UiKitMediaCropFragmentInjection : Injection<UiKitMediaCropFragment>() {

    /**
     * There is one empty subclass per parameter. Its type is passed as the token for that
     * parameter's lookup, matching the clazz given beside it.
     */
    class QualityType : TypeToken<Int>()

    class FormatType : TypeToken<String>()

    class InputUriType : TypeToken<String>()

    class OutputUriType : TypeToken<String>()

    class AspectType : TypeToken<Float>()

    class MaxWidthType : TypeToken<Int>()

    class MaxHeightType : TypeToken<Int>()

    class MaxFileSizeType : TypeToken<Int>()

    class EnableRotateType : TypeToken<Boolean>()

    class EnableScaleType : TypeToken<Boolean>()

    /**
     * Declares that this injection targets a fragment.
     */
    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // Despite the name, this holds the fragment. It is null if target is some other type, and
        // then every value read is dropped.
        val activity: UiKitMediaCropFragment? = target as? UiKitMediaCropFragment
        val autoScene = ParameterType.AUTO

        // The string names are the routed parameter keys. Only a non-null value overwrites the
        // field, so missing keys leave the fragment's defaults.
        injector.getVariable(
            injection = this,
            target = activity,
            name = "format",
            token = FormatType().type,
            clazz = String::class,
            scene = autoScene
        )?.let { value ->
            activity?.format = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "quality",
            token = QualityType().type,
            clazz = Int::class,
            scene = autoScene
        )?.let { value ->
            activity?.quality = value
        }
        // input_uri and output_uri feed input and output. validateArguments then rejects any value
        // lacking a scheme before ':'.
        injector.getVariable(
            injection = this,
            target = activity,
            name = "input_uri",
            token = InputUriType().type,
            clazz = String::class,
            scene = autoScene
        )?.let { value ->
            activity?.input = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "output_uri",
            token = OutputUriType().type,
            clazz = String::class,
            scene = autoScene
        )?.let { value ->
            activity?.output = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "aspect",
            token = AspectType().type,
            clazz = Float::class,
            scene = autoScene
        )?.let { value ->
            activity?.aspect = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "max_width",
            token = MaxWidthType().type,
            clazz = Int::class,
            scene = autoScene
        )?.let { value ->
            activity?.maxWidth = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "max_height",
            token = MaxHeightType().type,
            clazz = Int::class,
            scene = autoScene
        )?.let { value ->
            activity?.maxHeight = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "max_file_size",
            token = MaxFileSizeType().type,
            clazz = Int::class,
            scene = autoScene
        )?.let { value ->
            activity?.maxFileSize = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "enable_rotate",
            token = EnableRotateType().type,
            clazz = Boolean::class,
            scene = autoScene
        )?.let { value ->
            activity?.enableRotate = value
        }
        injector.getVariable(
            injection = this,
            target = activity,
            name = "enable_scale",
            token = EnableScaleType().type,
            clazz = Boolean::class,
            scene = autoScene
        )?.let { value ->
            activity?.enableScale = value
        }
    }
}
