/*
 * Shared helpers that let the tests reach the app as the system would. Devices come from the
 * default adapter's shadow, and the activity and tile service are found through the manifest
 * rather than named directly. settle blocks until the screen shows the view model's current state.
 * Each getter rereads Robolectric's application, so values follow the application created for the
 * running test.
 */
package com.dalvira.bttile

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.TileService
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.MainFragmentViewModel
import com.dalvira.bttile.service.BttileService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part for the tests and the example: devices, the launcher's start, the tile's start. */
@Suppress("UNCHECKED_CAST")
object TestHost {
    val app get() = RuntimeEnvironment.getApplication()
    val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    /**
     * Name and class are set on the shadow, so the app sees them as if the system reported them.
     */
    fun device(name: String, address: String, majorClass: Int) = adapter.getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        shadowOf(it).setBluetoothClass(BluetoothClass(majorClass))
    }

    fun bond(vararg devices: android.bluetooth.BluetoothDevice) = shadowOf(adapter).setBondedDevices(devices.toSet())

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the manifest's launcher activity. */
    fun launch(): FragmentActivity {
        // Throws if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(activityClass, intent).setup().get().also { settle(it) }
    }

    /** Waits for the view model's intents, then until the screen shows the state. */
    fun settle(activity: FragmentActivity) {
        val fragment = activity.supportFragmentManager.fragments.single()
        val container = ViewModelProvider(fragment)[MainFragmentViewModel::class.java].container
        // Lets the intents already queued on the container finish before the state is read.
        runBlocking { container.joinIntents() }
        val state = container.stateFlow.value
        val end = System.currentTimeMillis() + 5000
        // Polls the main looper every 10 ms until the name and row count match the state; after 5
        // s it returns silently and leaves the caller's assertions to fail.
        while (true) {
            idle()
            // && binds tighter than ||, so this reads (name matches and counts match) or time is
            // up.
            if (shownName(activity) == state.selectedDeviceName && rows(activity).size == state.availableDevices.size
                || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    fun shownName(activity: FragmentActivity) = activity.findViewById<TextView>(R.id.device_name).text.toString()

    fun rows(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }

    /** Creates the manifest's Quick Settings tile service and calls its callbacks as the system does. */
    fun startTile(): BttileService {
        // single() fails unless exactly one service handles the tile action.
        val service = app.packageManager.queryIntentServices(Intent(TileService.ACTION_QS_TILE), 0).single()
        return Robolectric.buildService(Class.forName(service.serviceInfo.name) as Class<BttileService>)
            .create().get().apply { onTileAdded(); onStartListening() }
    }
}
