/*
 * Drives the home screen's tab bar and its WebSocket (WSS) connection, and passes server results
 * to a HomeTabView. attach stores the context and pushes the member id, and it must run before
 * initTabs, because refreshTabBar only runs once a context is set. Tab data comes from one lazily
 * created MainTabsProvider, typed as BasePickerState; the inner TabLayout reads tab positions from
 * it on every access. checkWssState and initWssClient start or recreate the socket, and
 * initWssClient starts the client only after an auth token has been fetched. The remaining methods
 * send requests through Retrofit or HttpLauncher.
 */
package com.cydanix.home

import android.content.Context
import android.graphics.Color
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.config6.GardenTabHelper
import app.tab.config.TabConfig
import app.config8.MarketConfig
import app.httpdns.HttpDnsManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dranolor.room.DranoLorManager
import app.location.api.GeoLocationApi
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.main.tabs.MainTabsProvider
import app.msg.contract.MsgErrorCallback
import app.msg.contract.MsgListCallback
import app.msg.util.ChatPageConfig
import app.msg.util.MsgSyncManager
import retrofit2.Call
import retrofit2.Callback
import app.network2.ApiService
import app.picker.state.BasePickerState
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import api.RecommendApi
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.cydanix.DeviceId
import com.cydanix.BuildConfig
import com.daltavia.base.location.model.LocationModel
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.wss.bean.WssConfig
import com.daltavia.core.wss.bean.WssRecordConfig
import echo.api.EchoApi
import okhttp3.Response
import wss.WssClient
import wss.WssStateListener

