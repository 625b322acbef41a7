// Stand-in for a protobuf message type R8 left under this name (its owner isn't in the build), as far
// as MiscUtilsKt.encodeTo hands it to the encoder.
package elements;

public abstract class ActionHelper {
}
