// The device's part, for the launcher and the tests (Robolectric is the device): the setting that points the app
// at the admin API replacement, the Android id a device has, the main thread's time, and the activity stack.
package adminapi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import com.fenvenia.fastvpn.App
import com.fenvenia.fastvpn.server.RetrofitBuilder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService

object Device {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Starts the admin API replacement and points the app at it; call before the app is created. */
    fun startAdminServer(): AdminApiServer = AdminApiServer().also {
        System.setProperty(RetrofitBuilder.ADMIN_URL_PROPERTY, it.start())
    }

    fun putAndroidId(id: String = "9774d56d682e549c") =
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)

    /** Lets time pass on the main thread until the condition holds. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Opens the launcher activity that the manifest names, as a tap on the app's icon does. */
    fun launch(): Activity {
        ShadowVpnService.setPrepareResult(Intent()) // as on a new install: connecting asks for the VPN permission
        stack.clear() // activities of an app created before this one are gone with it
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun top(): Activity = stack.last().get()

    /** Plays the system's part until an activity of this type is on top: starts what the app asks for, closes what finished. */
    fun <T : Activity> runTo(type: Class<T>, timeoutMs: Long = 20_000): T {
        waitUntil(timeoutMs) {
            step()
            stack.isNotEmpty() && type.isInstance(top())
        }
        return type.cast(top())
    }

    /** The home key, then the app's icon again: the top activity stops, then starts over. */
    fun background() {
        stack.last().pause().stop()
    }

    fun foreground() {
        stack.last().restart().resume()
    }

    private fun step() {
        // a system screen (no component here, such as the VPN permission dialog) is answered by the caller
        shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { start(it) }
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        // as on a device: the finished one pauses, the one below comes back, then the finished one stops
        finished.forEach { it.pause() }
        stack.removeAll(finished)
        stack.lastOrNull()?.let { below ->
            when ((below.get() as LifecycleOwner).lifecycle.currentState) {
                Lifecycle.State.CREATED -> below.restart().resume()
                Lifecycle.State.STARTED -> below.resume()
                else -> {}
            }
        }
        finished.forEach { it.stop().destroy() }
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val below = stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()
        val controller = Robolectric.buildActivity(type, intent).setup()
        below?.stop()
        stack.add(controller)
        return controller.get()
    }
}
