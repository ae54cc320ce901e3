/*
 * Shows a member's profile card in a bottom dialog: avatar, nickname with a gender icon, pledge
 * text, wealth level, up to three tags and up to four moment images. newInstance packs the member
 * and the limit flag into arguments, and onCreate reads them back into mRoomMember and mIsLimit,
 * which every later step reads. onCreateView hides the root, asks the server for member details,
 * and only in that callback shows the root, wires the click listeners and fills the views. Moment
 * images load on their own in parallel. In limit mode, clicks that would open the member page do
 * nothing, and fourthLayout is covered by a blurred snapshot of itself.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import result.LiveResult
import app.common.util.isNullish
import app.dranolor.state.RoomRepository
import app.core.log.PermissionApi
import app.gift.resource.GiftResUtil
import app.router.config.Router
import app.task3.Threads
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.adapter.MomentImagesAdapter
import com.cydanix.dranolor.dranolor_api.databinding.FindCpDialogMemberBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import wealth.WealthLevelMapper

class FindCpMemberDialog: BaseBottomDialogFragment() {

    private val TAG: String = "FindCpMemberDialog"

    private var binding: FindCpDialogMemberBinding? = null

    /**
     * Read from arguments in onCreate. When true, clicks on the avatar, thirdLayout and moment
     * images are ignored, fourthLayout is blurred, and the member request sends an empty scene
     * instead of "live_mini_card".
     */
    var mIsLimit: Boolean = false
    var mRoomMember: DranoLorMember? = null
    /**
     * Set by the getMemberInfo callback just before initView runs. It stays null when the request
     * fails, and initView then shows the male icon and hides the wealth frame.
     */
    private var mMemberInfo: Member? = null

    companion object {
        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        const val BUNDLE_KEY_LIMIT = "bundle_key_limit"

        /**
         * The member goes into the Bundle as Serializable so the fragment's arguments keep it, and
         * onCreate reads it back.
         */
        fun newInstance(member: DranoLorMember?, isLimit: Boolean): FindCpMemberDialog {
            return FindCpMemberDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_MEMBER, member)
                    putBoolean(BUNDLE_KEY_LIMIT, isLimit)
                }
            }
        }
    }

    // View转Bitmap
    private fun drawMeasureView(view: View): Bitmap? {
        // 创建要转换的VIew的位图
        val bitmap: Bitmap?
        val width: Int = view.width
        val height: Int = view.height
        // A view that has not been laid out yet has zero width or height; this returns null for
        // it, and rsBlur then returns null, so thirdImage gets no picture.
        if (width <= 0 || height <= 0) {
            bitmap = null
        } else {
            // ARGB_8888 gives four bytes per pixel, which matches the U8_4 element rsBlur uses for
            // the blur.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 创建与位图关联的画布
            val canvas = Canvas(bitmap)
            // 将VIew绘制到画布上，这样bitmap中就包含了该VIew的图像信息
            view.draw(canvas)
            // 这样返回位图
        }
        return bitmap
    }

    private fun initListeners() {
        // The avatar and thirdLayout listeners behave the same way: they do nothing in limit mode,
        // and otherwise open the member page for mRoomMember's id and send the analytics event.
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mIsLimit) {
                    return
                }
                Router.buildRoute("/noclick/member/info").addParameter("id", mRoomMember?.id).build()
                sensorGoToMemberPage()
            }
        })
        binding?.thirdLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mIsLimit) {
                    return
                }
                Router.buildRoute("/noclick/member/info").addParameter("id", mRoomMember?.id).build()
                sensorGoToMemberPage()
            }
        })
        binding?.secondImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // dismissAllowingStateLoss closes the dialog without throwing if the host's state
                // has already been saved.
                this@FindCpMemberDialog.dismissAllowingStateLoss()
            }
        })
    }

    /**
     * If the route result is not a LiveResult, the safe cast yields null, nothing is observed, and
     * the recycler keeps its layout state.
     */
    private fun initMomentImages() {
        (Router.buildRoute("/moment/image")
            .addParameter("target_id", mRoomMember?.id)
            .build() as? LiveResult<List<String>>)?.observe { images ->
            if (images.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so the empty list still takes up its space in the
                // card.
                binding?.recyclerView?.visibility = View.INVISIBLE
            } else {
                binding?.recyclerView?.visibility = View.VISIBLE
                var adapter: MomentImagesAdapter? = null
                context?.let {
                    // 最多展示前4张图片
                    adapter = MomentImagesAdapter(it, images.take(4) as? MutableList<String>)
                }
                binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding?.recyclerView?.adapter = adapter
                // Image taps follow the same limit-mode rule as the avatar listener.
                adapter?.setOnImageClickListener click@{
                    if (mIsLimit) {
                        return@click
                    }
                    Router.buildRoute("/noclick/member/info").addParameter("id", mRoomMember?.id).build()
                    sensorGoToMemberPage()
                }
            }
        }
    }

    private fun initView() {
        // Path of the animated avatar frame, found from the member's brand name; it is passed
        // along with the avatar.
        val path: String = GiftResUtil.getSvgaFilePath(context, mMemberInfo?.brand?.svga_name)
        binding?.avatarView?.showAvatarWithPath(mMemberInfo?.avatar, path)
        binding?.secondText?.text = mMemberInfo?.nickname
        binding?.secondText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (mMemberInfo?.isFemale == true) ResourceIds.iconFemale else ResourceIds.iconMale, 0)
        binding?.thirdText?.text = if (mMemberInfo?.love?.pledge.isNullish()) "这个人很神秘，什么也没有留下" else mMemberInfo?.love?.pledge
        // Missing wealth info counts as level 0 and hides the frame. At level 3 the frame shows
        // the class icon and "Lv.3".
        if ((mMemberInfo?.wealth_info?.wealth_lv ?: 0) > 0) {
            binding?.firstFrame?.visibility = View.VISIBLE
            binding?.firstImage?.setImageResource(WealthLevelMapper.getLevelIcon(mMemberInfo?.wealth_info?.wealth_class))
            binding?.firstText?.text = "Lv." + mMemberInfo?.wealth_info?.wealth_lv
        } else {
            binding?.firstFrame?.visibility = View.GONE
        }
        // All three tag views are reset first, so only the tags present at indices 0 to 2 are
        // shown. With two tags the third stays GONE, and tags after the third are ignored.
        binding?.firstStateText?.visibility = View.GONE
        binding?.secondStateText?.visibility = View.GONE
        binding?.thirdStateText?.visibility = View.GONE
        mRoomMember?.member_tags?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    binding?.firstStateText?.visibility = View.VISIBLE
                    binding?.firstStateText?.text = item
                }
                1 -> {
                    binding?.secondStateText?.visibility = View.VISIBLE
                    binding?.secondStateText?.text = item
                }
                2 -> {
                    binding?.thirdStateText?.visibility = View.VISIBLE
                    binding?.thirdStateText?.text = item
                }
            }
        }

        if (mIsLimit) {
            // 遮住特性
            binding?.thirdImage?.visibility = View.VISIBLE
            // INVISIBLE keeps fourthLayout's measured size. GONE would give it zero height, so the
            // delayed snapshot would return null and the copied height would be 0.
            binding?.fourthLayout?.visibility = View.INVISIBLE
            // After 300 ms, thirdImage takes fourthLayout's height and shows a blurred snapshot of
            // it, made with radius 25 and scale 0.9.
            Threads.runOnMainDelayed(300, {
                binding?.thirdImage?.visibility = View.VISIBLE
                binding?.thirdImage?.layoutParams?.height = binding?.fourthLayout?.height ?: 0
                binding?.thirdImage?.setImageBitmap(rsBlur(context, if (binding?.fourthLayout != null) drawMeasureView(binding?.fourthLayout!!) else null, 25f, 0.9f))
            })
            binding?.fifthLayout?.visibility = View.VISIBLE
        } else {
            binding?.thirdImage?.visibility = View.GONE
            binding?.fifthLayout?.visibility = View.GONE
        }
    }

    /**
     * 对Bitmap进行模糊处理
     * @param context 当前Activity上下文
     * @param image 要进行模糊处理的Bitmap
     * @param blurRadius 建议范围: (0，25]
     * @param scaleRatio 缩放比例， 越小，处理后的Bitmap越模糊：建议范围： (0，1]
     * @return 返回处理后的Bitmap
     */
    private fun rsBlur(context: Context?, image: Bitmap?, blurRadius: Float, scaleRatio: Float): Bitmap? {
        if (context == null || image == null) return null
        // The blur works on a smaller copy: a 400x200 snapshot at 0.9 becomes 360x180, and the
        // result is returned at that smaller size, not the original one.
        val bitmapScale = Bitmap.createScaledBitmap(image, (image.width * scaleRatio).toInt(), (image.height * scaleRatio).toInt(), false)
        //创建RenderScript
        val rs = RenderScript.create(context)
        //创建Allocation
        val input = Allocation.createFromBitmap(rs, bitmapScale, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        // The output has the same type as the input, so copyTo can write the blurred pixels back
        // into bitmapScale without making another bitmap.
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        //设置模糊半径
        script.setInput(input)
        script.setRadius(blurRadius)
        //模糊计算
        script.forEach(output)
        //得到模糊处理后的Bitmap
        output.copyTo(bitmapScale)
        //清除
        rs.destroy()
        return bitmapScale
    }

    fun sensorGoToMemberPage() {
        // The title and element content are fixed and the member id is the object id;
        // attachment_id is added only when a current room with an id exists.
        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(AnalyticsEvent("mutual_click_template").apply {
            put("\$title", "ActivityTryst2CP")
            put("\$element_content", "to_PersonalPage")
            put("mutual_object_id", mRoomMember?.id)
            RoomRepository.DranoLorState.getCurrentRoom()?.id?.let { it1 -> put("attachment_id", it1) }
        })

    }

    fun getMemberInfo(callback: (Member?) -> Unit) {
        // With no member, an empty id is sent; the "live_mini_card" scene is sent only outside
        // limit mode.
        val request = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .run { getMemberInfo(mRoomMember?.id ?: "", if (!mIsLimit) "live_mini_card" else "") }

        // Failure and error both pass null, so the caller cannot tell them from a missing member
        // and still shows the card.
        request.request {
            onSuccess { call, response ->
                callback(response)
            }
            onFailure { call, error ->
                callback(null)
            }
            onError { call, errorInfo ->
                callback(null)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRoomMember = arguments?.getSerializable(BUNDLE_KEY_MEMBER) as? DranoLorMember
        // "== true" turns missing arguments into false.
        mIsLimit = arguments?.getBoolean(BUNDLE_KEY_LIMIT, false) == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused, but each onCreateView call still sends the member request
        // and the image request again.
        if (binding == null) {
            binding = FindCpDialogMemberBinding.inflate(inflater, container, false)
        }
        // The root stays hidden until the member request returns, and listeners are attached only
        // then, so nothing can be clicked before the data arrives.
        binding?.root?.visibility = View.GONE
        getMemberInfo {
            binding?.root?.visibility = View.VISIBLE
            mMemberInfo = it
            initListeners()
            initView()
        }
        // The image request does not wait for the member details; its observer may fill the
        // recycler while the root is still hidden.
        initMomentImages()
        return binding?.root
    }
}
