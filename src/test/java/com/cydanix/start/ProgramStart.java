package com.cydanix.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import alipayauth.AlipayLoginHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.ids3.AppUpdater;
import app.session.AuthSession;
import app.init.MainApplication;
import app.dranolor.dialog.NavigatorHolder;
import app.privacy.PrivacyManager;
import app.router.config.Router;
import com.cydanix.MainActivity;
import com.cydanix.home.MainFragment;
import com.daltavia.feature.login.register.ui.RegisterFragmentV2;
import com.daltavia.feature.update.AppUpdateDialog;
import com.elradex.login.common.view.CPnowSecureCodeEditText;
import cn.com.elradex.login.captcha.mvp.view.VerifyCaptchaFragment;
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.ApiServer;
import wss.WssClient;

/**
 * Starts the program the way a phone would: Robolectric creates the Application that the manifest
 * names, then this opens the launcher activity that the manifest declares, lets its main looper run
 * for two seconds,
 * and writes a PNG of each screen it shows to target/screens/.
 * The app's own API server can't be had: the stand-in server (stubs/server/ApiServer.java) starts
 * first, on this machine, with the documents of src/main/assets/server/documents.json, and the
 * app's API host setting ("pre_host_mi" in its store "daltavia_not_clear") points its base URL at it (and "pre_host_mi_wss" its socket); the
 * phone's network is up, and the Application is made only then (LazyApplication), so it reads the
 * setting at start and asks the server for its config.
 * Run it with: mvn -B test -Dtest=ProgramStart
 * The phone's native libraries can't load on the test's JVM: Robolectric turns System.loadLibrary into
 * nothing in the packages it instruments (the crash collector's and the log's), and MMKV keeps its
 * stores in memory (ShadowMMKV).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMMKV.class,
        instrumentedPackages = {"app.crash2", "com.core.log.loglib.service.xlog"})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProgramStart {

    // the app's crash handler ends the JVM on an uncaught exception: the tests that run after a start keep the JVM's own
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void keepTheJvmHandler() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreTheJvmHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test // on a phone's screen; answers on the main thread, as on a phone
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
    public void startsTheApplicationAndTheLauncherActivity() throws Exception {
        ApiServer server = ApiServer.start(assets().resolve("server/documents.json"));
        try {
            // the store StorageManager.notClearStorage opens (MMKV mode), where the app reads its host setting
            MMKV store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE);
            // a first start, logged out and without consent: the stores stand in memory for the whole
            // class, so what another test of it saved there goes first
            store.clear();
            MMKV.mmkvWithID("daltavia", MMKV.MULTI_PROCESS_MODE).clear();
            store.putString("pre_host_mi", server.baseUrl());
            store.putString("pre_host_mi_wss", server.socket().url()); // the socket, once the home starts it
            networkUp();
            start(server);
        } finally {
            server.stop();
        }
    }

    /**
     * A start that is already logged in (token, user id and member in the "daltavia" store, as login
     * saves them, and the consent given): the launcher opens the member home, and every request the start
     * makes gets its answer from the stand-in, so none fails on the main looper.
     * It runs on a phone of its own: the app keeps what its start set up (stores, host, login) in
     * statics, which live as long as Robolectric's sandbox; another instrumented package gives this
     * start a sandbox of its own, so neither start sees the other's. The answers reach the main
     * thread, as Retrofit hands them on a phone (ShadowRetrofitPlatform).
     */
    @Test
    @Config(instrumentedPackages = {"javacrash", "retrofit2"}, shadows = ShadowRetrofitPlatform.class)
    public void startsLoggedInOnTheMemberHome() throws Exception {
        ApiServer server = ApiServer.start(assets().resolve("server/documents.json"));
        // a bound service is made and handed to its binding, as a phone does (the app's socket, WssService)
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            loggedIn(server);
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            snapshot(activity.getWindow().getDecorView(), "MainActivity-logged-in");
            // its current tab, the rooms, lists the stand-in's rooms above the tab row
            View root = activity.getWindow().getDecorView();
            ViewGroup rooms = root.findViewById(com.cydanix.feature.echo.echo_api.R.id.roomListRecyclerView);
            Rect list = new Rect(), tabRow = new Rect();
            rooms.getGlobalVisibleRect(list);
            View tabBar = root.findViewById(com.cydanix.feature.echo.echo_api.R.id.bottom_navigation_bar);
            tabBar.getGlobalVisibleRect(tabRow);
            assertTrue("the rooms tab lists rooms above the tab row",
                    rooms.getChildCount() > 0 && rooms.getChildAt(0).getHeight() > 0 && list.bottom <= tabRow.top);
            assertTrue("the rooms tab's game logos get the stand-in's games",
                    root.findViewById(com.cydanix.feature.echo.echo_api.R.id.layFixGameLogo1).hasOnClickListeners());
            assertTrue("a room row shows each view its row type shows with a size", sized(rooms.getChildAt(0)));
            assertTrue("the app's socket connects to the stand-in at start", server.socket().awaitEvent("open", 10_000));
            TextView overlay = root.findViewById(cn.com.elradex.R.id.tv_wss_state_tip); // the debug overlay says so
            StandIn.INSTANCE.until(() -> overlay.isShown() && overlay.getText().toString().contains("连接状态：已连接"));
            // the start keeps the member the server answers, with its phone and real-name state
            StandIn.INSTANCE.until(() -> "13800000001".equals(AuthSession.INSTANCE.getStore().getMember().phone));
            // at start the messages tab's badge counts 阿远's unread 晚上好 of the data; a message that arrives on the home
            // (pushed through the socket) is counted with it
            TextView badge = ((UiKitBottomNavigationBar) tabBar).getTabAt(3).findViewById(com.daltavia.core.uikit.R.id.tab_badge_text);
            StandIn.INSTANCE.until(() -> badge.isShown() && "1".contentEquals(badge.getText()));
            sendAs1002(server, "明天见");
            StandIn.INSTANCE.until(() -> badge.isShown() && "2".contentEquals(badge.getText()));
            // the chat, opened and left, is read: the badge clears
            chatsWithAVerifiedMember(server);
            StandIn.INSTANCE.until(() -> !badge.isShown());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(NavigatorHolder.INSTANCE.getCurrentFragment() instanceof MainFragment);
            // the tab row switches to the messages and the mine tab: each shows the member's data above the tab row
            UiKitBottomNavigationBar bar = (UiKitBottomNavigationBar) tabBar;
            // the moment tab's recommend page: its sub-tabs side by side, its moments in the room below them
            bar.selectTab(0);
            StandIn.INSTANCE.until(() -> {
                ViewGroup subTabs = root.findViewById(com.daltavia.business.moment.R.id.feedRecyclerView);
                View moments = subTabs == null ? null : ((View) subTabs.getParent()).findViewById(com.daltavia.business.moment.R.id.viewPager);
                return subTabs != null && subTabs.getChildCount() > 1 && subTabs.getChildAt(1).getLeft() > 0
                        && moments.getHeight() > 2 * subTabs.getHeight();
            });
            bar.selectTab(3);
            StandIn.INSTANCE.until(() -> {
                View conversations = root.findViewById(com.cydanix.feature.echo.echo_api.R.id.msg_refresh_view);
                return conversations != null && shownAbove(conversations.findViewById(com.cydanix.feature.echo.echo_api.R.id.recyclerView), tabRow, "") != null;
            });
            // a message that arrives while the list is shown updates its row
            sendAs1002(server, "下楼了");
            StandIn.INSTANCE.until(() -> shows(root.findViewById(com.cydanix.feature.echo.echo_api.R.id.msg_refresh_view), "下楼了"));
            bar.selectTab(4);
            StandIn.INSTANCE.until(() -> shownAbove(root.findViewById(com.cydanix.feature.echo.echo_api.R.id.tv_title_9), tabRow, "ID：1001") != null);
            // and the member's avatar, the picture the stand-in serves
            UiKitAvatarView avatar = root.findViewById(com.cydanix.feature.echo.echo_api.R.id.avatarView);
            StandIn.INSTANCE.until(() -> avatar.getAvatarImage().getDrawable() != null);
            snapshot(root, "MainActivity-logged-in-mine");
            // her family's block (星光家族, whose members hold her) opens the family's page
            StandIn.INSTANCE.until(() -> shownAbove(root.findViewById(com.cydanix.feature.echo.echo_api.R.id.tv_title_12), tabRow, "星光家族") != null);
            root.findViewById(com.cydanix.feature.echo.echo_api.R.id.constraintTop).performClick();
            StandIn.INSTANCE.until(() -> NavigatorHolder.INSTANCE.getCurrentFragment() instanceof com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment);
            NavigatorHolder.INSTANCE.popBack();
            // the real-name check (its presenter from the Koin the app's start starts) opens with its form
            Router.INSTANCE.navigateWithParams("/auth/start", new kotlin.Pair<>("scene", "RPBioOnly"),
                    new kotlin.Pair<>("is_password_reset", true));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ViewGroup form = root.findViewById(com.cydanix.feature.echo.echo_api.R.id.containerId);
            assertTrue("the real-name check shows its form", form.getChildCount() > 0 && form.getHeight() > 0);
        } finally {
            WssClient.INSTANCE.destroy(RuntimeEnvironment.getApplication());
            System.clearProperty("robolectric.bindRealServices");
            server.stop();
        }
    }

    /** The stores as login leaves them (member 1001: token, user id and member), the consent given, the app pointed at the stand-in. */
    private static void loggedIn(ApiServer server) {
        MMKV store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE);
        store.putString("pre_host_mi", server.baseUrl());
        store.putString("pre_host_mi_wss", server.socket().url());
        store.putBoolean("pre_show_permission_dlg", true);
        MMKV login = MMKV.mmkvWithID("daltavia", MMKV.MULTI_PROCESS_MODE);
        login.putString("pre_local_user_token", "token");
        login.putString("pre_local_user_id", "1001");
        login.putString("mi_api_token_1001", "token");
        // and the member, as login saves it (the mine tab shows it until the profile's answer arrives)
        login.putString("current_member_info", "{\"id\":\"1001\",\"rose_count\":0}");
        networkUp();
    }

    /**
     * A release newer than the phone's app (1.1, published in the stand-in's data): the logged-in
     * start's home offers it in the update dialog, whose button downloads the release's package from
     * the stand-in through FileDownloader's bound service, made as a phone makes it (a sandbox of its own).
     */
    @Test
    @Config(instrumentedPackages = {"javacrash", "retrofit2", "com.liulishuo.filedownloader"}, shadows = ShadowRetrofitPlatform.class)
    public void aNewerReleaseDownloadsFromTheUpdateDialog() throws Exception {
        Path data = Files.createTempDirectory("published");
        JsonObject documents = JsonParser.parseString(Files.readString(assets().resolve("server/documents.json"))).getAsJsonObject();
        JsonObject release = documents.getAsJsonObject("state").getAsJsonArray("app_versions").get(0).getAsJsonObject();
        release.addProperty("version_num", "1.1");
        release.addProperty("name", "新版本 1.1");
        Files.writeString(data.resolve("documents.json"), documents.toString());
        Files.createSymbolicLink(data.resolve("uploads"), assets().resolve("server/uploads").toAbsolutePath());
        ApiServer server = ApiServer.start(data.resolve("documents.json"));
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            loggedIn(server);
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            AppUpdateDialog[] offered = new AppUpdateDialog[1];
            StandIn.INSTANCE.until(() -> (offered[0] = shown(activity.getSupportFragmentManager())) != null);
            assertTrue("the dialog names the release", shows(offered[0].requireView(), "新版本 1.1"));
            firstIn(offered[0].requireView(), android.widget.Button.class).performClick();
            File apk = AppUpdater.INSTANCE.getApkFile(server.baseUrl() + "uploads/app-release.apk");
            long size = Files.size(assets().resolve("server/uploads/app-release.apk"));
            StandIn.INSTANCE.until(() -> apk.length() == size);
        } finally {
            WssClient.INSTANCE.destroy(RuntimeEnvironment.getApplication());
            System.clearProperty("robolectric.bindRealServices");
            server.stop();
        }
    }

    /** The update dialog shown in the pages' fragment managers, if one is. */
    private static AppUpdateDialog shown(androidx.fragment.app.FragmentManager pages) {
        for (androidx.fragment.app.Fragment page : pages.getFragments()) {
            AppUpdateDialog dialog = page instanceof AppUpdateDialog ? (AppUpdateDialog) page
                    : page.isAdded() ? shown(page.getChildFragmentManager()) : null;
            if (dialog != null && dialog.getView() != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The chat with 阿远 (conversation 701), opened as the member page opens it: its input shows to the
     * member whom the stand-in verified, a typed message goes to the stand-in, and a message 阿远 sends
     * arrives in the open chat through the socket.
     */
    private void chatsWithAVerifiedMember(ApiServer server) throws Exception {
        Router.INSTANCE.navigateWithParams("/msg/conversation_detail", new kotlin.Pair<>("conversation_id", "701"),
                new kotlin.Pair<>("conversation_sync", true));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View chat = NavigatorHolder.INSTANCE.getCurrentFragment().requireView();
        TextView input = chat.findViewById(cn.com.elradex.msg.api.R.id.input_edit_text);
        StandIn.INSTANCE.until(input::isShown);
        input.setText("在吗");
        chat.findViewById(cn.com.elradex.msg.api.R.id.input_send_button).performClick();
        assertTrue("the typed message reaches the stand-in", server.awaitRequest("POST /chats/v1/send_msg", 10_000));
        sendAs1002(server, "晚点见");
        RecyclerView messages = chat.findViewById(cn.com.elradex.msg.api.R.id.recyclerView);
        StandIn.INSTANCE.until(() -> {
            View window = messages.getRootView(); // laid out as the next frame lays it out
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 2340);
            return shows(messages, "晚点见");
        });
        NavigatorHolder.INSTANCE.popBack();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** 阿远, on a phone of his own, sends the member a text (its content as the app sends it). */
    private static void sendAs1002(ApiServer server, String text) throws Exception {
        StandIn.INSTANCE.request(server, "token-1002", "chats/v1/send_msg",
                "target_id=1001&msg_type=Text&content=" + URLEncoder.encode("{\"content\":\"" + text + "\"}", "UTF-8"));
    }

    /** Whether a row of the list shows the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private void start(ApiServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertTrue("the manifest declares a launcher activity", !found.isEmpty());
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        launcher.setClassName(app, name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, launcher).setup();
        // the start's delayed steps (the login guide opens after 500 ms) run in the main looper's time
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        snapshot(root, activity.getClass().getSimpleName());
        // the login guide shows its phone-login, one-click and guest buttons, each with its word,
        // one below another
        Rect previous = null;
        for (int id : new int[] {cn.com.elradex.login.api.R.id.agree_button,
                cn.com.elradex.login.api.R.id.login_button, cn.com.elradex.login.api.R.id.description_text}) {
            TextView button = root.findViewById(id);
            assertTrue("login guide button shown", button.isShown() && button.getHeight() > 0);
            assertTrue("login guide button has a word", button.getText().length() > 0);
            Rect bounds = new Rect();
            button.getGlobalVisibleRect(bounds);
            assertTrue("login guide buttons stand apart", previous == null || !Rect.intersects(previous, bounds));
            previous = bounds;
        }
        // a dialog the start opens over the activity stands in a window of its own
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            snapshot(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
        assertTrue("the server received the start's config request",
                server.awaitRequest("GET /members/v1/config/static", 10_000));
        // ticking the login guide's privacy box gives the consent: the start-up it gates runs now,
        // and the next start reads it
        firstIn(root, CheckBox.class).setChecked(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("consent recorded", PrivacyManager.INSTANCE.isPermissionDialogShown());
        assertTrue("the start-up that consent gates ran", MainApplication.Companion.getPrivacyAgreed());
        assertNotNull("its login SDKs are set up (Alipay login)", AlipayLoginHelper.aliService);
        assertTrue("the analytics SDK finds its id service (no vendor error for the user)", ShadowLog.getLogsForTag("UMConfigure")
                .stream().noneMatch(log -> log.msg.contains("umeng-asms")));
        // one-click login (the stand-in's SDK has no carrier) falls back to the phone login, whose phone field says so
        root.findViewById(cn.com.elradex.login.api.R.id.login_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View phonePage = NavigatorHolder.INSTANCE.getCurrentFragment().requireView();
        EditText phone = phonePage.findViewById(cn.com.elradex.login.captcha.R.id.et_captcha);
        assertTrue("the phone field says so", phone.isShown() && "请输入手机号".contentEquals(phone.getHint()));
        phone.setText("13900000009");
        View agree = phonePage.findViewById(cn.com.elradex.login.captcha.R.id.cb_agree);
        View submit = phonePage.findViewById(cn.com.elradex.login.captcha.R.id.btn_submit);
        assertTrue("the agree box and 提交 lie in the window", pressable(agree) && pressable(submit));
        agree.performClick();
        assertTrue("提交 takes the typed phone", submit.isEnabled());
        submit.performClick();
        // the code is asked for the phone (the request starts on the main thread)
        StandIn.INSTANCE.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/auth/v1/send_captcha")));
        // the code page says so; the code the stand-in's log shows (the SMS), typed there, logs the new phone in to registration
        StandIn.INSTANCE.until(() -> NavigatorHolder.INSTANCE.getCurrentFragment() instanceof VerifyCaptchaFragment
                && server.log().stream().anyMatch(line -> line.contains("SMS to 13900000009")));
        View codePage = NavigatorHolder.INSTANCE.getCurrentFragment().requireView();
        assertTrue("the code page says so", "输入验证码".contentEquals(((TextView) codePage.findViewById(cn.com.elradex.login.captcha.R.id.tv_input_title)).getText()));
        String sms = server.log().stream().filter(line -> line.contains("SMS to 13900000009")).reduce((a, b) -> b).get();
        EditText code = ((CPnowSecureCodeEditText) codePage.findViewById(cn.com.elradex.login.captcha.R.id.et_secure_code)).getEditText();
        for (char digit : sms.substring(sms.length() - 4).toCharArray()) {
            code.setText(String.valueOf(digit)); // a digit a key press
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page sends the code half a second after the last digit
        StandIn.INSTANCE.until(() -> NavigatorHolder.INSTANCE.getCurrentFragment() instanceof RegisterFragmentV2);
        androidx.fragment.app.FragmentManager registerPages = NavigatorHolder.INSTANCE.getCurrentFragment().getParentFragmentManager();
        View register = NavigatorHolder.INSTANCE.getCurrentFragment().requireView();
        EditText nickname = register.findViewById(cn.com.elradex.login.captcha.R.id.inputEditText);
        View avatar = register.findViewById(cn.com.elradex.login.captcha.R.id.avatarIcon);
        View next = register.findViewById(cn.com.elradex.login.captcha.R.id.titleText);
        assertTrue("the name field, the avatar and 下一步 lie in the window", pressable(nickname) && pressable(avatar) && pressable(next));
        // the avatar step: its tip's 下一步 opens the phone's picker, whose picture becomes the avatar
        avatar.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView tipNext = registerPages.findFragmentByTag("tipDialog").requireView().findViewById(cn.com.elradex.login.captcha.R.id.textView1);
        assertTrue("the avatar tip's 下一步 has its word and a size", "下一步".contentEquals(tipNext.getText()) && tipNext.getWidth() > 0);
        tipNext.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.ImageView shownAvatar = register.findViewById(cn.com.elradex.login.captcha.R.id.backIcon);
        android.graphics.drawable.Drawable before = shownAvatar.getDrawable();
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        StandIn.INSTANCE.until(() -> shownAvatar.getDrawable() != before); // the page shows the picked picture
        nickname.setText("新朋友");
        next.performClick();
        StandIn.INSTANCE.until(() -> server.requests().stream().anyMatch(r -> r.path.equals("/members/v1/upload_avatar")));
        ApiServer.Request upload = server.lastRequest("POST /members/v1/upload_avatar", 0);
        assertTrue("the picked picture is uploaded as the avatar", upload != null && upload.fields.has("avatar")
                && upload.fields.get("avatar").getAsString().startsWith(server.baseUrl() + "uploads/"));
        // the registered member reaches the home (its notification prompt over it)
        StandIn.INSTANCE.until(() -> ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()
                .stream().anyMatch(page -> page instanceof MainFragment && page.isResumed()));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // past the token's refresh: no kick-out
        assertTrue("the new member stays logged in", AuthSession.INSTANCE.getUserId() != null
                && ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()
                .stream().anyMatch(page -> page instanceof MainFragment && page.isResumed()));
        // its 我的 tab, pressed in the tab row, shows its id and the figures its creation gave it (no piggies)
        View mine = ((UiKitBottomNavigationBar) root.findViewById(com.cydanix.feature.echo.echo_api.R.id.bottom_navigation_bar)).getTabAt(4);
        assertTrue("the 我的 tab lies in the window", pressable(mine));
        mine.performClick();
        StandIn.INSTANCE.until(() -> shows(root, "ID：" + AuthSession.INSTANCE.getUserId())
                && shows(root.findViewById(com.cydanix.feature.echo.echo_api.R.id.tv_title4), "0"));
    }

    /**
     * The phone's network is up: Robolectric's default active network (mobile, whose net id is its
     * type) has no capabilities, and the start fetches its config only with the internet capability.
     * ShadowConnectivityManager keeps this state for the whole sandbox, so it holds for the
     * Application made later.
     */
    public static void networkUp() {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        new ShadowConnectivityManager().setNetworkCapabilities(
                ShadowNetwork.newInstance(ConnectivityManager.TYPE_MOBILE), capabilities);
    }

    /** The view (or its first row) when it is shown with a size above the tab row and reads the text; else null. */
    private static View shownAbove(View view, Rect tabRow, String text) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        Rect shown = new Rect();
        boolean reads = text.isEmpty() || (view instanceof TextView && ((TextView) view).getText().toString().equals(text));
        return view != null && view.getGlobalVisibleRect(shown) && view.getHeight() > 0 && shown.bottom <= tabRow.top && reads
                ? view : null;
    }

    /** Whether the control lies whole in its window, with a size, as laid out at the window's size: a finger can press it. */
    private static boolean pressable(View control) {
        View window = control.getRootView();
        android.util.DisplayMetrics screen = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        Rect shown = new Rect();
        return control.isShown() && control.getWidth() > 0 && control.getHeight() > 0 && control.getGlobalVisibleRect(shown)
                && shown.width() == control.getWidth() && shown.height() == control.getHeight();
    }

    /** Whether each view shown in the tree has a size. */
    private static boolean sized(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        boolean sized = view.getWidth() > 0 && view.getHeight() > 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sized &= sized(((ViewGroup) view).getChildAt(i));
        }
        return sized;
    }

    private static <T extends View> T firstIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app's assets folder, as the build hands it to Robolectric. */
    public static Path assets() throws Exception {
        Properties config = new Properties();
        try (InputStream in = ProgramStart.class.getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return Paths.get(config.getProperty("android_merged_assets"));
    }

    private static void snapshot(View root, String name) throws Exception {
        int width = 1080, height = 2340;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
