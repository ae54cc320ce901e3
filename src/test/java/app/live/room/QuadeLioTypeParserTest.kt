/*
 * Checks that QuadeLioTypeParser.parseType maps configured names to their panel types and falls
 * back to CLASSIC_BLIND_BOX for null and for a name that differs only in letter case.
 */
package app.live.room

import org.junit.Assert.assertEquals
import org.junit.Test

class QuadeLioTypeParserTest {

    @Test
    fun configuredPanelNamePicksThePanelAndUnknownNamesTheClassicBlindBox() {
        assertEquals(PlayPanelType.PIECE_PACKET, QuadeLioTypeParser.parseType("beibao"))
        assertEquals(PlayPanelType.ZALVONOR, QuadeLioTypeParser.parseType("bangguanxi"))
        assertEquals(PlayPanelType.CLASSIC_BLIND_BOX, QuadeLioTypeParser.parseType(null))
        assertEquals(PlayPanelType.CLASSIC_BLIND_BOX, QuadeLioTypeParser.parseType("Beibao"))
    }
}
