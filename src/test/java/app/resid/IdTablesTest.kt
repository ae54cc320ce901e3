/*
 * Checks resource id constants from several tables against the resources Robolectric loads for the
 * application. Each id listed under a kind must resolve to a resource whose type name is that
 * kind. The map groups the ids by the type their callers expect, and the loop asks
 * Resources.getResourceTypeName for each one.
 */
package app.resid

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.msg.cpspace.Type08Ids
import com.cydanix.feature.member.tags.DrawableIds as TagDrawables
import app.resource.DrawableIds as WayDrawables
import app.resources.DrawableIds as TipDrawables

/** The id tables' numbers that the code reads name a resource of the kind their callers ask for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdTablesTest {

    @Test
    fun eachUsedNumberNamesAResourceOfItsCallersKind() {
        // The ids below are looked up in these resources and in nothing else.
        val res = RuntimeEnvironment.getApplication().resources
        // The map is keyed by resource type name. The anim list includes constants from tables
        // named AttrIds, and the test holds them to the anim type whatever their names say.
        val kinds = mapOf(
            "color" to listOf(com.cydanix.dranolor.dranolor_api.ColorRes2.colorId01),
            "id" to listOf(app.resources.ViewIds.listView),
            "anim" to listOf(AttrIds.attr10, AttrIds.attr11, AttrIds.attr12, app.boot.ThemeAttrIds.RES_7F01003D,
                app.boot.ThemeAttrIds.RES_7F01003E, app.msg.cpspace.AttrIds.attrId01, app.msg.cpspace.AttrIds.attrId02,
                app.msg.cpspace.AttrIds.attrId03, app.msg.cpspace.AttrIds.attrId04, app.msg.cpspace.AttrIds.attrId06,
                app.msg.cpspace.AttrIds.attrId09, app.msg.cpspace.AttrIds.attrId10),
            "drawable" to listOf(DrawableIds.drawable21, DrawableIds.drawable30, TipDrawables.iconBack, TipDrawables.iconClose,
                TipDrawables.iconMore, TagDrawables.arrowIcon, TagDrawables.closeIcon, TagDrawables.genderIconFemale,
                TagDrawables.genderIconMale, TagDrawables.tagBackground, TagDrawables.tagBackgroundSelected,
                WayDrawables.iconPrimary, WayDrawables.iconSecondary, WayDrawables.iconAccent, WayDrawables.iconDisabled,
                Type08Ids.id08_13, Type08Ids.id08_14, Type08Ids.id08_15, Type08Ids.id08_33, Type08Ids.id08_35, Type08Ids.id08_39,
                Type08Ids.id08_58, Type08Ids.id08_67, Type08Ids.id08_68, Type08Ids.id08_78, Type08Ids.id08_79),
        )
        // The hex id is the assertion message, so a failure names the id. An id that resolves to
        // nothing makes getResourceTypeName throw Resources.NotFoundException, which also fails
        // the test.
        for ((kind, ids) in kinds) for (id in ids) assertEquals("0x" + Integer.toHexString(id), kind, res.getResourceTypeName(id))
    }
}
