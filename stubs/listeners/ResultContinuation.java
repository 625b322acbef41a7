// Stand-in for a Firebase Remote Config continuation under the name used (not served here): as
// ValueContinuation, an empty finished Task (served Play services Tasks), dropping the value before.
package listeners;

public class ResultContinuation extends ValueContinuation {
    public ResultContinuation(int kind) {
        super(kind);
    }
}
