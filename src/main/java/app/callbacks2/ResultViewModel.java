/*
 * Holds the screen state for scanning and history and starts each database job as a coroutine on
 * the IO dispatcher inside the view model's scope, so jobs are cancelled when the view model is
 * cleared. The DAO and both lists are created lazily. Loaders read the DAO through database and
 * post rows into the results or the creation LiveData, and combinedResults merges both into one
 * date-sorted list whenever either changes. Most write methods set ConstantsHolder.enabled before
 * launching. Deletions by raw value also trim batchResults synchronously through setValue, so they
 * must be called on the main thread.
 */
package app.callbacks2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.ads.util.ConstantsHolder;
import kotlin.LazyKt;
import app.ads2.LambdaObserver;
import app.callbacks.ContactPickAction;
import kotlin.jvm.internal.Intrinsics;
import app.db.ResultDao;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import app.handlers.ResetRunnable;

import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class ResultViewModel extends AndroidViewModel {
    /**
     * Lazy DAO holder. getValue builds it on first use, and the loaders treat a null value as
     * having no database.
     */
    public final Lazy database;
    public final Application application;
    public final MutableLiveData isLoading;
    public final MutableLiveData isReady;
    /**
     * Both start as null. selectedItem later receives copies of batchResults after each removal
     * from the batch.
     */
    public final MutableLiveData selectedResult;
    public final MutableLiveData selectedItem;
    public final Lazy resultsLiveData;
    public final Lazy favoritesLiveData;
    /**
     * Merged view of scan results and creations, kept sorted by combine.
     */
    public final MediatorLiveData combinedResults;
    // Scanner state, shared by the scanner and the home screen: camera wanted (scanResult: false
    // stops it, anything else starts it, so the scanner starts at once), scanning allowed (true on
    // the scanner tab), scan stopped by a dialog/failure.
    public final MutableLiveData scanResult = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData scanEnabled = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData scanStopped = new MutableLiveData();
    // Home screen state: the scanner page is selected, the lists need a refresh, the camera idles.
    public final MutableLiveData homeSelected = new MutableLiveData(Boolean.TRUE);
    public final MutableLiveData refreshEvent = new MutableLiveData();
    public final MutableLiveData isCameraIdle = new MutableLiveData(Boolean.FALSE);
    // The codes of the current batch scan, in scan order (ScanEventTask); selectedItem gets copies.
    public final ArrayList<ResultModel> batchResults = new ArrayList<>();


    /**
     * Static accessor to the lazily built DAO; the first call anywhere creates it.
     */
    public static final ResultDao getDatabase(ResultViewModel resultViewModel) {
        return (ResultDao) resultViewModel.database.getValue();
    }

    /**
     * The matches are posted into the creation list and replace whatever favorites or history it
     * held.
     */
    public final void filterByTypes(List list) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadResultsByTypesCompact(this, list, null));
    }

    public final void markFavorite(ArrayList arrayList) {
        // The list must be non-null. The launched job and the delayed ResetRunnable run
        // independently.
        Intrinsics.checkNotNullParameter(arrayList, "user_id");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteCreationsByUserSuspend(this, arrayList, null));
        // Clears the flag again shortly after the work was started
        new Handler(Looper.getMainLooper()).postDelayed(new ResetRunnable(3), 500);
    }

    /**
     * Same pattern with a different job and ResetRunnable(2). The 500 ms timer starts at launch,
     * not when the job ends, so it can fire while the job still runs.
     */
    public final void markFavorites(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "user_ids");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteResultsByUserSuspend(this, arrayList, null));
        new Handler(Looper.getMainLooper()).postDelayed(new ResetRunnable(2), 500);
    }

    public final void saveScan(String str, Function1 booleanAction) {
        // rawData must be non-null. The lookup and the use of the callback are left to
        // ScanResultLookup.
        Intrinsics.checkNotNullParameter(str, "rawData");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanResultLookup(this, str, booleanAction, null));
    }

    /**
     * The creation list. creationHistory returns this same object.
     */
    public final MutableLiveData getFavorites() {
        return (MutableLiveData) this.favoritesLiveData.getValue();
    }

    public final void saveResult(ResultModel resultModel) {
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveResultsCoroutine(this, resultModel, null));
    }

    public final void deleteResults(List list) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MatchingResultsLoader(this, list, null));
    }

    public final void updateResult(ResultModel resultModel) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveResultCoroutine(this, resultModel, null));
    }

    /**
     * The order of setup matters. Both list lazies must exist before getFavorites and
     * resultsLiveData.getValue force the lists into being for the mediator.
     */
    public ResultViewModel(Application application2) {
        super(application2);
        Intrinsics.checkNotNullParameter(application2, "app");
        this.application = application2;
        // Only wraps the factory; nothing is opened until database.getValue is first called.
        this.database = LazyKt.lazy(new ContactPickAction(19, this));
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(Boolean.FALSE);
        this.isLoading = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(Boolean.TRUE);
        this.isReady = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(null);
        this.selectedResult = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(null);
        this.selectedItem = mutableLiveData4;
        this.resultsLiveData = LazyKt.lazy(TorchToggle.Companion.getNEW_LIVE_DATA());
        this.favoritesLiveData = LazyKt.lazy(TorchToggle.Companion.getNEW_LIVE_DATA_ALT());
        MutableLiveData favorites = getFavorites();
        MutableLiveData mutableLiveData5 = (MutableLiveData) this.resultsLiveData.getValue();
        // combine is turned into Kotlin's two-argument function type so the shared callback can
        // call it.
        Function2 combiner = (Function2) ResultViewModel::combine;
        Intrinsics.checkNotNullParameter(mutableLiveData5, "<this>");
        Intrinsics.checkNotNullParameter(favorites, "liveData");
        // Emits whenever either the results or the favorites change
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Each source gets its own callback, tagged 0 or 1 and given both lists plus the combiner,
        // so a change on either side can rebuild the merged value.
        mediatorLiveData.addSource(mutableLiveData5, new LambdaObserver(5, new CombineLiveDataCallback(mediatorLiveData, combiner, mutableLiveData5, favorites, 0)));
        mediatorLiveData.addSource(favorites, new LambdaObserver(5, new CombineLiveDataCallback(mediatorLiveData, combiner, mutableLiveData5, favorites, 1)));
        this.combinedResults = mediatorLiveData;
    }

    /** The scan results list (filled by AllResultsLoader, FavoriteResultsLoader, deleteResults). */
    public final MutableLiveData getScanResults() {
        return (MutableLiveData) this.resultsLiveData.getValue();
    }

    /** The creation list (filled by CreationHistoryLoader, LoadFavoritesCoroutine, filterByTypes). */
    public final MutableLiveData creationHistory() {
        return getFavorites();
    }

    /** Both lists in one, newest first, for the "all" history tab. */
    public static Object combine(Object results, Object creations) {
        ArrayList all = new ArrayList();
        if (results != null) all.addAll((List) results);
        if (creations != null) all.addAll((List) creations);
        all.sort((a, b) -> Long.compare(dateOf(b), dateOf(a)));
        return all;
    }

    private static long dateOf(Object item) {
        // Items must be ResultModel or CreationModel; the date getter is chosen by type.
        return item instanceof ResultModel ? ((ResultModel) item).getDateInMillis() : ((CreationModel) item).getDateInMillis();
    }

    /** Deletes every scan row whose raw value is in the list. */
    public final void deleteResultsByRaw(List list) {
        // The batch is trimmed at once on the calling thread. The database delete follows on IO
        // with a copy of the list, so later edits to the caller's list cannot reach the job.
        ConstantsHolder.enabled = true;
        dropFromBatch(list);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteResultsByRawSuspend(this, new ArrayList(list), null));
    }

    /** Deletes the scan rows with this model's raw value. */
    public final void deleteResultByRaw(ResultModel resultModel) {
        // The single raw value is wrapped in a one-item list so it goes through the same contains
        // test.
        dropFromBatch(java.util.Collections.singletonList(resultModel.getRawValues()));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteResultByRawSuspend(this, resultModel, null));
    }

    /** Deleted codes leave the current batch, so the batch screen no longer lists them and they can be scanned into it again. */
    private void dropFromBatch(List raws) {
        // Holding the list's monitor keeps the removal and the snapshot after it consistent for
        // any code that locks on batchResults.
        synchronized (batchResults) {
            // Matching uses equals on the raw value. Raws ["A"] remove every batch entry whose raw
            // value is "A", including duplicates.
            batchResults.removeIf(model -> raws.contains(model.getRawValues()));
            // Observers get a fresh copy, never the mutable batch itself. setValue must run on the
            // main thread.
            selectedItem.setValue(new ArrayList<>(batchResults));
        }
    }

    public final void deleteResult(ResultModel resultModel) {
        ConstantsHolder.enabled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertResultSuspend(this, resultModel, null));
    }

    /** Deletes the newest scan row (the one just saved). */
    public final void deleteLatestResult() {
        ConstantsHolder.enabled = true;
        // The job receives only the view model; which row it removes is decided inside
        // ClearHistorySuspend.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearHistorySuspend(this, null));
    }
}
