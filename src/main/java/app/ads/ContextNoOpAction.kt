/*
 * Provides one shared function object that accepts a Context and does nothing.
 */
package app.ads

import android.content.Context

object ContextNoOpAction : (Context) -> Unit {
    override fun invoke(context: Context) {}
}
