/*
 * An animator listener for alpha fades. On start it makes the view visible, and if the view has
 * overlapping rendering and layer type 0, it switches the view to layer type 2 and records that in
 * layerRaised. On end it fixes the alpha, puts the layer type back to 0 only if this listener
 * changed it, and detaches itself.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.chain.m6_2;

import java.util.WeakHashMap;

import view.traversal.w0_2;

public final class AlphaFadeListener extends AnimatorListenerAdapter {
    public boolean layerRaised;
    public final float targetAlpha;
    public final View view;

    public AlphaFadeListener(View view, float targetAlpha) {
        this.view = view;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        m6_2.i(animation, "animation");
        this.view.setVisibility(0);
        View view = this.view;
        WeakHashMap weakHashMap = w0_2.a;
        if (view.hasOverlappingRendering() && this.view.getLayerType() == 0) {
            this.layerRaised = true;
            this.view.setLayerType(2, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        m6_2.i(animation, "animation");
        // Setting alpha here leaves the view at targetAlpha even when the animation is cancelled,
        // because Android also calls onAnimationEnd after a cancel.
        this.view.setAlpha(this.targetAlpha);
        if (this.layerRaised) {
            this.view.setLayerType(0, null);
        }
        // Detaching lets the same animator be reused without this listener firing again.
        animation.removeListener(this);
    }
}
