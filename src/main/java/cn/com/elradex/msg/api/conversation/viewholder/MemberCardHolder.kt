/*
 * Binds a card that introduces the other member: both avatars, a pronoun, age and constellation
 * line, and three styled lines drawn from shared interests, a constellation score or random chat
 * topics. bindData runs once per holder, guarded by dataBound. It pulls the current user from
 * AppSession to compare interest tag ids and constellation scores. getCommonInterests uses
 * groupTagsByParent to bucket tags by pid and interleave them, and buildStyledText formats each
 * line as a gray label with bold dark content. A conversation id read from storage at construction
 * decides whether the tips layout shows, and it is cleared once shown.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.session.AuthSession as AppSession
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewMemberInfoBinding
import app.image2.ImageLoader
import app.log6.LogUtil
import app.storage2.StorageManager
import app.util.StringUtils
import lib.shared.core.common.config.ChatTopicConfig
import app.router.config.Router
/**
 * @desc 成员信息卡片Holder
 */
class MemberCardHolder(val binding: MsgViewMemberInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once in init from storage; a non-empty value makes bindData show the tips layout.
     */
    private var matchConversationId: String? = ""
    private val tag = javaClass.simpleName
    /**
     * Set at the end of a full bindData. While it is true, later bindData calls return at once,
     * even for a different member.
     */
    var dataBound = false

    init {
        matchConversationId = StorageManager.getInstance().getString("male_first_match_conversation_id")
    }

    /**
     * 获取兴趣标签及两个人共同的兴趣标签
     */
    private fun getCommonInterests(tags: MutableList<Tag>?): List<String>? {
        // Returns null for a null or empty list, or when no tag has a pid. Otherwise it returns
        // two strings, shared names then all names, each joined with 、.
        tags ?: return null
        if (tags.isNotEmpty()) {
            val tagGroup = groupTagsByParent(tags) ?: return null
            if (tagGroup.isEmpty()) {
                return null
            }
            // maxCount is the size of the largest pid group, so the outer loop below reaches every
            // grouped tag exactly once.
            var maxCount = 0
            val values = tagGroup.values
            for (list in values) {
                if (list.size > maxCount) {
                    maxCount = list.size
                }
            }
            // The current user's tags are compared by id to find shared interests; if they are
            // null or empty, the shared string stays empty.
            val member = AppSession.getInstance().getBean(Member::class.java)
            val meInterests = member?.interest?.tags
            LogUtil.d(tag, "getInterestAndSame :: maxCount = $maxCount, meInterests size = ${meInterests?.size}")

            //显示的兴趣列表
            var interestsStr = ""
            //共同兴趣列表
            var sameInterestsStr = ""
            var list: List<Tag>
            var interestTag: Tag
            var tagName: String?

            for (i in 0 until maxCount) {
                // Takes the i-th tag of each group in turn, so groups interleave: p1=[A,B] and
                // p2=[C] give A、C、B. Groups shorter than i+1 are skipped by the range check.
                for (interestEntries in tagGroup.values) {
                    list = interestEntries
                    if (i in 0 until list.size) {
                        interestTag = list[i]
                        tagName = interestTag.name
                        LogUtil.d(tag, "getInterestAndSame :: tagName = $tagName")
                        // A separator is added only when the string is non-empty and does not
                        // already end in 、, so a null name never produces a doubled separator.
                        interestsStr = "$interestsStr${if (StringUtils.isEmpty(interestsStr) || interestsStr.endsWith("、")) tagName ?: "" else "、${tagName ?: ""}"}"
                        if (!meInterests.isNullOrEmpty()) {
                            // Matches on id only, so user tags with a null id never match; the
                            // name appended is the one from the current user's tag.
                            val sameInterestTag = meInterests.find { eachInterest ->
                                eachInterest?.id?.let { id ->
                                    id == interestTag.id
                                } ?: false
                            }
                            if (sameInterestTag != null) {
                                sameInterestsStr = "$sameInterestsStr${
                                    if (StringUtils.isEmpty(sameInterestsStr) || sameInterestsStr.endsWith("，")) sameInterestTag.name ?: "" else "、${sameInterestTag.name ?: ""}"
                                }"
                            }
                        }
                        LogUtil.d(tag, "getInterestAndSame ::\ninterestsStr = $interestsStr\nsameInterestsStr = $sameInterestsStr")
                    }
                }
            }
            // Index 0 holds the shared interests and index 1 all interests, which bindData reads
            // in that order.
            return listOf(sameInterestsStr, interestsStr)
        }
        return null
    }

    /**
     * Buckets tags by pid in the order each pid first appears, since mutableMapOf keeps insertion
     * order. Tags without a pid are dropped, and a null or empty input returns null.
     */
    private fun groupTagsByParent(interestTags: MutableList<Tag>?): Map<String, MutableList<Tag>>? {
        interestTags ?: return null
        if (interestTags.isEmpty()) {
            return null
        }
        val result = mutableMapOf<String, MutableList<Tag>>()
        for (tag in interestTags) {
            val pid = tag.pid ?: continue
            result.getOrPut(pid) {
                mutableListOf()
            }.add(tag)
        }
        return result
    }

    /**
     * Colors the declaration gray and makes the content bold and dark. With an empty declaration,
     * only the content styling applies.
     */
    private fun buildStyledText(declaration: String, content: String?): Spannable {
        val spannable = SpannableString(declaration + content)
        val grayColor = Color.parseColor("#989898")
        spannable.setSpan(
            ForegroundColorSpan(grayColor),
            0,
            declaration.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            declaration.length,
            (declaration + content).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val blackColor = Color.parseColor("#303030")
        spannable.setSpan(
            ForegroundColorSpan(blackColor),
            declaration.length,
            (declaration + content).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable;
    }

    fun bindData(member: Member?) {
        if (dataBound) {
            return
        }
        // A null member hides the whole card and leaves dataBound false, so a later call can still
        // bind it.
        if (member == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        ImageLoader.load(binding.targetAvatar, member.avatar, R.drawable.msg_icon_avatar_default, true)
        val meMember = AppSession.getInstance().getCurrentMember()
        ImageLoader.load(binding.meAvatar, meMember?.avatar, R.drawable.msg_icon_avatar_default, true)
        val city = member.location?.city
        // The city suffix appears only when the city is non-blank and the current member's
        // isGlobalSMCenter is true; otherwise cityStr is empty.
        val meLike = if (city.isNullOrBlank()) {
            null
        } else {
            AppSession.getInstance().getCurrentMember()
        }
        val cityStr = if (meLike?.isGlobalSMCenter == true) "，在$city" else ""
        // The pronoun follows member.isFemale(). For example, a female aged 25 gives 她25岁，
        // followed by her constellation and the optional city suffix.
        val genderStr = if (member.isFemale()) "她" else "他"
        binding.memberDesc.text = "$genderStr${member.age}岁，${member.constellation}$cityStr"
        val interestTags = getCommonInterests(member.interest?.tags)
        var commanPoints: String? = null
        var interestTag: String? = null
        // With no interests, commanPoints and interestTag stay null, which sends control to the
        // constellation-and-topics branch below.
        if (!interestTags.isNullOrEmpty()) {
            commanPoints = interestTags[0]
            interestTag = if (interestTags.size > 1) {
                interestTags[1]
            } else {
                null
            }
        }
        //聊天话题列表，从中随机选出显示的话题
        val circleChatTopic = ArrayList<String>()
        // Copied into a local list so removeAt can draw topics without repeats, while the source
        // list stays unchanged.
        circleChatTopic.addAll(ChatTopicConfig.getChatTopics())
        LogUtil.d(tag, "setData :: chatTopic size = ${circleChatTopic.size}")

        val declaration = ""

        // This branch draws two topics, or three when the constellation is empty, so the list must
        // hold that many; random() on an empty range throws.
        if (StringUtils.isEmpty(interestTag)) {//没有兴趣标签时显示星座匹配度和随机话题
            // The match score is the sum of both members' entries in getConstellationScores, with
            // missing entries counting 0; for example, 40 and 35 show 75%.
            val declaration1 = if (StringUtils.isEmpty(member.constellation)) {
                declaration to circleChatTopic.removeAt(circleChatTopic.indices.random())
            } else {
                "星座: " to "你们的星座匹配度有${(ChatTopicConfig.getConstellationScores()[member.constellation] ?: 0) +
                    (ChatTopicConfig.getConstellationScores()[meMember?.constellation] ?: 0)}%哦！"
            }
            binding.declaration1.text = buildStyledText(declaration1.first,declaration1.second)
            //随机删除一条聊天话题
            val randomIndex = circleChatTopic.indices.random()
            binding.declaration2.text = buildStyledText(declaration,circleChatTopic.removeAt(randomIndex))
            //随机删除第二条
            val randomIndex2 = circleChatTopic.indices.random()
            binding.declaration3.text = buildStyledText(declaration,circleChatTopic.removeAt(randomIndex2))
        } else {//显示共同点和兴趣标签
            // Shared interests take the first line when present, else the constellation score. The
            // second line lists all interests, and the third takes one random topic, so at least
            // one topic is needed.
            val declaration1 = if (StringUtils.isEmpty(commanPoints)) {
                "星座: " to "你们的星座匹配度有${(ChatTopicConfig.getConstellationScores()[member.constellation] ?: 0) + (ChatTopicConfig.getConstellationScores()[meMember?.constellation] ?: 0)}%哦！"
            } else {
                "共同点: " to commanPoints
            }
            binding.declaration1.text = buildStyledText(declaration1.first,declaration1.second)
            binding.declaration2.text = buildStyledText("兴趣标签: ",interestTag)
            //随机删除一条聊天话题
            val randomIndex = circleChatTopic.indices.random()
            binding.declaration3.text = buildStyledText(declaration,circleChatTopic.removeAt(randomIndex))
        }
        // The stored id is cleared after it is shown, so holders constructed later read an empty
        // value and hide the tips.
        if (!StringUtils.isEmpty(matchConversationId)) {
            binding.memberTipsLayout.visibility = View.VISIBLE
            //刷新重置
            StorageManager.getInstance().putString("male_first_match_conversation_id", "")
        } else {
            binding.memberTipsLayout.visibility = View.GONE
        }
        // The user's own avatar opens their own detail page through the shared listener. The other
        // avatar and the main layout open this member's page with conversation set to true.
        binding.meAvatar.setOnClickListener(MemberDetailClickListener)
        binding.targetAvatar.setOnClickListener {
            val postcard = Router.build("/detail/member_detail")
            postcard.withParam("id", member.id)
            postcard.withParam("conversation", true)
            postcard.navigate()
        }
        binding.mainLayout.setOnClickListener {
            val postcard = Router.build("/detail/member_detail")
            postcard.withParam("id", member.id)
            postcard.withParam("conversation", true)
            postcard.navigate()
        }
        // Set only after every view is filled, so the early returns above leave the holder open to
        // a later bind.
        dataBound = true
    }

}
