// Stand-in for DivKit's variable setter (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it): m is called with an option's values and the text.
package md

class m_2(val m: (Any?, Any?, String) -> Any?)
