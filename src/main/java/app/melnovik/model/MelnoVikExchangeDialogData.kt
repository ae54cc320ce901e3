package app.melnovik.model

import java.io.Serializable

/**
 * Java-serializable, so ExchangeUiType, MelnoVikPreviewItem and MelnoVikGridOption must be
 * serializable too, or writing it fails at runtime.
 */
data class MelnoVikExchangeDialogData(
    val goodsId: Long,
    val title: String,
    val pointsCost: Int,
    val currentPoints: Int,
    val categoryType: Int,
    val uiType: ExchangeUiType,
    val day: Int = 0,
    val goodsIconUrl: String = "",
    val goodsName: String = "",
    val subtitle: String = "",
    val durationTag: String = "",
    val previewItems: List<MelnoVikPreviewItem> = emptyList(),
    val gridOptions: List<MelnoVikGridOption> = emptyList(),
) : Serializable
