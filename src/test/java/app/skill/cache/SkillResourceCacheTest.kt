/*
 * Writes files into skill_res under the app's files directory and checks that SkillResourceCache
 * finds a download by its name pattern and id. It returns an empty string for a missing or
 * zero-length file.
 */
package app.skill.cache

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkillResourceCacheTest {

    // the cache resolves files against the application AppGlobals holds
    private val dir get() = File(app.common3.AppGlobals.getAppContext().filesDir, "skill_res").apply { mkdirs() }

    @Test
    fun downloadedSkillEffectIsFoundUnderSkillRes() {
        val svga = File(dir, "skill_effect_id_5.svga").apply { writeText("svga") }
        assertEquals(svga.absolutePath, SkillResourceCache.getSkillEffectSvgaPath(5))
        // No mp4 was written for id 5, so only the svga lookup hits.
        assertEquals("", SkillResourceCache.getSkillEffectMp4Path(5))
    }

    @Test
    fun emptyFileLeftByAnUnfinishedDownloadIsNoHit() {
        // createNewFile leaves a zero-length file, which must count as a miss.
        File(dir, "skill_buff_id_9.mp4").createNewFile()
        assertEquals("", SkillResourceCache.getSkillBuffVideoPath(9))
    }
}
