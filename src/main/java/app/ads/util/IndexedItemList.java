/*
 * Exposes an ItemList through BaseFragment: the list's size and the given int go to the
 * superclass, and items are read straight from the list.
 */
package app.ads.util;

public final class IndexedItemList extends BaseFragment {

    public final ItemList items;

    public IndexedItemList(ItemList items, int i) {
        super(items.size(), i);
        this.items = items;
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }
}
