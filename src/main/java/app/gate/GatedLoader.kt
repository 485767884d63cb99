/*
 * Runs the callback's blocking load interruptibly, holding one semaphore permit, so concurrent
 * loads are limited by the gate.
 */
package app.gate

import app.load.LoadCallback
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class GatedLoader(
	val state: InvokeLowPairState,
	val callback: LoadCallback,
	val gate: Semaphore,
	val permits: Int,
) : InternalLoader {
	override suspend fun acquire(): LoadResult {
		return gate.withPermit {
			runInterruptible {
				callback.load(this)
			}
		}
	}
}
