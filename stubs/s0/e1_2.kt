// Stand-in for the array iterator R8 left under this name; hands on to Kotlin's array iterator.
package s0

class e1_2(array: Array<Any?>) : Iterator<Any?> by array.iterator()
