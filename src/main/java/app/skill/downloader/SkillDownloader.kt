package app.skill.downloader

import com.fennevik.skill.res.bean.SkillResResponse

/**
 * Loads the skill effect resources (zip archives of svga/mp4 files) into the skill_res directory.
 */
interface SkillDownloader {
    fun needDownload(skillId: String?, url: String? = null): Boolean

    fun download(skillId: String?, force: Boolean, url: String?, callback: ((Boolean) -> Unit)?)

    fun fetchResources(onResult: ((SkillResResponse?) -> Unit)?)

    fun stopDownloads()
}
