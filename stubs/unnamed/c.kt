/**
 * Stand-in for koin-android's androidContext module lambda (shrunk name unnamed.c): declares the
 * application as Context and Application in the module it is given. kind tells which of the
 * shrunk build's merged lambdas it is; the app creates only kind 0, this one.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

@Suppress("UNUSED_PARAMETER")
class c(kind: Int, private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { application } binds arrayOf(Context::class, Application::class)
    }
}
