/*
 * Runs the whole app under Robolectric from system properties. It bonds the listed devices, marks
 * the named addresses connected on a fake A2DP proxy and optionally pre-saves a selected address.
 * It then launches the screen, starts the tile and prints what each shows.
 */
package com.dalvira.bttile

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothProfile
import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/**
 * Starts the app as the system would on the devices given on the command line (see README) and
 * prints what the screen and the tile show. Runs only when named with -Dtest=AppExample.
 */
@RunWith(RobolectricTestRunner::class)
class AppExample {
    @Test fun run() {
        val devices = System.getProperty("devices", "").split(';').filter { it.isNotBlank() }.map {
            // Each entry reads name,address,MAJOR, where MAJOR is a field name of
            // BluetoothClass.Device.Major read by reflection, e.g.
            // "Headset,00:11:22:33:44:55,AUDIO_VIDEO"; an entry with fewer than three fields
            // throws.
            val (name, address, majorClass) = it.split(',').map(String::trim)
            TestHost.device(name, address, BluetoothClass.Device.Major::class.java.getField(majorClass).getInt(null))
        }
        val connected = System.getProperty("connected", "").split(',').map(String::trim)
        TestHost.bond(*devices.toTypedArray())
        val a2dp = Shadow.newInstanceOf(BluetoothA2dp::class.java)
        // Only bonded devices can be connected here; an address in "connected" that matches no
        // listed device is ignored.
        devices.filter { it.address in connected }
            .forEach { shadowOf(a2dp).addDevice(it, BluetoothProfile.STATE_CONNECTED) }
        shadowOf(TestHost.adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp)
        System.getProperty("saved")?.let {
            TestHost.app.getSharedPreferences("BttilePreferences", Context.MODE_PRIVATE).edit()
                .putString("selected_device_address", it).commit()
        }

        val activity = TestHost.launch()
        println("screen: ${TestHost.shownName(activity)}")
        TestHost.rows(activity).forEach { println("row: ${it.text}") }
        val tile = TestHost.startTile().qsTile
        // Tile states 0, 1 and 2 index these names in that order.
        println("tile: ${tile.label} ${listOf("UNAVAILABLE", "INACTIVE", "ACTIVE")[tile.state]}")
    }
}
