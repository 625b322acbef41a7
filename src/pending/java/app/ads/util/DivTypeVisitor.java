/*
 * Routes a div to a handler chosen by its runtime class. dispatchDiv tests the div against a fixed
 * list of types and calls the matching visit method or resolveDiv directly, throwing for any other
 * type. Every visit method checks its two arguments with Intrinsics.checkParam and returns
 * resolveDiv. A subclass that implements only resolveDiv therefore treats every type alike, and
 * overriding one visit method singles out that type. onAttached and onDetached do nothing by
 * default.
 */
package app.ads.util;

import android.view.View;

import app.chain.Intrinsics;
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
import expressions.ExpressionResolver;
import view.traversal.ViewLifecycleListener;

/**
 * Visits divs by their type; every visit falls back to {@link #resolveDiv}.
 */
public abstract class DivTypeVisitor implements ViewLifecycleListener {
    /**
     * Abstract, with no caller in this class; each subclass supplies it.
     */
    public abstract boolean isLoaded();

    public abstract View getChildView(int i);

    /**
     * Default handler for every div type.
     */
    public abstract Object resolveDiv(DivBase divBase, ExpressionResolver expressionResolver);

    /**
     * Empty by default, so only subclasses that react to the view lifecycle need to override these
     * callbacks.
     */
    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    /**
     * Visits container div.
     */
    public Object visitContainer(DivContainer data, ExpressionResolver resolver) {
        // Argument checks run before resolveDiv, and every visit method below follows this same
        // pattern.
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits custom div.
     */
    public Object visitCustom(DivCustom data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits gallery div.
     */
    public Object visitGallery(DivGallery data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits grid div.
     */
    public Object visitGrid(DivGrid data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits image div.
     */
    public Object visitImage(DivImage data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits pager div.
     */
    public Object visitPager(DivPager data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits separator div.
     */
    public Object visitSeparator(DivSeparator data, ExpressionResolver resolver) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits slider div.
     */
    public Object visitSlider(DivInput data, ExpressionResolver resolver) {
        // Takes DivInput, which is the type dispatchDiv sends here.
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits tabs div.
     */
    public Object visitTabs(DivState data, ExpressionResolver resolver) {
        // Takes DivState. dispatchDiv sends DivState here, while DivTabs goes straight to
        // resolveDiv.
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits text div.
     */
    public Object visitText(DivTextBlock data, ExpressionResolver resolver) {
        // Takes DivTextBlock; a plain DivText never reaches this method.
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Visits video div.
     */
    public Object visitVideo(DivVideoBlock data, ExpressionResolver resolver) {
        // Takes DivVideoBlock; a plain DivVideo skips this and goes to resolveDiv.
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }

    /**
     * Invokes an appropriate visit() method depending on div type.
     */
    public Object dispatchDiv(DivBase data, ExpressionResolver resolver) {
        // The div is labelled "div" here but "data" in the visit methods.
        Intrinsics.checkParam(data, "div");
        Intrinsics.checkParam(resolver, "resolver");
        // Checks run top to bottom and the first match wins. If one of these types extends
        // another, reordering the checks changes which handler runs.
        if (data instanceof DivTextBlock divText) {
            return visitText(divText, resolver);
        }
        if (data instanceof DivPager divPager) {
            return visitPager(divPager, resolver);
        }
        if (data instanceof DivGrid divGrid) {
            return visitGrid(divGrid, resolver);
        }
        if (data instanceof DivInput divSlider) {
            return visitSlider(divSlider, resolver);
        }
        if (data instanceof DivContainer divContainer) {
            return visitContainer(divContainer, resolver);
        }
        if (data instanceof DivImage divImage) {
            return visitImage(divImage, resolver);
        }
        if (data instanceof DivGallery divGallery) {
            return visitGallery(divGallery, resolver);
        }
        if (data instanceof DivSeparator divSeparator) {
            return visitSeparator(divSeparator, resolver);
        }
        // DivStateItem is tested before DivState. visitState takes the resolver first, the reverse
        // of the other visit methods.
        if (data instanceof DivStateItem divState) {
            return visitState(resolver, divState);
        }
        if (data instanceof DivState divTabs) {
            return visitTabs(divTabs, resolver);
        }
        if (data instanceof DivCustom divCustom) {
            return visitCustom(divCustom, resolver);
        }
        // These types have no visit method of their own and always go to resolveDiv, so overriding
        // a visit method cannot single them out.
        if (data instanceof DivText divIndicator) {
            return resolveDiv(divIndicator, resolver);
        }
        if (data instanceof DivTabs divTabsItem) {
            return resolveDiv(divTabsItem, resolver);
        }
        if (data instanceof DivSelect divSelect) {
            return resolveDiv(divSelect, resolver);
        }
        if (data instanceof DivSlider divSliderThumb) {
            return resolveDiv(divSliderThumb, resolver);
        }
        // DivVideoBlock is tested before DivVideo, and only DivVideoBlock reaches visitVideo.
        if (data instanceof DivVideoBlock divVideo) {
            return visitVideo(divVideo, resolver);
        }
        if (data instanceof DivVideo) {
            return resolveDiv(data, resolver);
        }
        // Any div matching none of the listed types ends here with the t1_2 exception.
        throw new androidx.datastore.preferences.protobuf.t1_2(0, 0);
    }

    /**
     * The parameter order differs from every other visit method, so callers must pass the resolver
     * first.
     */
    public Object visitState(ExpressionResolver resolver, DivStateItem data) {
        Intrinsics.checkParam(data, "data");
        Intrinsics.checkParam(resolver, "resolver");
        return resolveDiv(data, resolver);
    }
}
