package com.cydanix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.im.wss.WssMessageHandler;
import com.cydanix.core.wss.msg.WssMsgWrapper;
import com.cydanix.start.ProgramStart;
import com.cydanix.start.ShadowMMKV;
import com.daltavia.core.wss.service.WssService;
import com.tencent.mmkv.MMKV;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import server.ApiServer;
import wss.WssClient;

/**
 * The home starts the app's socket at the host its setting names (the server stand-in's socket side):
 * the socket opens, a pushed message reaches the handler registered for its msgType and is acked,
 * a room join is answered, and the heartbeat runs.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own ("wss" instrumented too), so the socket singletons don't carry over from ProgramStart
@Config(shadows = ShadowMMKV.class, instrumentedPackages = {"app.crash2", "com.core.log.loglib.service.xlog", "wss"})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeSocketTest {

    // the app's crash handler, which its start installs for the whole JVM, would outlive this test's sandbox: later tests keep the JVM's own
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void keepTheJvmHandler() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreTheJvmHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void homeConnectsTheSocketAndPushedMessagesReachTheirHandler() throws Exception {
        ApiServer server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"));
        try {
            MMKV store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE);
            store.putString("pre_host_mi", server.baseUrl());
            store.putString("pre_host_mi_wss", server.socket().url());
            ProgramStart.networkUp();
            RuntimeEnvironment.getApplication();
            new HomePresenter(new HomeTabView() {
                public void addTabs(List tabs) {}
                public void updateTab(int index, app.tab.config.TabConfig tab) {}
                public void showRecommendChatUnReadTooMoreDialog() {}
            }).initWssClient();
            for (int i = 0; i < 100 && !WssClient.INSTANCE.getServiceStarted(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // Robolectric's bindService makes no service: the test makes the one the client binds
            WssService service = Robolectric.buildService(WssService.class).create().get();
            assertTrue("socket opened", server.socket().awaitEvent("open", 10_000));

            List<String> got = new CopyOnWriteArrayList<>();
            WssClient.INSTANCE.registerMessageObserver(m -> {}, new WssMessageHandler() {
                public String getName() { return "test"; }
                public boolean accepts(String type, String msgType) { return "test_type".equals(msgType); }
                public void handleMessage(String cmd, WssMsgWrapper w) { got.add(w.getType()); }
            });
            String id = server.socket().push("test", "{\"msgType\":\"test_type\"}");
            assertTrue("client acked", server.socket().awaitEvent("AckMsg " + id, 10_000));
            for (int i = 0; i < 200 && got.isEmpty(); i++) {
                ShadowLooper.idleMainLooper(); // in case the message comes through the main thread
                Thread.sleep(50);
            }
            assertEquals(List.of("test"), got);

            service.handleAction("join_room", "123", null);
            assertTrue("room joined", server.socket().awaitEvent("JoinRoom 123", 10_000));
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
            assertTrue("heartbeat", server.socket().awaitEvent("HeartBeat", 10_000));
        } finally {
            server.stop();
        }
    }
}
