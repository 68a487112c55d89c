/*
 * Supplies the Koin factory for BluetoothManager by fetching the Bluetooth system service from the
 * scope's Context; factory parameters go unused.
 */
package app.injection

import android.bluetooth.BluetoothManager
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BluetoothManagerProvider : Function2<Scope, ParametersHolder, BluetoothManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): BluetoothManager =
        scope.get<Context>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
}
