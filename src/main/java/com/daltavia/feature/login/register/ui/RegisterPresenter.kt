/*
 * Holds what a registration screen collects through RegTagView callbacks (gender, birth date,
 * nickname, tags and avatar choice) and then submits it. dismissDialog loads default avatars and
 * nickname lists and refreshes the view. showHint registers the member and stores its id, token
 * and data in AuthSession. After an asynchronous DNS resolve it posts an AuthInfo event, uploads
 * tags and one avatar, and then navigates home. Gender 0 selects the male defaults and any other
 * value selects the female ones.
 */
package com.daltavia.feature.login.register.ui

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import com.daltavia.feature.login.register.RegResBean
import auth.model.AuthInfo
import member.util.MemberAvatarChecker
import app.event.bus.EventBusProxy
import app.httpdns.HttpDnsManager
import logger.feature
import login.type.LoginType
import member.api2.MemberOps
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import app.common3.ToastUtils.showMessage
import app.common.util.isNullish
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class RegisterPresenter(
    private val authId: String,
    private val view: RegLoadingView,
    private val repository: MemberOps,
) : RegTagView {

    companion object

    private val TAG = "RegisterPresenter"

    private var age: Int = 0
    private var gender: Int = 0
    private var birthday: String? = null
    private var defaultMaleAvatar: String? = null
    private var defaultFemaleAvatar: String? = null

    private var avatarUrl: String? = null

    private var tags: List<UserTag>? = null
    /**
     * Cursor into whichever nickname list matches the current gender; both lists share it.
     */
    private var nicknameIndex: Int = 0

    private var avatarPath: String? = null

    private var nickname: String = ""

    private val maleNicknames = ArrayList<String>()
    private val femaleNicknames = ArrayList<String>()

    override fun showTitle(name: String) {
        feature.i(TAG, "setName : name = $name")
        name ?: return
        nickname = name
    }

    override fun dismissDialog() {
        // A null bean leaves the defaults unset. Each call appends to the nickname lists rather
        // than replacing them. The view refresh is posted to the main thread.
        repository.loadRegResource { bean: RegResBean? ->
            bean ?: return@loadRegResource
            defaultMaleAvatar = bean.def_avatar_male
            defaultFemaleAvatar = bean.def_avatar_female
            bean.def_nicknames_male?.takeIf { it.isNotEmpty() }?.let { maleNicknames.addAll(it) }
            bean.def_nicknames_female?.takeIf { it.isNotEmpty() }?.let { femaleNicknames.addAll(it) }
            Threads.runOnMainDelayed { refreshDisplay() }
        }
    }

    override fun showToast(path: String) {
        avatarPath = path
    }

    override fun showUserTags(tags: List<UserTag>) {
        if (tags.isNotEmpty()) {
            this.tags = tags
        }
    }

    override fun onTagsEmpty() {
        val nicknames: List<String> = if (gender == 0) maleNicknames else femaleNicknames
        if (nicknames.isEmpty()) return
        // Wraps around, so with three names successive calls give indexes 0, 1, 2, 0. It also
        // resets when a gender switch leaves the index past the end of a shorter list.
        if (nicknameIndex > nicknames.size - 1) nicknameIndex = 0
        val name = nicknames[nicknameIndex++]
        view.showNickname(name)
    }

    override fun showDate(year: Int, month: Int, day: Int) {
        feature.i(TAG, "setBirth :: year = $year, month = $month, day = $day")

        val calendar: Calendar = Calendar.getInstance()
        // Uses the difference in years only, so month and day do not change the age.
        age = calendar.get(Calendar.YEAR) - year

        // Zero-pads each field, e.g. month 3 and day 7 become "-03-07"; month is used as passed.
        birthday = String.format("%04d-%02d-%02d", year, month, day)
    }

    override fun showSubtitle(url: String?) {
        avatarUrl = url
    }

    override fun showHint(path: String?) {
        log("submit :: authId = $authId, gender = $gender, name = $nickname, birth = $birthday")
        view.setLoading(true)
        // Sends age 0 and an empty birthday if showDate was never called.
        repository.registerMember(authId, gender, nickname, age, birthday ?: "") { isSuccess, msg, member: Member? ->
            if (isSuccess) {
                AuthSession.saveUserId(member?.id)
                AuthSession.saveAuthToken(member?.token)
                AuthSession.store.saveMember(member)
                HttpDnsManager.config.version.account.setUserId(member?.id)
                // Everything below runs only after the DNS resolve calls back.
                HttpDnsManager.resolveAsync("register") {
                    EventBusProxy.post(AuthInfo(member?.id ?: "", member?.token ?: "", LoginType.REGISTER.value))
                    tags?.let { uploadTags(it) }

                    when {
                        // Avatar precedence: a picked local file first, then a non-empty path
                        // argument, then the gender default URL.
                        !avatarPath.isNullish() -> {
                            uploadAvatarFile(avatarPath) { goHome() }
                            member?.reg_local_avatar_path = avatarPath
                        }

                        path != null && !path.isNullish() -> {
                            repository.checkStatus(path) { goHome() }
                            member?.avatar = path
                        }

                        else -> {
                            val url: String? = if (gender == 0) defaultMaleAvatar else defaultFemaleAvatar
                            uploadAvatar(url) { goHome() }
                            member?.avatar = url
                        }
                    }
                    // Saves the member again with the avatar fields set. This runs right after the
                    // upload calls are started, whether or not their callbacks have fired.
                    AuthSession.store.saveMember(member)
                }
            } else {
                view.setLoading(false)
                // Loading is cleared on every failure, but a toast appears only for a non-blank
                // message.
                if (!msg.isNullOrBlank()) showMessage("注册失败：$msg")
            }
        }
    }

    override fun showCount(gender: Int) {
        feature.i(TAG, "setGender :: gender = $gender")
        // Swaps in the gender default avatar only when the gender actually changes and the user
        // has not chosen a URL or file.
        if (this.gender != gender) {
            if (this.avatarUrl.isNullish() && this.avatarPath.isNullish()) {
                if (gender == 0) defaultMaleAvatar?.let { view.showServerAvatar(it) }
                else defaultFemaleAvatar?.let { view.showServerAvatar(it) }
            }
        }
        this.gender = gender
    }

    /**
     * Upload callbacks route here regardless of their Boolean, so navigation happens whether the
     * avatar upload succeeded or not.
     */
    private fun goHome() {
        Threads.runOnMainDelayed {
            view.setLoading(false)
            Router.navigateWithParams(
                "/home",
                "new_register" to true,
                "clear_stack" to true,
                "gender" to gender,
                "age" to age,
            )
        }
    }

    private fun refreshDisplay() {
        if (avatarUrl.isNullOrEmpty()) {
            val url: String? = if (gender == 0) defaultMaleAvatar else defaultFemaleAvatar
            if (!url.isNullOrEmpty()) view.showServerAvatar(url)
        }

        // Offers a default nickname only when none has been set through showTitle.
        if (nickname.isNullish()) {
            onTagsEmpty()
        }
    }

    private fun log(message: String) {}

    /**
     * 注册时，用户自动上传头像
     */
    private fun uploadAvatar(url: String?, consumer: (Boolean) -> Unit) {
        // A null or nullish URL reports false without touching the repository.
        url?.let {
            if (!it.isNullish()) {
                repository.bindAccount(it, 1) { isSuccess, _ -> consumer(isSuccess) }
                return
            }
        }
        consumer(false)
    }

    /** 用户手动上传头像 */
    private fun uploadAvatarFile(filePath: String?, consumer: (Boolean) -> Unit) {
        filePath?.let {
            if (!it.isNullish()) {
                val file = File(it)
                // Missing or invalid files report false before any repository call.
                if (!file.exists()) {
                    log("$it is not exits")
                    consumer(false)
                    return
                }

                if (!MemberAvatarChecker.isFileValid(file)) {
                    consumer(false)
                    return
                }

                repository.unbindAccount(it, 1) { isSuccess, msg ->
                    log("uploadAvatarFile success:$isSuccess, msg:$msg")
                    consumer(isSuccess)
                }
                return
            }
        }
        consumer(false)
    }

    private fun uploadTags(tags: List<UserTag>) {
        // Empty lists make no request; the save result is only passed to log.
        if (tags.isEmpty()) return
        repository.saveUserTags(tags.toMutableList()){ isSuccess, statusCode, error, data ->
            log("uploadTags success:" + isSuccess +  ", statusCode:"+statusCode +" error"+error +" data:"+data)
        }
    }
}
