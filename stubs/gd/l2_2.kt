// Stand-in for DivKit's error-collector holder that R8 left under gd.l2_2 (read by AdDismissTask):
// one collector per view data tag and div data, keeping the errors reported to it.
package gd

class l2_2(val o: ErrorCollectors = ErrorCollectors())

class ErrorCollectors {
    private val collectors = HashMap<Pair<Any?, Any?>, ErrorCollector>()

    fun a(dataTag: Any?, divData: Any?): ErrorCollector = collectors.getOrPut(dataTag to divData) { ErrorCollector() }
}

class ErrorCollector {
    val errors = ArrayList<Throwable>()

    fun a(error: Throwable) {
        errors.add(error)
    }
}
