// Stand-in name for androidx's Fragment (served), the receiver R8 left for createViewModelLazy.
package androidx.fragment.app;

public abstract class t_2 extends Fragment {
}
