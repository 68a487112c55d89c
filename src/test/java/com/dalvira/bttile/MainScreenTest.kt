/*
 * Drives the launched main screen with two bonded devices, an audio headset and a phone, and
 * checks the shown selection, the device rows and the saved address. Preferences are cleared
 * before each test so no selection carries over, and Koin is stopped after each so the next
 * application can start it.
 */
package com.dalvira.bttile

import android.bluetooth.BluetoothClass.Device.Major
import android.provider.Settings
import com.dalvira.bttile.TestHost.app
import com.dalvira.bttile.TestHost.launch
import com.dalvira.bttile.TestHost.rows
import com.dalvira.bttile.TestHost.shownName
import com.dalvira.bttile.app.BttilePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val headset = TestHost.device("Headset", "00:11:22:33:44:55", Major.AUDIO_VIDEO)
    private val phone = TestHost.device("Phone", "66:77:88:99:AA:BB", Major.PHONE)

    @Before fun bond() {
        TestHost.bond(headset, phone)
        BttilePreferences.INSTANCE.clear()
    }

    @After fun stop() = stopKoin()

    @Test fun listsAudioDevicesAndShowsNotDefinedWithoutSavedDevice() {
        val activity = launch()
        assertEquals(app.getString(R.string.main_fragment_selected_device_not_defined), shownName(activity))
        // The bonded phone gets no row; only the AUDIO_VIDEO headset is listed.
        assertEquals(listOf("Headset"), rows(activity).map { it.text.toString() })
    }

    @Test fun showsSavedDeviceWhileBonded() {
        BttilePreferences.INSTANCE.selectedDeviceAddress = headset.address
        assertEquals("Headset", shownName(launch()))
    }

    @Test fun tappingRowSavesAndShowsDevice() {
        val activity = launch()
        // single() also asserts that exactly one row is shown.
        rows(activity).single().performClick()
        TestHost.settle(activity)
        assertEquals("Headset", shownName(activity))
        assertEquals(headset.address,
            BttilePreferences.INSTANCE.preferences.getString("selected_device_address", null))
    }

    @Test fun recreatedViewRendersEachStateOnce() {
        val activity = launch()
        val fragments = activity.supportFragmentManager
        val fragment = fragments.fragments.single()
        // Detach then attach destroys and recreates the fragment's view while the fragment and its
        // view model survive.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        TestHost.settle(activity)
        var renders = 0
        // Counting begins only after the recreated view has settled, so it counts just the renders
        // caused by the click; a count above one means more than one collector renders each state.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("render")) renders++
            }
        })
        rows(activity).single().performClick()
        TestHost.settle(activity)
        Timber.uprootAll()
        assertEquals(1, renders)
    }

    @Test fun selectButtonOpensBluetoothSettings() {
        launch().findViewById<android.view.View>(R.id.select_button).performClick()
        // The click starts an activity through the application's context, which Robolectric
        // records for inspection.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
