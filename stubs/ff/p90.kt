// Stand-in for a DivKit state change (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package ff

class p90(val stateId: String)
