// Stand-in for the action a view item carries, under the name R8 left (its owner isn't in the build).
package functions;

public interface BooleanAction {
}
