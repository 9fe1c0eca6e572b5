/*
 * Checks the log plugin over its channel on a fresh MainActivity per test, from simple replies to
 * init and addLog leaving JSON lines in the stored file.
 */
package com.galnovik.pinzhipos_log_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnovik.pinzhi_webview.Example;
import com.galnovik.pinzhi_webview.MainActivity;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PinzhiposLogPluginTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own set-up activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    @Test
    public void answersPlatformVersion() { assertEquals("Android 15", Example.call(controller.get(), "getPlatformVersion", null)); }

    @Test
    public void unknownMethodIsNotImplemented() { assertEquals("notImplemented", Example.call(controller.get(), "flush", null)); }

    @Test
    public void destroyDetachesPlugin() {
        // Destroy detaches each plugin; with no handler left, the stub channel answers
        // notImplemented.
        controller.destroy();
        assertEquals("notImplemented", Example.call(controller.get(), "getPlatformVersion", null));
    }

    // The client is static and kept by later inits: init and addLog share this test.
    @Test
    public void initThenAddLogStoresEachLog() throws Exception {
        for (String endPoint : new String[]{"", "http://localhost"}) {
            assertEquals(!endPoint.isEmpty(), Example.init(controller.get(), endPoint));
        }
        for (String msg : new String[]{"first", "second"}) {
            assertEquals(null, Example.addLog(controller.get(), "sale", msg));
        }
        // There is one JSON line per log, in insertion order, with __topic__ appended last by the
        // client; the date and time are checked only by shape.
        String line = "\\{'tag':'sale','data':'%s','version':'3','scheme':'demo','storeId':'1',"
                + "'storeName':'Demo','deviceNum':'2','crateDate':'\\d{4}-\\d\\d-\\d\\d','time':'\\d\\d:\\d\\d:\\d\\d',"
                + "'__topic__':'mpos_topic'}\n";
        String stored = Files.readString(Path.of(controller.get().getFilesDir().getPath(), "aliyunlog/mpos_log.dat"));
        // Double quotes become single to fit the pattern, and matches needs the whole file to
        // match, so any third line fails.
        assertTrue(stored, stored.replace('"', '\'').matches(String.format(line + line, "first", "second")));
        assertTrue(ShadowLog.getLogsForTag("LogProducerCallback").get(0).msg.startsWith("LOG_PRODUCER_OK "));
    }
}
