// Stand-in for the collector R8 left under this name: it keeps each value the sessions flow emits
// as the repository's current one.
package d1

import app.session.SessionManager
import kotlinx.coroutines.flow.FlowCollector

class x_2(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as SessionManager).current = value
    }
}
