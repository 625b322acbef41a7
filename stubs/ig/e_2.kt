// Stand-in for kotlinx.coroutines' buffered channel under the name R8 left (served, but internal):
// c is its undelivered-element callback.
package ig

class e_2(val c: (Any?) -> Any?)
