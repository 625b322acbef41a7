// Stand-in for Material's TextInputLayout end-icon dropdown popup holder (material, package-private there) under the name used.
package textfield;

public final class PopupHolder {
    public final Object delegate;

    public PopupHolder(Object delegate) {
        this.delegate = delegate;
    }
}
