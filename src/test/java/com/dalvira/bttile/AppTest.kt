/*
 * Checks the application's dependency wiring and the lifecycle-gated coroutine launcher. The first
 * test reads Koin's global context, which the Robolectric-created application has already started.
 * It checks that the context, the view model and the tile service all receive the same application
 * and Bluetooth manager instances.
 */
package com.dalvira.bttile

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.lifecycle.LifecycleCoroutineScope
import app.ui.main.MainFragmentViewModel
import com.dalvira.bttile.TestHost.app
import com.dalvira.bttile.service.BttileService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Koin's global context outlives the application, so it must be stopped before the next test's
     * application starts it again.
     */
    @After fun stop() = stopKoin()

    @Test fun applicationStartsKoinForTheScreenAndTheTile() {
        val koin = GlobalContext.get()
        val bluetoothManager = app.getSystemService(BluetoothManager::class.java)
        assertSame(app, koin.get<Context>())
        assertSame(app, koin.get<Application>())
        assertSame(bluetoothManager, koin.get<BluetoothManager>())
        val viewModel = koin.get<MainFragmentViewModel>()
        assertSame(app, viewModel.getApplication())
        assertSame(bluetoothManager.adapter, viewModel.bluetoothAdapter)
        // The service is only built, not created, so this field must already be filled at
        // construction.
        assertSame(bluetoothManager, Robolectric.buildService(BttileService::class.java).get().bluetoothManager)
    }

    @Test fun launchWhenResumedRunsOnlyOnceResumed() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val scope = object : LifecycleCoroutineScope() {
            override val lifecycle = owner.lifecycle
            override val coroutineContext = Dispatchers.Main + Job()
        }
        val runs = mutableListOf<Lifecycle.State>()
        // Starting below RESUMED means the block must wait.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        scope.launchWhenResumed { runs += owner.lifecycle.currentState }
        // Drains the main looper while the owner is only STARTED; the block must still be held
        // back.
        TestHost.idle()
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        TestHost.idle()
        // A single entry, recorded at RESUMED, shows the block neither ran early nor ran twice.
        assertEquals(listOf(Lifecycle.State.RESUMED), runs)
    }
}
