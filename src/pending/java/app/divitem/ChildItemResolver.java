/*
 * Walks a rendered div tree, pairing each child div item with the child view that renders it and
 * wrapping each pair in a new ChildItemResolver that records the child's index and a parent.
 * collectChildren chooses a strategy by the concrete type of this resolver's div. Leaf types give
 * nothing; container, image and state children are matched to view children by position through
 * wrapItems; custom children are matched by position inside the custom view; gallery and separator
 * children are matched through item hashes from the view's adapter. Under position matching, one
 * missing view empties the whole result, while hash matching just skips unmatched items.
 */
package app.divitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.t1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.ListUtils;
import app.ads.util.MathUtils;

import app.blocks.GalleryBlock;
import app.blocks.ImageBlock;
import app.blocks.SeparatorBlock;
import app.blocks.StateBlock;

import app.chain.Intrinsics;

import app.collections.CollectionUtils;
import app.collections.EmptyList;

import app.expressions.ExpressionResolver;

import app.gallery.GalleryItemAdapter;

import app.hover.ItemAdapter;
import app.hover.ItemList;

import app.items.DivItem;

import app.lazy.CustomData;
import app.lazy.DivBase;
import app.lazy.DivContainer;
import app.lazy.DivCustom;
import app.lazy.DivGallery;
import app.lazy.DivGrid;
import app.lazy.DivImage;
import app.lazy.DivInput;
import app.lazy.DivPager;
import app.lazy.DivSelect;
import app.lazy.DivSeparator;
import app.lazy.DivSlider;
import app.lazy.DivState;
import app.lazy.DivStateItem;
import app.lazy.DivTabs;
import app.lazy.DivText;
import app.lazy.DivTextBlock;
import app.lazy.DivVideo;
import app.lazy.DivVideoBlock;
import app.lazy.GalleryData;
import app.lazy.PagerData;

import app.pager.PagerItemAdapter;

import app.viewpager.PagerWidget;

import java.util.ArrayList;
import java.util.List;

public final class ChildItemResolver extends AdState {
    /**
     * The resolver passed as parent when this one was built; it is null for a root.
     */
    public final ChildItemResolver parent;
    /**
     * The view that renders this resolver's div; its concrete type decides whether custom,
     * gallery, state or separator children can be found.
     */
    public final View view;

