package app.events

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A message loop's state, as runMessageLoop reads it: the scope it runs in, the action run on each
 * message, the channel the messages come through, and how many are still to be handled.
 */
class ResultEvent(
    val scope: CoroutineScope,
    val action: suspend (Any?) -> Any?,
    val source: Channel<Any?>,
    val pending: AtomicInteger,
)
