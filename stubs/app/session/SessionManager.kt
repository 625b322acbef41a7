// Stand-in for the Firebase sessions repository that SessionInitializer collects (Firebase sessions
// aren't in the build): its flow of session data, and the latest value collected.
package app.session

import kotlinx.coroutines.flow.Flow

class SessionManager(val flow: Flow<Any?>) {
    @Volatile
    var current: Any? = null
}
