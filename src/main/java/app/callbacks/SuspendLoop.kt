/*
 * Runs the event's suspend action on messages received from its channel, one per pending count,
 * until the shared counter reaches zero. The counter must already be positive, or check throws
 * IllegalStateException.
 */
package app.callbacks

import app.events.ResultEvent
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

/**
 * Receives and consumes queued messages until none remain pending.
 */
suspend fun runMessageLoop(scope: ResultEvent) {
    check((scope.pending as AtomicInteger).get() > 0)
    while (true) {
        (scope.scope as CoroutineScope).coroutineContext.ensureActive()
        val action = scope.action as suspend (Any?) -> Any?
        val item = (scope.source as Channel<Any?>).receive()
        action(item)
        if ((scope.pending as AtomicInteger).decrementAndGet() == 0) break
    }
}
