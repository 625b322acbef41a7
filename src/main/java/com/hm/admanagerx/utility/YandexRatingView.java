package com.hm.admanagerx.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.mobile.ads.nativeads.Rating;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Rating view that can be bound as the rating of a Yandex native ad.
 */
public final class YandexRatingView extends AppCompatRatingBar implements Rating {
    
    /**
     * Throws if context is null. The check comes after super because the superclass constructor
     * must run first.
     */
    public YandexRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
