// Stand-in for a kotlinx.coroutines continuation under the name R8 left: b is its context.
package ng

import kotlin.coroutines.CoroutineContext

class c_2(val b: CoroutineContext)
