// Stand-in for DivKit's root view (served nowhere here): holds the variables that validations set.
package divbinding

class DivRootView {
    val variables = mutableMapOf<String, Any?>()
}
