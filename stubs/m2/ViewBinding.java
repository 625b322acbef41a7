// Stand-in under the name the first commit's files use for androidx.viewbinding.ViewBinding; each member hands on to it.
package m2;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
