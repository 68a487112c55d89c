/*
 * Holds the main screen's Orbit state: the name of the selected bonded Bluetooth device and the
 * bonded audio/video devices on offer. At construction it reads the stored address from
 * preferences; if a bonded device matches, the state takes its name, otherwise the placeholder
 * string stays. Both branches fill the device list, and selectDevice later changes only the shown
 * name.
 */
package app.ui.main

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.lifecycle.AndroidViewModel
import com.dalvira.bttile.R
import com.dalvira.bttile.app.BttilePreferences
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class MainFragmentViewModel(app: Application, bluetoothManager: BluetoothManager)
    : AndroidViewModel(app) , ContainerHost<MainFragmentViewModel.MainFragmentState, MainFragmentViewModel.MainFragmentAction> {

    /**
     * The initial state shows the placeholder string with an empty device list until the init
     * intent reduces it.
     */
    override val container: Container<MainFragmentState, MainFragmentAction> =
        container( MainFragmentState(app.getString(R.string.main_fragment_selected_device_not_defined)))

    val bluetoothAdapter: BluetoothAdapter

    init {
        bluetoothAdapter = bluetoothManager.adapter
        if (Timber.treeCount() > 0) {
            Timber.d("MainFragmentViewModel: ${bluetoothManager.adapter.bondedDevices}")
        }
        val selectedDeviceAddress = BttilePreferences.INSTANCE.selectedDeviceAddress
        // Restore the stored device if it is still among the bonded ones
        val selectedDevice =
            bluetoothManager.adapter.bondedDevices.find { it.address == selectedDeviceAddress }
        if (null != selectedDevice){
            // A matching device replaces the whole state, so the placeholder name is dropped.
            intent { reduce { MainFragmentState(selectedDevice.name,
                                 bluetoothAdapter.bondedDevices
                                     .filter { it.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO }) }
            }
        } else {
            // With no match, the placeholder name is kept and only the list is filled.
            intent { reduce { state.copy(availableDevices = bluetoothAdapter.bondedDevices
                                .filter { it.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO })}
            }
        }
    }

    fun selectDevice(bluetoothDevice: BluetoothDevice){
        // Updates only the displayed name; this method writes nothing back to preferences.
        intent { reduce { state.copy(selectedDeviceName = bluetoothDevice.name) } }
    }

    sealed class MainFragmentAction

    data class MainFragmentState (
                       val selectedDeviceName: String ,
                       val  availableDevices: List<BluetoothDevice> = listOf() )

}
