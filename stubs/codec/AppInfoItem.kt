// Stand-in for kotlinx.serialization's enum descriptor under the name R8 left (its served class is
// internal), as LambdaDispatcher's kind 14 fills it: a name and its element names in order.
package codec

class AppInfoItem(val serialName: String, val elementsCount: Int) {
    val elementNames = ArrayList<String>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        elementNames.add(name)
    }
}
