// Stand-in for a Firebase Remote Config continuation under the name used (not served here): any kind
// answers an empty finished Task (served Play services Tasks), dropping the value before.
package listeners;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ResultContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object value) {
        return Tasks.forResult(null);
    }
}
