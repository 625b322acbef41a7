// Stand-in for firebase-encoders-proto's @Protobuf annotation type under a name R8 left (a property key).
package app.chain;

public @interface FieldAnnotation {
}
