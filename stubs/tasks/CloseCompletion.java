// Stand-in name for Play services' TaskCompletionSource (served) of a model release.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CloseCompletion extends TaskCompletionSource<Void> {
}
