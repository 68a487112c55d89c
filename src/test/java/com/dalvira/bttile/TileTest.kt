/*
 * Exercises the Quick Settings tile service against shadows that capture the A2DP proxy handshake.
 * ProxyRecordingAdapter keeps the listener passed to getProfileProxy and records closed proxies,
 * and CallRecordingA2dp logs connect and disconnect calls. Each test bonds a headset and a phone
 * and saves the headset, starts the tile, then hands the kept listener a proxy as the system's
 * late reply.
 */
package com.dalvira.bttile

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass.Device.Major
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED
import android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.service.quicksettings.Tile
import com.dalvira.bttile.TestHost.app
import com.dalvira.bttile.app.BttilePreferences
import com.dalvira.bttile.service.BttileService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothA2dp
import org.robolectric.shadows.ShadowBluetoothAdapter

/** Keeps the listener that getProfileProxy is given, and the proxies closed. */
@Implements(BluetoothAdapter::class)
class ProxyRecordingAdapter : ShadowBluetoothAdapter() {
    /**
     * Reading this before the service has asked for a proxy throws.
     */
    lateinit var listener: BluetoothProfile.ServiceListener
    val closed = mutableListOf<BluetoothProfile>()

    /**
     * Reports success but never calls back, so a proxy arrives only when a test invokes the kept
     * listener.
     */
    @Implementation
    override fun getProfileProxy(context: Context, listener: BluetoothProfile.ServiceListener, profile: Int) =
        true.also { this.listener = listener }

    @Implementation
    override fun closeProfileProxy(profile: Int, proxy: BluetoothProfile) {
        // Every call is appended, so closing one proxy twice would show as a duplicate entry.
        closed += proxy
    }
}

/** Records the hidden connect and disconnect calls. */
@Implements(BluetoothA2dp::class)
class CallRecordingA2dp : ShadowBluetoothA2dp() {
    val calls = mutableListOf<String>()

    /**
     * Logs e.g. "connect Headset", the form the click test compares against.
     */
    @Implementation fun connect(device: BluetoothDevice) = calls.add("connect ${device.name}")

    @Implementation fun disconnect(device: BluetoothDevice) = calls.add("disconnect ${device.name}")
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProxyRecordingAdapter::class, CallRecordingA2dp::class])
class TileTest {
    private val headset = TestHost.device("Headset", "00:11:22:33:44:55", Major.AUDIO_VIDEO)
    private val phone = TestHost.device("Phone", "66:77:88:99:AA:BB", Major.PHONE)
    /**
     * Reread on each access so it is the shadow of the current test's adapter.
     */
    private val system get() = Shadow.extract<ProxyRecordingAdapter>(TestHost.adapter)

    @Before fun bond() {
        TestHost.bond(headset, phone)
        BttilePreferences.INSTANCE.selectedDeviceAddress = headset.address
    }

    @After fun stop() = stopKoin()

    /** Hands the service's listener an A2DP proxy that reports the given devices connected. */
    private fun deliverProxy(vararg connected: BluetoothDevice) = Shadow.newInstanceOf(BluetoothA2dp::class.java)
        .also { a2dp ->
            connected.forEach { shadowOf(a2dp).addDevice(it, BluetoothProfile.STATE_CONNECTED) }
            // Uses the listener the service handed over, so startTile must run first.
            system.listener.onServiceConnected(BluetoothProfile.A2DP, a2dp)
        }

    private fun broadcast(action: String, device: BluetoothDevice?) {
        // A null device sends the action without the device extra, testing the receiver on a
        // missing extra.
        app.sendBroadcast(Intent(action).apply { device?.let { putExtra(BluetoothDevice.EXTRA_DEVICE, it) } })
        // Drains the main looper so the receiver has run before the test asserts.
        TestHost.idle()
    }

    private fun receiverRegistered() =
        shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BttileService.ConnectionReceiver }

    @Test fun startShowsSavedDeviceAndProxyConnectionState() {
        var tile = TestHost.startTile()
        assertEquals("Headset", tile.qsTile.label)
        deliverProxy(headset)
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onStopListening()
        tile = TestHost.startTile()
        deliverProxy(phone)
        // After a fresh start only the phone is connected, so the saved headset shows as inactive.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    @Test fun startWithoutBondedSavedDeviceIsUnavailable() {
        BttilePreferences.INSTANCE.selectedDeviceAddress = "AA:AA:AA:AA:AA:AA"
        val tile = TestHost.startTile().qsTile
        assertEquals(Tile.STATE_UNAVAILABLE, tile.state)
        assertEquals("unknown", tile.label)
        // No receiver is registered when the saved address matches no bonded device.
        assertFalse(receiverRegistered())
    }

    @Test fun aclBroadcastsOfSavedDeviceOnlyChangeState() {
        val tile = TestHost.startTile().qsTile
        // An empty proxy leaves the headset disconnected, so only the broadcast below can make the
        // tile active.
        deliverProxy()
        broadcast(ACTION_ACL_CONNECTED, headset)
        assertEquals(Tile.STATE_ACTIVE, tile.state)
        broadcast(ACTION_ACL_DISCONNECTED, phone)
        // Neither another device's disconnect nor one without a device may change the state.
        broadcast(ACTION_ACL_DISCONNECTED, null)
        assertEquals(Tile.STATE_ACTIVE, tile.state)
        broadcast(ACTION_ACL_DISCONNECTED, headset)
        assertEquals(Tile.STATE_INACTIVE, tile.state)
    }

    @Test fun clickConnectsOrDisconnectsThroughHiddenApi() {
        val tile = TestHost.startTile()
        val a2dp = deliverProxy()
        tile.onClick()
        // Reports the connection the first click asked for, so the second click takes the
        // disconnect path.
        broadcast(ACTION_ACL_CONNECTED, headset)
        tile.onClick()
        assertEquals(listOf("connect Headset", "disconnect Headset"), Shadow.extract<CallRecordingA2dp>(a2dp).calls)
    }

    @Test fun stopClosesProxyOnceAndUnregisters() {
        val tile = TestHost.startTile()
        val a2dp = deliverProxy(headset)
        tile.onStopListening()
        tile.onStopListening()
        // The second stop must not close the proxy again.
        assertEquals(listOf(a2dp), system.closed)
        assertFalse(receiverRegistered())
        assertEquals(Tile.STATE_UNAVAILABLE, tile.qsTile.state)
    }

    @Test fun proxyArrivingAfterStopIsClosedAtOnce() {
        val tile = TestHost.startTile()
        tile.onStopListening()
        // The listener fires after stop: the late proxy must be closed at once and not kept.
        val a2dp = deliverProxy(headset)
        assertEquals(listOf(a2dp), system.closed)
        assertNull(tile.a2dp)
    }
}
