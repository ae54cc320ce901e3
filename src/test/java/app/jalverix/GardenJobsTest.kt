package app.jalverix

import android.app.Application
import app.garden.api2.GardenApi
import com.cydanix.start.StandIn
import com.velneto.game.mining.bean.GardenGameInfoBean.LandStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GardenJobsTest {

    /** The garden's ripe land is picked into its gold, and a seed planted on the picked land grows there. */
    @Test
    fun pickTheRipeLandAndPlantASeed() = StandIn.run {
        StandIn.signIn("1001", "token")
        runBlocking {
            val garden = GardenGameDataRepository.requestGameInfo()!!
            assertTrue(garden.canClaim())
            val picked = GardenGameDataRepository.requestPick("1001")
            assertEquals(garden.goldVal + picked.goldVal, GardenGameDataRepository.requestGameInfo()!!.goldVal)
            val seed = GardenApi.create().mySeeds().seeds!!.first { !it.isLocked }
            GardenApi.create().plantSeed(seed.id)
            val land = GardenGameDataRepository.requestGameInfo()!!.lands!!.first { it.seedType == seed.id }
            assertEquals(LandStatus.Planted, land.landStatus)
            assertEquals(seed.ripeningTimeS, land.ripeningTimeS - land.plantTimeS)
        }
    }
}
