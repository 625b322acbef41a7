// Stand-in name for Play services' OnFailureListener (served).
package tasks;

public interface OnFailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
