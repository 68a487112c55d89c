/*
 * Shows the selected Bluetooth device and a list of available ones, redrawing both from the view
 * model's state flow. Tapping a row saves the device's address in BttilePreferences and passes the
 * device to the view model. Permission results are forwarded to EasyPermissions.
 */
package com.dalvira.bttile.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.main.DeviceAdapter
import app.ui.main.MainFragmentViewModel
import app.ui.main.ScanClickListener
import com.dalvira.bttile.R
import com.dalvira.bttile.app.BttilePreferences
import com.dalvira.bttile.databinding.FragmentMainBinding
import com.vmadalin.easypermissions.EasyPermissions
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The [MainFragment], which lets the user select a bluetooth device.
 */

class MainFragment : Fragment() {

    private lateinit var binding: FragmentMainBinding

    private val viewModel: MainFragmentViewModel by viewModel()

    /**
     * The adapter is created once per fragment instance and reused each time a view is built; the
     * address is saved before the view model is told of the choice.
     */
    private val adapter: DeviceAdapter = DeviceAdapter { device ->
        if (Timber.treeCount() > 0) Timber.d("selectDevice: ${device.name}")
        BttilePreferences.INSTANCE.selectedDeviceAddress = device.address
        viewModel.selectDevice(device)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragmentDeviceList.recyclerView.adapter = adapter
        binding.fragmentSelectedDevice.selectButton.setOnClickListener(ScanClickListener.listener)

        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed; each state replaces the shown name and the whole list.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.container.stateFlow.collect { state ->
                if (Timber.treeCount() > 0) Timber.d("render: $state")
                binding.fragmentSelectedDevice.deviceName.text = state.selectedDeviceName
                adapter.submitList(state.availableDevices)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.container.sideEffectFlow.collect { action ->
                when (action) {
                    else -> {}
                }
            }
        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Hands the result to EasyPermissions, which then reports grants or denials for this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
