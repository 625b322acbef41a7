/*
 * Runs as a suspend block that writes an updated scan result back into a fragment's full list and
 * then redraws that fragment's list. Every entry whose raw values equal the new result's is
 * replaced, so all duplicates are updated. The block returns without suspending.
 */
package history;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class UpdateItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BatchHistoryFragment fragment;
    public final ResultModel item;

    /**
     * @param completion The continuation to resume when the coroutine completes,
     */
    public UpdateItemsCoroutine(BatchHistoryFragment fragment,ResultModel item,Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.item = item;

    }

    @Override
    public Continuation create(Object value, Continuation completion) {
    
        return new UpdateItemsCoroutine(fragment,item,completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit as the resumed value.
        return ((UpdateItemsCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object o) {
        Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

            CommonUtils.throwOnFailure(o);

        // The size is read once; set does not change it, so the loop bound stays valid.
        int length = fragment.allItems.size();
            for (int i = 0; i < length; i++) {

                Object o1 = fragment.allItems.get(i);
                Intrinsics.checkNotNullExpressionValue(o1,"get(...)");
                ResultModel item1 = (ResultModel) o1;
                // areEqual treats two null raw values as equal, so an entry without raw values
                // matches a result that also lacks them.
                if(Intrinsics.areEqual(item1.getRawValues(),item.getRawValues())){
                    fragment.allItems.set(i,item);
                }
            }
            RecyclerView.Adapter batchListAdapter1 = fragment.batchListAdapter;
        if(batchListAdapter1==null){
            // An unset adapter ends the call with UninitializedPropertyAccessException; throw null
            // only marks that the call above does not return.
            Intrinsics.throwUninitializedPropertyAccessException("batchListAdapter");
            throw null;
        }
        // Redraws all rows because any number of entries may have been replaced.
        batchListAdapter1.notifyDataSetChanged();


            return Unit.INSTANCE;

    }
}
