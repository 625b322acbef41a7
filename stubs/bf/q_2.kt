// Stand-in for the element-classifier lambda R8 left under this name (kotlinx-serialization's
// serializer lookup): a function of no arguments.
package bf

typealias q_2 = () -> Any?
