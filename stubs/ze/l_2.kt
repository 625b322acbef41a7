// Stand-in for DivKit's stored-data repository (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): the column the row id is in.
package ze

class l_2(val idColumn: String = "id")
