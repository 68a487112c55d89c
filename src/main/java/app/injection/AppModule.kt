/*
 * Koin bindings: each lookup builds a BluetoothManager from the Context; the view model gets
 * Application and BluetoothManager injected.
 */
package app.injection

import android.bluetooth.BluetoothManager
import app.ui.main.MainFragmentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {

    val appModule = module {
        factory<BluetoothManager> { BluetoothManagerProvider.invoke(this, it)}
        viewModel { MainFragmentViewModel(this.get(), this.get())}
    }

}
