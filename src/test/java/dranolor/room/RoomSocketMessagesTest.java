/*
 * Starts the app's socket client against a local API and socket server under Robolectric, opens
 * room 1001's live screen, then pushes room messages down the socket and checks what the screen
 * shows. The view helpers walk the fragment's view tree depth first. until alternates idling the
 * main looper with short real sleeps, so both queued main-thread work and work on other threads
 * can progress before each check. The JVM's default uncaught exception handler is saved before
 * each test and put back after it.
 */
package dranolor.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dranolor.state.DranoLorState;
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment;
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom;
import com.cydanix.home.HomePresenter;
import com.cydanix.home.HomeTabView;
import com.cydanix.start.ProgramStart;
import com.cydanix.start.ShadowMMKV;
import com.daltavia.core.wss.service.WssService;
import com.tencent.mmkv.MMKV;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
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
 * The room's socket messages: what the socket side pushes for the open room reaches its screen
 * (a mic change seats the member, a chat line and a gift show in the room's chat).
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own ("wss" instrumented too), so the socket singletons don't carry over
@Config(shadows = ShadowMMKV.class, instrumentedPackages = {"app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room"})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomSocketMessagesTest {

    // the app's crash handler, which its start installs for the whole JVM, would outlive this test's sandbox: later tests keep the JVM's own
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void keepTheJvmHandler() {
        // Read in @Before, so the handler kept is the one in place before the app start installs
        // its own.
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreTheJvmHandler() {
        // @After runs even when the test fails, so a failed run still restores the handler.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    // Makes up to 200 rounds, each of 300 ms looper time and a 50 ms real sleep, so the worst case
    // is about 10 s of real waiting. It returns false instead of throwing, which lets each
    // assertTrue message name the step that stalled.
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    // contentEquals compares with any CharSequence, so styled text still matches. A leaf that is
    // not a TextView gives false, and the loop's instanceof check stops the cast on such a view.
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The chat list's first row, made and bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View firstRow(View view) {
        // The first RecyclerView found depth first gets a fresh holder for position 0, made and
        // bound through its adapter, so the row is checked as the adapter renders it. This needs
        // an adapter with at least one item, which the caller waits for through chatLines. It
        // returns null when the tree holds no list.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
            adapter.bindViewHolder(row, 0);
            return row.itemView;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = firstRow(((ViewGroup) view).getChildAt(i));
            if (row != null) return row;
        }
        return null;
    }

    // Only each TextView's own visibility counts; a hidden parent group does not stop its visible
    // TextViews from being counted.
    private static int texts(View view) {
        if (view instanceof TextView) return view.getVisibility() == View.VISIBLE ? 1 : 0;
        int n = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += texts(((ViewGroup) view).getChildAt(i));
        return n;
    }

    // A list whose adapter is null or empty counts 0, and the search moves on to later siblings.
    // The result is the item count of the first list found that has items.
    private static int chatLines(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int n = chatLines(((ViewGroup) view).getChildAt(i));
            if (n > 0) return n;
        }
        return 0;
    }

    @Test
    public void messagesPushedToTheRoomShowInIt() throws Exception {
        ApiServer server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"));
        try {
            // The server's HTTP and socket URLs are written to this store before the network
            // start-up and the socket client init that follow.
            MMKV store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE);
            store.putString("pre_host_mi", server.baseUrl());
            store.putString("pre_host_mi_wss", server.socket().url());
            ProgramStart.networkUp();
            RuntimeEnvironment.getApplication();
            // The tab view is a set of empty stubs; only the presenter's initWssClient is used.
            new HomePresenter(new HomeTabView() {
                public void addTabs(List tabs) {}
                public void updateTab(int index, app.tab.config.TabConfig tab) {}
                public void showRecommendChatUnReadTooMoreDialog() {}
            }).initWssClient();
            assertTrue("socket started", until(WssClient.INSTANCE::getServiceStarted));
            Robolectric.buildService(WssService.class).create().get(); // the service the client binds
            // Waits up to 10 000 ms for the server to record an open event on its socket.
            assertTrue("socket opened", server.socket().awaitEvent("open", 10_000));

            // Id 1001 and mode 21 match the pushed messages. The room is set as the current room
            // before the screen is added, and the finally block clears it.
            DranoLorRoom room = new DranoLorRoom();
            room.id = "1001";
            room.mode = 21;
            DranoLorState.INSTANCE.setCurrentRoom(room);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PublicLiveFragment screen = new PublicLiveFragment();
            Bundle args = new Bundle();
            args.putString("room_id", "1001");
            args.putSerializable("room_info", room);
            screen.setArguments(args);
            // commitNow builds the fragment's views before the first push.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

            // Member 7, "Ann", sits on mic 1 in this message. The check waits until the seat
            // container exists and has a TextView reading exactly "Ann".
            server.socket().push("room", "{\"msgType\":\"MIC_CHANGE\",\"room_id\":\"1001\",\"room\":{\"id\":\"1001\",\"mode\":21,"
                    + "\"member_list\":[{\"id\":\"7\",\"nickname\":\"Ann\",\"mic_state\":1}],\"mic_areas\":[{\"mic_num\":1,\"state\":1,\"uid\":\"7\"}]}}");
            assertTrue("the mic change seats the member", until(() -> screen.getMModeSeatContainer() != null && shows(screen.getMModeSeatContainer(), "Ann")));

            // The message view is taken once; the polling lambdas below re-read its adapter's
            // count on each round.
            View chat = screen.getMBinding().messageView;
            server.socket().push("room", "{\"msgType\":\"ROOM_CHAT\",\"room_id\":\"1001\",\"chat\":{\"meta_type\":\"text\",\"meta\":{\"content\":\"hi\"}}}");
            assertTrue("the chat line shows", until(() -> chatLines(chat) == 1));
            View row = firstRow(chat);
            assertTrue("the text row shows the message", shows(row, "hi"));
            // Two visible TextViews are expected: the name line and the message. Views belonging
            // to other message kinds would raise the count.
            assertEquals("the text row holds its name line and message, no other row's views", 2, texts(row));
            // The room 2002 chat is pushed before the gift. Once the gift shows, another second of
            // looper time passes, and the count must then still be 2: one chat line plus the gift.
            server.socket().push("room", "{\"msgType\":\"ROOM_CHAT\",\"room_id\":\"2002\",\"chat\":{\"meta_type\":\"text\"}}");
            server.socket().push("room", "{\"msgType\":\"SEND_GIFT\",\"room_id\":\"1001\",\"sender\":{\"id\":\"7\"},\"gift\":{\"id\":3}}");
            assertTrue("the gift shows", until(() -> chatLines(chat) >= 2));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue("another room's message stays out", chatLines(chat) == 2);
        } finally {
            // Runs even on failure, so the current room and the server do not carry over.
            DranoLorState.INSTANCE.setCurrentRoom(null);
            server.stop();
        }
    }
}
