// Stand-in: another name R8 left for the parcel creator of app.creators.ParcelCreatorFactory.
package creators;

public final class ParcelCreatorFactory extends app.creators.ParcelCreatorFactory {
    public ParcelCreatorFactory(int kind) {
        super(kind);
    }
}
