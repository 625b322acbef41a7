// Stand-in under the name the first commit's files use for androidx.viewbinding.ViewBinding; each member hands on to it.
package ui;

public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
