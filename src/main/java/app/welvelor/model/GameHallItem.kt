/*
 * Plain mutable record of one game hall entry, filled through setters inside apply blocks as
 * GameHallConfig does. gameType and tier are nullable and start as null, while the Int settings
 * default to 0 until set.
 */
package app.welvelor.model

class GameHallItem {
    private var gameType: Int? = null
    /**
     * Being lateinit, name throws UninitializedPropertyAccessException if it is read before
     * setName has been called.
     */
    private lateinit var name: String
    private var priority: Int = 0
    private var columns: Int = 0
    private var mode: Int = 0
    private var rank: Int = 0
    private var layout: Int = 0
    private var tier: Int? = null

    fun getMode(): Int {
        return mode
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getPriority(): Int {
        return priority
    }

    fun getColumns(): Int {
        return columns
    }

    fun getGameType(): Int? {
        return gameType
    }

    fun setRank(rank: Int) {
        this.rank = rank
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    fun setTier(tier: Int?) {
        this.tier = tier
    }

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun setColumns(columns: Int) {
        this.columns = columns
    }

    fun setGameType(gameType: Int?) {
        this.gameType = gameType
    }
}
