/*
 * Lets a fragment pick one image and upload it, giving the caller the resulting URL. pickImage
 * launches the picker, turns the first picked path into a File and hands it to uploadFile.
 * uploadFile posts the file as a multipart part through the Retrofit-built DranoLorApi and reports
 * back through its listener. Picker problems end in a toast with no callback.
 */
package app.dranolor.mic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.fragment.app.Fragment
import app.api.room.DranoLorApi
import app.common.request.request
import app.common3.ToastUtils
import app.common.util.isNullish
import app.api4.RetrofitProvider
import com.cydanix.dranolor.dranolor_api.R
import com.velneto.core.uikit.picker.PickerDelegateFragment
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.UUID

object ImageUploader {

    fun pickImage(fragment: Fragment, requestCode: Int, listener: ((String) -> Unit)?) {
        PickerDelegateFragment.PickerBuilder()
            .setAutoCompress(true)
            .setAutoConvert(true)
            .setMaxSelectCount(1)
            .setListener { resultList ->
                if (resultList.isNullOrEmpty()) {
                    ToastUtils.showToast(fragment.getString(R.string.dranolor_pick_image_failed))
                    return@setListener
                }
                val file = resultList[0].filePath?.let {
                    try {
                        File(it)
                    } catch (e: Throwable) {
                        null
                    }
                }
                if(file == null) {
                    ToastUtils.showToast(fragment.getString(R.string.dranolor_pick_image_failed))
                    return@setListener
                }

                uploadFile(file) {
                    // Values that isNullish flags, which may include the empty string uploadFile
                    // sends on error or failure, are not passed on to the caller.
                    if (!it.isNullish()) {
                        listener?.invoke(it!!)
                    }
                }
            }
            .launch(fragment, requestCode)
    }

    fun uploadFile(file: File?, listener: ((String?) -> Unit)?) {
        // A null or missing file stops here with a toast, and the listener is never called in that
        // case.
        if (file?.exists() != true) {
            ToastUtils.showToast("获取图片失败，请重新选择或选择其他图片")
            return
        }
        val requestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(), file
        )
        // The form field name is a fresh random UUID on each call, while the file's own name is
        // sent as the filename.
        val multiPart =
            MultipartBody.Part.createFormData(UUID.randomUUID().toString(), file.name, requestBody)
        val api: DranoLorApi =
            RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)

        // Success yields the URL of the first returned item, or null when the data is null or
        // empty. Error and failure both yield an empty string.
        api.uploadImage(multiPart!!).request {
            setOnSuccess { response, data ->
                listener?.invoke(data?.firstOrNull()?.url)
            }
            setOnError { response, data ->
                listener?.invoke("")
            }
            setOnFailure { call, data ->
                listener?.invoke("")
            }
        }

    }
}
