/*
 * Holds the game hall's fixed entry catalogs, the server-supplied list and the choice of list
 * adapter. Both catalogs are built once, when the object is first loaded, from mutable
 * GameHallItem instances. getFilteredList matches extendedItems against serverItems by game type
 * and trims or pads the result to a fixed length. serverItems is shared mutable state and has to
 * be set before filtering; while it is null, every slot of the result is padding.
 * createListAdapter maps a game type to one of three list-style adapters, returning a new instance
 * on each call.
 */
package app.welvelor.config

import app.log6.LogFacade
import app.welvelor.model.GameHallItem
import app.resources3.AvatarResources
import com.daltavia.business.moment.welvelor.adapter.GameHallListStyleTaiqiuAdapter
import com.daltavia.business.moment.welvelor.adapter.GameHallListStyleXiaoxiaoleAdapter
import com.daltavia.business.moment.welvelor.adapter.GameHallListStyleZhadanmaoAdapter
import com.daltavia.business.moment.welvelor.adapter.interfaces.IGameHallListStyleAdapter
import com.daltavia.business.moment.welvelor.bean.GameHallServerItemBean

object GameHallConfig {
    /**
     * Three entries with tiers 2, 3 and 4. No rank or layout is set, so both stay 0.
     */
    val defaultItems: List<GameHallItem> = listOf(
        GameHallItem().apply {
            setGameType(3005)
            setName("黑八台球")
            setColumns(AvatarResources.BLACK_8_COLUMNS)
            setPriority(AvatarResources.BLACK_8_PRIORITY)
            setMode(AvatarResources.BLACK_8_MODE)
            setTier(2)
        },
        GameHallItem().apply {
            setGameType(3006)
            setName("消消乐")
            setColumns(AvatarResources.XIAOXIAOLE_COLUMNS)
            setPriority(AvatarResources.XIAOXIAOLE_PRIORITY)
            setMode(AvatarResources.XIAOXIAOLE_MODE)
            setTier(3)
        },
        GameHallItem().apply {
            setGameType(1010)
            setName("猫炸")
            setColumns(AvatarResources.CAT_BOMB_COLUMNS)
            setPriority(AvatarResources.CAT_BOMB_PRIORITY)
            setMode(AvatarResources.CAT_BOMB_MODE)
            setTier(4)
        },
    )

    /**
     * Game types 6 and 3005 share the billiards resources, and 4 and 3006 share the xiaoxiaole
     * ones. The first entry, type 6, is the one getFilteredList pads with.
     */
    val extendedItems: List<GameHallItem> = listOf(
        GameHallItem().apply {
            setGameType(6)
            setName("台球")
            setColumns(AvatarResources.BLACK_8_COLUMNS)
            setPriority(AvatarResources.BLACK_8_PRIORITY)
            setMode(AvatarResources.BLACK_8_MODE)
            setRank(AvatarResources.BILLIARDS_RANK)
            setLayout(AvatarResources.BILLIARDS_LAYOUT)
            setTier(2)
        },
        GameHallItem().apply {
            setGameType(3005)
            setName("黑八台球")
            setColumns(AvatarResources.BLACK_8_COLUMNS)
            setPriority(AvatarResources.BLACK_8_PRIORITY)
            setMode(AvatarResources.BLACK_8_MODE)
            setRank(AvatarResources.BILLIARDS_RANK)
            setLayout(AvatarResources.BILLIARDS_LAYOUT)
            setTier(2)
        },
        GameHallItem().apply {
            setGameType(4)
            setName("消消乐")
            setColumns(AvatarResources.XIAOXIAOLE_COLUMNS)
            setPriority(AvatarResources.XIAOXIAOLE_PRIORITY)
            setMode(AvatarResources.XIAOXIAOLE_MODE)
            setRank(AvatarResources.XIAOXIAOLE_RANK)
            setLayout(AvatarResources.XIAOXIAOLE_LAYOUT)
            setTier(5)
        },
        GameHallItem().apply {
            setGameType(3006)
            setName("麦时消消乐")
            setColumns(AvatarResources.XIAOXIAOLE_COLUMNS)
            setPriority(AvatarResources.XIAOXIAOLE_PRIORITY)
            setMode(AvatarResources.XIAOXIAOLE_MODE)
            setRank(AvatarResources.XIAOXIAOLE_RANK)
            setLayout(AvatarResources.XIAOXIAOLE_LAYOUT)
            setTier(5)
        },
        GameHallItem().apply {
            setGameType(1010)
            setName("猫炸")
            setColumns(AvatarResources.CAT_BOMB_COLUMNS)
            setPriority(AvatarResources.CAT_BOMB_PRIORITY)
            setMode(AvatarResources.CAT_BOMB_MODE)
            setRank(AvatarResources.CAT_BOMB_RANK)
            setLayout(AvatarResources.CAT_BOMB_LAYOUT)
            setTier(6)
        }
    )

    var serverItems: List<GameHallServerItemBean>? = null

    /**
     * Types 6 and 3005 give the Taiqiu adapter, 4 and 3006 the Xiaoxiaole adapter, and 1010 the
     * Zhadanmao adapter. Any other value, null included, falls back to Taiqiu.
     */
    fun createListAdapter(serverGameType: Int?): IGameHallListStyleAdapter {
        return if (serverGameType == 6 || serverGameType == 3005)
            GameHallListStyleTaiqiuAdapter()
        else if (serverGameType == 4 || serverGameType == 3006)
            GameHallListStyleXiaoxiaoleAdapter()
        else if (serverGameType == 1010)
            GameHallListStyleZhadanmaoAdapter()
        else GameHallListStyleTaiqiuAdapter()
    }

    fun getFilteredList(count: Int = 3): List<GameHallItem> {
        val resultList = mutableListOf<GameHallItem>()
        // Keeps the order of extendedItems, not the server's order. Duplicate server entries of
        // one type still match each item only once.
        val filterList = extendedItems.filter { item ->
            serverItems?.any { it.game_type == item.getGameType() } ?: false
        }
        // Example: a server list with types 1010 and 3006 and count 3 gives [3006, 1010] from the
        // filter, padded to [3006, 1010, 6]. A negative count always reaches subList with a
        // negative end, which throws.
        if (filterList.size > count) {
            resultList.addAll(filterList.subList(0, count)) // 取前 count 个
        } else if (filterList.size < count) {
            resultList.addAll(filterList) // 取全部数据
            val emptyCount = count - filterList.size
            repeat(emptyCount) {
                // Adds the same instance each time, so padded slots share one mutable object.
                resultList += extendedItems[0] // 补足剩余的长度
            }
        } else {
            resultList.addAll(filterList) // 取全部数据
        }
        LogFacade.info("GameHallConfig", "getRealList::count:$count,filterList.size:${filterList?.size},resultList.size:${resultList?.size}")
        return resultList
    }
}
