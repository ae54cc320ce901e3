package dranolor.room

import app.common3.ToastUtils
import java.io.File

/** Shows the downloaded wedding effect file, or a toast when the file is missing. */
class WeddingEffectFileHandler(
    private val manager: DranoLorManager,
) : Function1<String?, Unit> {
    override fun invoke(filePath: String?) {
        // The effect is shown only when the file exists; orEmpty turns a null path into an empty
        // string.
        if (File(filePath).exists()) {
            manager.shareScreenWarning?.showWeddingEffect(filePath.orEmpty())
        } else {
            ToastUtils.showText("文件下载失败")
        }
    }
}
