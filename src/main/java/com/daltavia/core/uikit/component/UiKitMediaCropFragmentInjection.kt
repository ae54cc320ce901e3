/*
 * Copies routed parameters into the public fields of a UiKitMediaCropFragment. inject looks up
 * each of ten keys from the VariableGetter and passes a Gson TypeToken type, the Kotlin class and
 * ParameterType.AUTO. A value is assigned only when the lookup returns non-null, so missing keys
 * leave the fragment's defaults in place. getType reports the target as a fragment, and @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.daltavia.core.uikit.component

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import parameter.ParameterType
import router.injection.Injection
import router.variable.VariableGetter

@Keep
class UiKitMediaCropFragmentInjection : Injection<UiKitMediaCropFragment>() {

    /**
     * Each nested TypeToken subclass captures its type argument, so calling .type yields the
     * java.lang.reflect.Type passed as parameterType.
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

    override fun getType(): ComponentType = ComponentType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A safe cast: if the target is another type, the lookups still run but every assignment
        // is skipped through the null-safe calls.
        val activity: UiKitMediaCropFragment? = target as? UiKitMediaCropFragment
        // The same AUTO mode is passed as serialization for every key.
        val autoScene = ParameterType.AUTO

        // The fragment's validateArguments corrects unsupported format values later.
        injector.getVariable<String>(
            injection = this,
            target = activity,
            key = "format",
            parameterType = FormatType().type,
            parameterClass = String::class,
            serialization = autoScene
        )?.let { value ->
            activity?.format = value
        }
        // Values outside 1..100 are accepted here and clamped by the fragment.
        injector.getVariable<Int>(
            injection = this,
            target = activity,
            key = "quality",
            parameterType = QualityType().type,
            parameterClass = Int::class,
            serialization = autoScene
        )?.let { value ->
            activity?.quality = value
        }
        // The key "input_uri" fills the input field; the fragment requires a scheme before the
        // first colon.
        injector.getVariable<String>(
            injection = this,
            target = activity,
            key = "input_uri",
            parameterType = InputUriType().type,
            parameterClass = String::class,
            serialization = autoScene
        )?.let { value ->
            activity?.input = value
        }
        // The key "output_uri" fills output, which is the crop's save destination.
        injector.getVariable<String>(
            injection = this,
            target = activity,
            key = "output_uri",
            parameterType = OutputUriType().type,
            parameterClass = String::class,
            serialization = autoScene
        )?.let { value ->
            activity?.output = value
        }
        // The fragment replaces non-positive values with 4/3.
        injector.getVariable<Float>(
            injection = this,
            target = activity,
            key = "aspect",
            parameterType = AspectType().type,
            parameterClass = Float::class,
            serialization = autoScene
        )?.let { value ->
            activity?.aspect = value
        }
        // Width and height limits are applied without further checks.
        injector.getVariable<Int>(
            injection = this,
            target = activity,
            key = "max_width",
            parameterType = MaxWidthType().type,
            parameterClass = Int::class,
            serialization = autoScene
        )?.let { value ->
            activity?.maxWidth = value
        }
        injector.getVariable<Int>(
            injection = this,
            target = activity,
            key = "max_height",
            parameterType = MaxHeightType().type,
            parameterClass = Int::class,
            serialization = autoScene
        )?.let { value ->
            activity?.maxHeight = value
        }
        // The key "max_file_size" fills maxFileSize, which the fragment passes to
        // setMaxBitmapSize.
        injector.getVariable<Int>(
            injection = this,
            target = activity,
            key = "max_file_size",
            parameterType = MaxFileSizeType().type,
            parameterClass = Int::class,
            serialization = autoScene
        )?.let { value ->
            activity?.maxFileSize = value
        }
        // Rotation stays off unless this key supplies true.
        injector.getVariable<Boolean>(
            injection = this,
            target = activity,
            key = "enable_rotate",
            parameterType = EnableRotateType().type,
            parameterClass = Boolean::class,
            serialization = autoScene
        )?.let { value ->
            activity?.enableRotate = value
        }
        // Scaling stays on unless this key supplies false.
        injector.getVariable<Boolean>(
            injection = this,
            target = activity,
            key = "enable_scale",
            parameterType = EnableScaleType().type,
            parameterClass = Boolean::class,
            serialization = autoScene
        )?.let { value ->
            activity?.enableScale = value
        }
    }
}
