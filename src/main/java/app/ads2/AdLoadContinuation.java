/*
 * Suspension frame for AdUtils.waitForLoadedAds, carrying its iterator, result and label across
 * resumes.
 */
package app.ads2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;

    public AdLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed before it re-enters waitForLoadedAds.
        this.label |= Integer.MIN_VALUE;
        return AdUtils.waitForLoadedAds((Continuation) this);
    }
}
