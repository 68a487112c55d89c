package app.ui.main

import android.content.Intent
import android.provider.Settings
import android.view.View

object ScanClickListener {
    /** Opens the system's Bluetooth settings, where devices are scanned and paired. */
    val listener = View.OnClickListener { view ->
        view.context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
