// Stand-in name for Play services' TaskCompletionSource (served) of Firebase messaging's
// notification delegation.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource extends TaskCompletionSource<Void> {
}
