// Stand-in for Firebase components' DependencyCycleException under the name used.
package components;

public final class DependencyCycleError extends RuntimeException {
    public DependencyCycleError(String message) {
        super(message);
    }
}
