// Stand-in for DivKit's binding context (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): b is its resolver.
package dd

class j_2(val b: ve.h_2)
