/*
 * Feeds a RecyclerView one text row per device in the submitted list. DiffUtil treats two devices
 * as the same row when their addresses match, and as unchanged when their names match, so a
 * renamed device is rebound in place rather than removed and re-added.
 */
package app.ui.main

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of bluetooth devices, each showing the device's name; a tap on a row hands its device to
 * [onDeviceClick].
 */
class DeviceAdapter(private val onDeviceClick: (BluetoothDevice) -> Unit) :
    ListAdapter<BluetoothDevice, DeviceAdapter.ViewHolder>(DeviceDiff) {

    class ViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    /**
     * Inflates the platform's single-line list item; the cast holds because that layout's root
     * view is itself a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = getItem(position)
        holder.nameView.text = device.name
        /**
         * The listener captures this position's device, so rebinding a recycled holder replaces
         * its earlier click target.
         */
        holder.nameView.setOnClickListener { onDeviceClick(device) }
    }

    private object DeviceDiff : DiffUtil.ItemCallback<BluetoothDevice>() {
        override fun areItemsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice) =
            oldItem.address == newItem.address

        override fun areContentsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice) =
            oldItem.name == newItem.name
    }
}