    public ChildItemResolver(DivItem divItem, int index, View view, ChildItemResolver parent) {
        super(divItem, index);
        Intrinsics.checkNotNullParameter(divItem, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.parent = parent;
    }

    /**
     * Returns new resolvers for this div's direct children, and all of them receive the given
     * parent, or this one when it is null. A caller that keeps passing the same resolver therefore
     * gives every generation that same parent, not its immediate one.
     */
    public final List collectChildren(ChildItemResolver parent) {
        int index = 0;
        DivBase div = this.div;
        boolean isTextBlock = div instanceof DivTextBlock;
        // The shared empty result, returned for leaf divs and for most exits where a view or
        // adapter is missing.
        List children = EmptyList.INSTANCE;
        // Leaf divs have no children.
        if (!isTextBlock && !(div instanceof DivPager) && !(div instanceof DivGrid) && !(div instanceof DivInput) && !(div instanceof DivText) && !(div instanceof DivTabs) && !(div instanceof DivSelect) && !(div instanceof DivSlider) && !(div instanceof DivVideoBlock) && !(div instanceof DivVideo)) {
            if (div instanceof DivContainer) {
                // Container items are paired with this.view's children by position.
                List containerItems = MathUtils.containerItems(((DivContainer) div).value, this.item.resolver);
                if (parent == null) {
                    parent = this;
                }
                return wrapItems(containerItems, parent);
            } else if (div instanceof DivCustom) {
                CustomData customData = ((DivCustom) div).value;
                ExpressionResolver expressionResolver = this.item.resolver;
                ArrayList customChildren = new ArrayList();
                ImageBlock imageBlock = null;
                // Only an ImageBlock exposes a custom view. Any other view, or a custom view that
                // is not a ViewGroup, falls through to the empty result.
                if (this.view instanceof ImageBlock) {
                    imageBlock = (ImageBlock) this.view;
                }
                View customView;
                if (imageBlock != null) {
                    customView = imageBlock.getCustomView();
                } else {
                    customView = null;
                }
                if (customView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) customView;
                    for (Object child : MathUtils.customChildren(customData)) {
                        int nextIndex = index + 1;
                        // index becomes negative only after Integer.MAX_VALUE children. At that
                        // point ListUtils.throwIndexOverflow is called, and the throw null after
                        // it ensures the loop cannot continue.
                        if (index >= 0) {
                            DivBase childDiv = (DivBase) child;
                            DivItem childItem = MathUtils.toDivItem(childDiv, expressionResolver);
                            View childView = viewGroup.getChildAt(index);
                            // A custom child with no view at the same position discards the
                            // children already collected. For example, three custom children over
                            // a ViewGroup with two views give no children at all.
                            if (childView == null) {
                                return children;
                            }
                            customChildren.add(new ChildItemResolver(childItem, index, childView, parent == null ? this : parent));
                            index = nextIndex;
                        } else {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return customChildren;
                }
            } else {
                if (div instanceof DivImage) {
                    // Image children come from the grid item list, and parent is passed through
                    // unchanged; wrapItems substitutes this when it is null.
                    return wrapItems(MathUtils.gridItems(((DivImage) div).value, this.item.resolver), parent);
                }
                if (div instanceof DivGallery) {
                    GalleryData galleryData = ((DivGallery) div).value;
                    ExpressionResolver galleryResolver = this.item.resolver;
                    ArrayList galleryChildren = new ArrayList();
                    if (this.view instanceof GalleryBlock) {
                        GalleryBlock galleryBlock = (GalleryBlock) this.view;
                        RecyclerView.Adapter adapter = galleryBlock.getAdapter();
                        ItemAdapter itemAdapter = null;
                        if (adapter instanceof GalleryItemAdapter) {
                            itemAdapter = (GalleryItemAdapter) adapter;
                        }
                        // Without a GalleryItemAdapter there is nothing to match hashes against,
                        // so the gallery gives no children.
                        if (itemAdapter == null) {
                            return children;
                        }
                        ItemList adapterItems = itemAdapter.items;
                        // Example: for data items with hashes 7, 8 and 9 and adapter hashes [8,
                        // 9], the hash-7 item is skipped but still uses index 0, the hash-8 item
                        // takes view child 0 with index 1, and the hash-9 item takes view child 1
                        // with index 2.
                        ArrayList hashes = new ArrayList(CollectionUtils.collectionSizeOrDefault(adapterItems, 10));
                        for (DivItem adapterItem : (Iterable<DivItem>) adapterItems) {
                            hashes.add(Integer.valueOf(adapterItem.div.hash()));
                        }
                        for (Object galleryItem : MathUtils.galleryItems(galleryData, galleryResolver)) {
                            int nextIndex = index + 1;
                            if (index >= 0) {
                                DivItem divItem = (DivItem) galleryItem;
                                // When two items share a hash, indexOf returns the first position,
                                // so both are paired with the same view.
                                if (hashes.contains(divItem.div.hash())) {
                                    // The child view is found by the item's position in the
                                    // adapter list, while the resolver keeps the data position.
                                    View childAt = galleryBlock.getChildAt(hashes.indexOf(divItem.div.hash()));
                                    ViewGroup itemGroup;
                                    if (childAt instanceof ViewGroup) {
                                        itemGroup = (ViewGroup) childAt;
                                    } else {
                                        itemGroup = null;
                                    }
                                    View childView;
                                    if (itemGroup == null) {
                                        childView = null;
                                    } else {
                                        // Each gallery row is treated as a wrapper whose first
                                        // child is the div's view; a row that is not a ViewGroup,
                                        // or that is empty, skips the item.
                                        childView = itemGroup.getChildAt(0);
                                    }
                                    if (childView != null) {
                                        galleryChildren.add(new ChildItemResolver(divItem, index, childView, parent == null ? this : parent));
                                    }
                                }
                                index = nextIndex;
                            } else {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                        }
                        return galleryChildren;
                    }
                } else if (!(div instanceof DivSeparator)) {
                    if (div instanceof DivStateItem) {
                        // A DivStateItem as this div throws FrameProcessor carrying the div's
                        // class instead of giving children.
                        throw new FrameProcessor(div.getClass());
                    } else if (div instanceof DivState) {
                        ExpressionResolver stateResolver = this.item.resolver;
                        StateBlock stateBlock = null;
                        if (this.view instanceof StateBlock) {
                            stateBlock = (StateBlock) this.view;
                        }
                        if (stateBlock != null) {
                            // Only the currently active state counts as a child; a StateBlock with
                            // no active state div gives no children.
                            DivBase activeStateDiv = stateBlock.getActiveStateDiv$div_release();
                            if (activeStateDiv == null) {
                                return children;
                            }
                            List activeDivs = ListUtils.listOf(activeStateDiv);
                            return wrapItems(MathUtils.toDivItems(activeDivs, stateResolver), parent);
                        }
                        return children;
                    } else {
                        // Any div type not handled by an earlier branch ends here and throws.
                        throw new t1_2(0, 0);
                    }
                } else {
                    // This div carries PagerData and is resolved like a gallery, except that
                    // hashes come from the view pager's adapter and views come from the block's
                    // separate recycler view.
                    PagerData pagerData = ((DivSeparator) div).value;
                    ExpressionResolver pagerResolver = this.item.resolver;
                    ArrayList pagerChildren = new ArrayList();
                    if (this.view instanceof SeparatorBlock) {
                        SeparatorBlock separatorBlock = (SeparatorBlock) this.view;
                        PagerWidget viewPager = separatorBlock.getViewPager();
                        if (viewPager == null) {
                            return children;
                        }
                        RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
                        PagerItemAdapter pagerItemAdapter = null;
                        if (pagerAdapter instanceof PagerItemAdapter) {
                            pagerItemAdapter = (PagerItemAdapter) pagerAdapter;
                        }
                        if (pagerItemAdapter == null) {
                            return children;
                        }
                        ItemList pageItems = pagerItemAdapter.items;
                        ArrayList pageHashes = new ArrayList(CollectionUtils.collectionSizeOrDefault(pageItems, 10));
                        for (DivItem pageItem : (Iterable<DivItem>) pageItems) {
                            pageHashes.add(Integer.valueOf(pageItem.div.hash()));
                        }
                        for (Object pagerItem : MathUtils.pagerItems(pagerData, pagerResolver)) {
                            int nextIndex = index + 1;
                            if (index >= 0) {
                                DivItem divItem = (DivItem) pagerItem;
                                if (pageHashes.contains(divItem.div.hash())) {
                                    int indexOf = pageHashes.indexOf(divItem.div.hash());
                                    ViewGroup recyclerView = separatorBlock.getRecyclerView();
                                    View childView = null;
                                    // A null recycler view, or a page wrapper that is not a
                                    // ViewGroup, leaves childView null, so only this item is
                                    // skipped and other matches stay.
                                    if (recyclerView != null) {
                                        View childAt = recyclerView.getChildAt(indexOf);
                                        ViewGroup pageGroup;
                                        if (childAt instanceof ViewGroup) {
                                            pageGroup = (ViewGroup) childAt;
                                        } else {
                                            pageGroup = null;
                                        }
                                        if (pageGroup != null) {
                                            childView = pageGroup.getChildAt(0);
                                        }
                                    }
                                    if (childView != null) {
                                        if (parent == null) {
                                            parent = this;
                                        }
                                        pagerChildren.add(new ChildItemResolver(divItem, index, childView, parent));
                                    }
                                }
                                index = nextIndex;
                            } else {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                        }
                        return pagerChildren;
                    }
                }
            }
            return children;
        }
        return children;
    }

    /**
     * Pairs element i of the list with child i of this.view, giving each new resolver index i and
     * the given parent, or this when parent is null. If this.view is not a ViewGroup, the first
     * element already has no child view. Any missing child returns EmptyList and drops earlier
     * pairs, while an empty list gives an empty ArrayList.
     */
    public final List wrapItems(List list, ChildItemResolver parent) {
        ViewGroup viewGroup;
        View view = this.view;
        View childView = null;
        if (view instanceof ViewGroup) {
            viewGroup = (ViewGroup) view;
        } else {
            viewGroup = null;
        }
        ArrayList wrapped = new ArrayList();
        int index = 0;
        for (Object element : list) {
            int nextIndex = index + 1;
            if (index >= 0) {
                DivItem divItem = (DivItem) element;
                if (viewGroup != null) {
                    childView = viewGroup.getChildAt(index);
                }
                if (childView == null) {
                    return EmptyList.INSTANCE;
                }
                // The null parent is replaced on the first element, and that value is reused for
                // the rest.
                if (parent == null) {
                    parent = this;
                }
                wrapped.add(new ChildItemResolver(divItem, index, childView, parent));
                index = nextIndex;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        return wrapped;
    }
}
