/*
 * Abstract coroutine scope whose subclasses supply the coroutine context and a Lifecycle that
 * gates launched work.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LifecycleCoroutineScope : CoroutineScope {
    abstract val lifecycle: Lifecycle

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
        launch {
            // The block suspends whenever the lifecycle drops below RESUMED and is cancelled once
            // it is destroyed.
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block = block)
        }
}
