package app.util2;

import android.widget.FrameLayout;

import app.ads2.AdConfigManager;
import app.ads2.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The onAdLoaded callback of LayoutUtils.loadAdIntoLayout. Kind 1 (an ad requested for the layout)
 * shows the loaded ad in targetView; kind 0 (a fresh ad requested after a cached one was shown)
 * leaves it cached for the next show. Then onLoaded runs, if given.
 */
public final class AdLoadRequest implements Function0<Unit> {
    public final Function0<?> onLoaded;
    public final AdConfigManager adConfigManager;
    public final FrameLayout targetView;
    public final int kind;

    public AdLoadRequest(Function0<?> onLoaded, AdConfigManager adConfigManager, FrameLayout targetView, int kind) {
        this.onLoaded = onLoaded;
        this.adConfigManager = adConfigManager;
        this.targetView = targetView;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1 && this.targetView != null) {
            AdManager.instance.showCachedAdInLayout(this.adConfigManager, this.targetView);
        }
        if (this.onLoaded != null) {
            this.onLoaded.invoke();
        }
        return Unit.INSTANCE;
    }
}