class HomePresenter(
	val view: HomeTabView,
) {

	private val tag: String = HomePresenter::class.java.simpleName
	/**
	 * The provider is created on the first getBridge call and then reused, so every tab read and
	 * badge update shares one instance.
	 */
	private val bridgeLazy = lazy { MainTabsProvider() }
	/**
	 * Holds the time in milliseconds of the last token refresh caused by an auth error. It starts
	 * at 0, so the first auth failure always passes the 10-second window.
	 */
	private var lastErrorTime: Long = 0L
	/**
	 * Stays null until attach runs; until then initTabs does nothing.
	 */
	private var context: Context? = null

	/**
	 * The positions of the home tabs, as MainTabsProvider lays them out.
	 */
	val tabLayout = TabLayout()
	val tabState: TabLayout get() = tabLayout

	inner class TabLayout {
		/**
		 * These getters are not cached; each read calls into the bridge again. Paired indices read
		 * the same property, so findTabIndex and momentTabIndex are always equal.
		 */
		val tabs: List<TabConfig> get() = getBridge().loadItems()
		val findTabIndex: Int get() = getBridge().limit
		val momentTabIndex: Int get() = getBridge().limit
		val cydanixTabIndex: Int get() = getBridge().columnCount
		val homeTabIndex: Int get() = getBridge().columnCount
		val partyTabIndex: Int get() = getBridge().previewCount
		val gardenTabIndex: Int get() = getBridge().previewCount
		val msgTabIndex: Int get() = getBridge().maxSelectable
		val chatTabIndex: Int get() = getBridge().maxSelectable
		val mineTabIndex: Int get() = getBridge().pageSize

		/** The hide-garden decision the tabs were last laid out with; null before the first one. */
		var cachedHideGarden: Boolean? = null
		/**
		 * Starts false; only markHideGardenSynced sets it, and nothing here resets it.
		 */
		private var hideGardenSynced = false

		/**
		 * Asks GardenTabHelper on each call and stores the answer in cachedHideGarden, so calling
		 * this is also what refreshes that cache.
		 */
		fun isGardenTabShown(): Boolean {
			val hide = GardenTabHelper.shouldHideGardenTab()
			cachedHideGarden = hide
			return !hide
		}

		fun isHideGardenSynced(): Boolean = hideGardenSynced

		fun markHideGardenSynced() {
			hideGardenSynced = true
		}
	}

	fun attach(context: Context) {
		this.context = context
		syncMemberId()
	}

	fun initTabs() {
		context?.let { refreshTabBar(it) }
	}

	fun requestConfig() {
		requestRecommendSwitch()
	}

	fun onRegisterFinished() {
		requestPretendMatch()
	}

	fun fetchMessages(callback: MsgListCallback) {
		postWssInitEvent(callback)
	}

	/**
	 * The event becomes part of the tracking path, so "init_wss_start" is sent as
	 * "/core/wss/state/init_wss_start". A missing host is recorded as an empty string, and the
	 * message is added only when it is not nullish.
	 */
	fun trackWssState(event: String, host: String? = null, message: String? = null) {
		ApmSdk.getStorage().track("/core/wss/state/$event") {
				put("base_url", host ?: "")
				if (!message.isNullish()) put("message", message ?: "")
		}
	}

	/**
	 * 检测wss状态并初始化
	 */
	fun checkWssState() {
		LogFacade.info(tag, "checkWssState :: ")
		// The first branch starts the client when no service is running. The second recreates the
		// socket only when a service exists but reports no connection.
		if (!WssClient.serviceStarted) {
			LogFacade.info(tag, "checkWssState :: init socket")
			logWssEvent(tag, "checkWssState::EventManager.post(EventWssInit()")
			initWssClient()
		}
		if (WssClient.serviceStarted && !WssClient.connected()) {
			LogFacade.info(tag, "checkWssState :: recreate socket")
			logWssEvent(tag, "checkWssState::recreateSocket()")
			WssClient.recreateSocket(AppGlobals.appContext, "checkWssState")
		}
	}


	fun getDefaultWssHost(): String {
		return MarketConfig.getInstance().specificConfig.getHostByEnv(AppGlobals.isTestEnabled())
	}

	private fun getBridge(): BasePickerState = bridgeLazy.value

	private fun resolveWssHost(): String? {
		// Publish builds always use the default host. Other builds use the host stored under
		// "pre_host_mi_wss" and fall back to the default when that value is null or empty.
		val r = if (BuildConfig.IS_PUBLISH) getDefaultWssHost() else StorageManager.notClearStorage.getString("pre_host_mi_wss")
			.takeUnless { it.isNullOrEmpty() } ?: getDefaultWssHost()
		return r
	}

	/**
	 * Returns the URL list of the entry whose app_id equals this app's package name. It gives null
	 * when the config, the setting or a matching entry is missing.
	 */
	private fun getWssUrls(): List<String>? = ConfigManager.moduleConfigHolder.get()?.wss_remote_setting?.wss_url_list?.firstOrNull { it.app_id == AppGlobals.appContext.packageName }?.wss_urls

	/**
	 * 初始化socket连接，地址和id
	 */
	fun initWssClient() {
		// Returns early when a service is already running with a URL set, so repeated calls do not
		// start a second client.
		if (WssClient.serviceStarted && !(WssClient.config.wssUrl).isNullish()) return
		LogFacade.info(tag, "initWssClient :: init wss start")
		trackWssState("init_wss_start")
		// Everything below runs inside the token callback, so the client starts only after the
		// fetch answers. The tracking call records whether that token is empty.
		HttpDnsManager.fetchAuthToken { token ->
			val url = resolveWssHost()
			LogFacade.info(tag, "initWssClient :: after get token url:$url")
			trackWssState("init_wss_after_token", url, "auth is empty:${token.isNullish()},enableStartService:${ConfigManager.moduleConfigHolder.get()?.tt_enable_list?.enableStartService},enable")
			WssClient.start(
				context = AppGlobals.appContext,
				userId = AuthSession.getUserId(),
				config = WssConfig().apply {
					wssUrl = url
					wssUrls = getWssUrls()
					auth = token
					uid = AuthSession.getStore().getMember().id
					memberId = AuthSession.getStore().getMember().member_id
					bk = 2
					codeTag = "foru-3.2.300"
					deviceId = DeviceId.getDeviceId()
					apiKey = "YOUR_WSS_API_KEY"
					// 根据config 字段修改部分配置content
					enableSensor = ConfigManager.moduleConfigHolder.get()?.wss_sensor_switch == 1
					enableNewQueue = ConfigManager.moduleConfigHolder.get()?.tt_enable_list?.enableNewWssMessageQueue ?: false

					// A WssRecordConfig is always built; when ab_wss_record is absent, its four
					// fields are null.
					ab_wss_record = ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.ab_wss_record.let {
						return@let WssRecordConfig().apply {
							is_switch_on = it?.is_switch_on
							report_interval = it?.report_interval
							record_keep_time = it?.record_keep_time
							last_id_number_array = it?.last_id_number_array
						}
					}

					// use_msg_receiver defaults to 1, so the message receiver stays on unless the
					// config gives another value.
					enableMsgReceiver =(ConfigManager.moduleConfigHolder.get()?.wss_remote_setting?.use_msg_receiver?:1)==1
					enableWssStateShow = !BuildConfig.IS_PUBLISH

					// When the config is absent, the service starts, and room id checks and room
					// operation retries stay off.
					enableStartService = ConfigManager.moduleConfigHolder.get()?.tt_enable_list?.enableStartService?:true
					enableWssRoomIdCheck = ConfigManager.moduleConfigHolder.get()?.tt_enable_list?.enableWssRoomIdCheck?:false
					enableWssRoomOpRetry = ConfigManager.moduleConfigHolder.get()?.tt_enable_list?.enableWssRoomOpRetry?:false
				},
				listener = object : WssStateListener {

					override fun onOpen() {
						LogFacade.info(tag, "WssClient open ::")
					}


					override fun onClosed(code: Int, reason: String) {
						LogFacade.info(tag, "WssClient onClose ::")
					}

					override fun onFailure(response: Response?, t: Throwable) {
						val heades = response?.headers
						val authError = response?.header("auth_error")
						LogFacade.info(tag, "WssClient onFail :: response?.heades:$heades, authError:$authError")
						// A refresh needs a non-empty auth_error header and more than 10,000 ms
						// since the last one. For example, after a refresh at 100,000 ms, an auth
						// error at 105,000 ms gives 5,000 and is skipped.
						if (!authError.isNullOrEmpty() && (System.currentTimeMillis() - lastErrorTime) > 10 * 1000) {
							HttpDnsManager.fetchAuthToken { token ->
								WssClient.config.auth = token
								// The new token goes into the live config before the socket is
								// recreated, so the new connection uses it.
								WssClient.recreateSocket(AppGlobals.appContext, "refreshTokenOnMain")
							}
							// The timestamp is set when the token is requested, not when it
							// arrives, so the window counts from the request.
							lastErrorTime = System.currentTimeMillis()
						}
					}

					override fun onStateChange(times: Int) {
						LogFacade.info(tag, "WssClient onReconnect ::$times")
						//每断开重连6次，退出直播间
						if (times > 0 && times % 6 == 0 && ConfigManager.moduleConfigHolder.get()?.live_exception_config?.exception_quit_switch_android == true) {
							// The condition fires at positive multiples of 6 reconnects (6, 12,
							// 18…) when the quit switch is true. At 12, the reason is
							// "onReconnect_12_times".
							val routeBuilder = Router.buildRoute("/force/quit/room")
							routeBuilder.addParameter("reason", "onReconnect_${times}_times").build()
						}
					}
				},
			)
		}
	}

	private fun syncMemberId() {
		// Sends an empty string when the session or member is unavailable.
		DranoLorManager.setMemberId(AuthSession.getStore()?.getMember()?.id ?: "")
	}

	/**
	 * 图片加载优化
	 */
	private fun loadImage(url: String?) {
		// Skips nullish URLs. preload fills Glide's caches at low priority without showing
		// anything, so the icons are ready when the tabs draw them.
		if (url.isNullish()) return
		Glide.with(AppGlobals.appContext)
			.load(url)
			.priority(Priority.LOW)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.preload()
	}

	fun refreshTabBar(context: Context) {
		val article = ConfigManager.moduleConfigHolder.get()?.tabbar_icon_switch_v2?.apps?.firstOrNull {
        it.app_id == AppGlobals.appContext.packageName
      }

        // Now is kept in seconds for the comparison with start_time and end_time. Both bounds are
        // exclusive, so a time exactly equal to start_time is outside the window.
        val now = System.currentTimeMillis() / 1000
		val tabList = getBridge().loadItems().toMutableList()
		val isInDisplayTime = article != null && now > (article.start_time) && now < (article.end_time)
		if (isInDisplayTime) {
			// Each local tab is matched by tabTag against tab_unique_tag; tabs with no remote
			// match keep their current icons and colors.
			tabList.forEach { local ->
				val remote = article?.tab_bar_icons?.firstOrNull { it.tab_unique_tag == local.tabTag }
				remote?.also {
					local.normalIconUrl = remote.normal_icon_url
					local.selectedIconUrl = remote.selected_icon_url
					loadImage(local.normalIconUrl)
					loadImage(local.selectedIconUrl)
					// The padding falls back to 0 when the remote value is absent.
					local.iconPaddingDp = remote.icon_padding_dp ?: 0
					//字体颜色
					if (!remote.normal_text_color.isNullish()) try { local.normalTextColor = Color.parseColor(remote.normal_text_color) } catch (e: IllegalArgumentException) { }
					if (!remote.selected_text_color.isNullish()) try { local.selectedTextColor = Color.parseColor(remote.selected_text_color) } catch (e: IllegalArgumentException) { }
				}
			}
		}
		
		// The tabs are handed to the view whether or not the icon window applies.
		view.addTabs(tabList)
	}

	private fun postWssInitEvent(accountCallback: MsgListCallback? = null, errorCallback: MsgErrorCallback? = null) {
		// fetchMessages supplies only the list callback, so the error callback stays null on that
		// path.
		MsgSyncManager.enqueue(ChatPageConfig("0", "", accountCallback, errorCallback))
	}

	fun updateTabBadge(count: Int) {
		// Targets the tab whose tabId equals getMaxSelectable. A count of 150 shows "⋯" and 42
		// shows "42". A count of 0 hides the dot but still sets the text "0".
		getBridge().loadItems().firstOrNull { it.tabId == getBridge().getMaxSelectable() }?.also {
			val item = it.copy(showDot = count > 0, badgeText = if (count > 99) "⋯" else count.toString())
			view.updateTab(item.tabId, item)
		}
	}

	// 更新导航项的状态
	fun updateTabDot(showDot: Boolean) {
		// Targets the tab whose tabId equals getPageSize and clears any badge text.
		getBridge().loadItems().firstOrNull { it.tabId == getBridge().getPageSize() }?.also {
			val item = it.copy(showDot = showDot, badgeText = null)
			view.updateTab(item.tabId, item)
		}
	}

	private fun logWssEvent(tag: String, event: String) {
		// Writes only when a LogWriter service is registered; otherwise the event is dropped.
		LogManager.getInstance().getService(LogWriter::class.java)?.also {
			it.i(tag, event)
		}
	}

	private fun requestRecommendSwitch() {
		// The stored switch defaults to 1. Both callbacks are empty, so the response has no effect
		// here.
		val recommendationSwitch = StorageManager.notClearStorage.getInt("tourist_app_recommendation_switch", 1)
		RetrofitProvider.getInstance().getInstanceForClass(ApiService::class.java).fetchUserDefineConfig(1, "switch_personalized_recommendation", recommendationSwitch).enqueue(object :
			Callback<ResponseWrapper<Any>> {
			override fun onFailure(call: Call<ResponseWrapper<Any>>, t: Throwable) {
			}

			override fun onResponse(call: Call<ResponseWrapper<Any>>, response: retrofit2.Response<ResponseWrapper<Any>>) {
			}
		})
	}

	fun uploadLocation(location: LocationModel?) {
		val map = HashMap<String, String>().apply {
			// A null location sends "0" for both coordinates and empty place names. On success,
			// the upload is only logged.
			this["longitude"] = location?.longitude?.toString() ?: "0"
			this["latitude"] = location?.latitude?.toString() ?: "0"
			this["province"] = location?.province ?: ""
			this["city"] = location?.city ?: ""
			this["district"] = location?.district ?: ""
		}
		HttpLauncher.enqueue(RetrofitProvider.getInstance().getInstanceForClass(GeoLocationApi::class.java).fetchGeoLocation(map)) {
			this.setOnSuccess { _, bean ->
				LogFacade.debug(
					tag, "上传位置成功：${location?.longitude}，" +
							"${location?.latitude}，${location?.province}，${location?.city}，${location?.district}\n" +
							"返回信息：${bean?.province}，${bean?.city}，${bean?.district}"
				)
			}
		}
	}

	fun requestPeopleRecommendChat() {
		HttpLauncher.enqueue(RetrofitProvider.getInstance().getInstanceForClass(RecommendApi::class.java).getUnreplyChatCount()) {
			this.setOnSuccess { _, bean ->
				if (bean?.show_alert == true) {
					view.showRecommendChatUnReadTooMoreDialog()
				}
			}
			this.setOnError { _, _ ->
			}
			this.setOnFailure { _, _ ->
			}
		}
	}

	private fun requestPretendMatch() {
		// Sends the current member's id; a successful response is not used.
		HttpLauncher.enqueue(RetrofitProvider.getInstance().getInstanceForClass(EchoApi::class.java).pretendMatch(AuthSession.getStore().getMember()?.id)) {
			this.setOnSuccess { _, _ ->
			}
		}
	}
}
