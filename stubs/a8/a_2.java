// Stand-in for a Firebase executor qualifier annotation (Background, Blocking, Lightweight, UiThread) under the name R8 left.
package a8;

public @interface a_2 {
}
