package misanix.action

import com.quararo.game.game_engine_common.bean.ttgame.CommonGameButtonClickBean

/**
 * Wraps a game button click payload so it can travel as an action.
 */
data class MisaNixActionCommonClick(
    var data: CommonGameButtonClickBean
) {}
