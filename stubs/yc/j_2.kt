// Stand-in for DivKit's image preview result (DivKit (served nowhere here), under the name R8 left, as ActionHandler calls it).
package yc

class j_2(val bitmap: android.graphics.Bitmap?)
