/*
 * Holds an array of class references whose single entry is this object's own class.
 */
package app.session

import kotlin.reflect.KClass

object SessionClassRefs {
    val classRefs: Array<KClass<*>> = arrayOf(
        SessionClassRefs::class
    )
}
