// Stand-in for DivKit's bound-div holder that R8 left under de.a_2 (AdDismissTask reads its
// expression resolver b).
package de

class a_2(val b: Any?)
