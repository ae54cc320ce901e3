package base.live.room.core.download

import com.cydanix.dranolor.dranolor_api.ttgame.bean.TTGameProgressState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The TT games' package download: its progress as it comes, and whether one is under way. */
class GameDownloadManager private constructor() {
    private val progress = MutableStateFlow<TTGameProgressState?>(null)

    fun isDownloading(): Boolean = progress.value?.let { it.error == null && it.progress < 1f } ?: false

    fun progressFlow(): Flow<TTGameProgressState> = progress.filterNotNull()

    companion object {
        val instance = GameDownloadManager()
    }
}
