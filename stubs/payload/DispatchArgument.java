// Stand-in for the argument DispatchTask hands its action (its owner isn't in the build).
package payload;

public class DispatchArgument {
}
