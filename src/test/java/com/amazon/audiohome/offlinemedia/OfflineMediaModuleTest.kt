/*
 * Binds OfflineMediaModule on a phone-sized display, starts a download of "album-1" and reads its
 * progress. It then checks that JavaScript received the connection, progress and completion
 * events. Each promise is awaited by idling the main looper until it resolves or rejects.
 */
package com.amazon.audiohome.offlinemedia

import android.os.Looper
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.Results
import com.amazon.audiohome.start.ComClientsStandIns
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A phone's display: the viewport resource (values-port) says mobile.
@Config(application = ReactTestApplication::class, qualifiers = "w360dp-h640dp-port")
class OfflineMediaModuleTest {
    /**
     * Polls for up to 5 s, idling the main looper and sleeping 10 ms on each pass. Callbacks
     * posted to the main thread can only settle the promise while the looper is idled.
     */
    private fun await(results: Results): Any? {
        val deadline = System.currentTimeMillis() + 5000
        while (!results.resolved.isDone && !results.rejected.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return results.value()
    }

    @Test
    fun bindThenDownloadSendsProgressAndCompleteEvents() {
        val app = RuntimeEnvironment.getApplication() as ReactTestApplication
        ComClientsStandIns.register(app)
        val context = app.reactContext()
        val module = OfflineMediaModule(context)

        assertEquals(true, await(Results().also { module.bindService(it.promise()) }))
        await(Results().also { module.initiateDownload("album-1", it.promise()) })
        val progress = JSONObject(await(Results().also { module.getDownloadProgressJson("album-1", it.promise()) }) as String)
        // Delivers events that were posted after the progress promise settled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(100.0, progress.getDouble("percentage"), 0.0)
        val events = context.jsCalls.map { it.args[0] as String }
        // The connection event must come before any download event.
        assertEquals("OfflineMedia:onConnectionChanged", events.first())
        assertEquals(true, events.containsAll(listOf("OfflineMedia:onDownloadProgress", "OfflineMedia:onDownloadComplete")))
    }
}
