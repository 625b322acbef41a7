// Stand-in under the name used for the target of DispatchRunnable's job 0, whose class R8 emptied: the job only
// checks it is there.
package app.tasks;

public final class ActionHelper {
}
