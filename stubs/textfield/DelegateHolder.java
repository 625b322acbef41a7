// Stand-in for Material's TextInputLayout end-icon delegate holder (material, package-private there) under the name used.
package textfield;

public final class DelegateHolder {
    public final Object delegate;

    public DelegateHolder(Object delegate) {
        this.delegate = delegate;
    }
}
