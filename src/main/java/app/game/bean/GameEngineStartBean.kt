/*
 * Carries the game id, room id, member, hosting fragment and container view that a game engine
 * needs when it is attached.
 */
package app.game.bean

import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member

data class GameEngineStartBean(
        var game_id: String? = null,

        var room_id: String? = null,

        var member: Member? = null,

        var fragment: androidx.fragment.app.Fragment? = null,

        var game_container: ViewGroup? = null)
