// Stand-in for DivKit's error collector (served nowhere here), as CreationSaveAction logs a bad pattern.
package diverrors

class ErrorCollector {
    val errors = mutableListOf<Throwable>()

    fun logError(error: Throwable) {
        errors.add(error)
    }
}
