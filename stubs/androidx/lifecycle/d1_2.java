// Stand-in for lifecycle's ViewModelLazy under the name R8 left: on first access, the view model of
// the class from the produced store and factory, through the served ViewModelProvider.
package androidx.lifecycle;


import kotlin.jvm.internal.e_2;

public final class d1_2 implements kotlin.Lazy<ViewModel> {
    private final e_2 viewModelClass;
    private final androidx.fragment.app.d1_2 storeProducer;
    private final androidx.fragment.app.d1_2 factoryProducer;
    private ViewModel cached;

    public d1_2(e_2 viewModelClass, androidx.fragment.app.d1_2 storeProducer, androidx.fragment.app.d1_2 factoryProducer, c1_2 extras) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewModel getValue() {
        if (cached == null) {
            cached = new ViewModelProvider((ViewModelStore) storeProducer.invoke(), (ViewModelProvider.Factory) factoryProducer.invoke())
                    .get((Class<ViewModel>) viewModelClass.jClass);
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
