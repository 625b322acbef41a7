package app.callbacks2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.ads.util.ConstantsHolder;
import app.ads.util.MiscUtilsKt;
import app.ads.util.ProductListUtils;
import app.ads2.LambdaObserver;
import app.barcode.input.RadioSelectionHandler;
import app.callbacks.ContactPickAction;
import app.chain.Intrinsics;
import app.db.ResultDao;
import app.functions.BooleanAction;
import app.handlers.ResetRunnable;

import lang.Lazy;
import runtime.Dispatchers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scan-result and favorite lists for the screens. Every database job starts in the view
 * model's scope on the IO dispatcher, so it is cancelled when the view model is cleared.
 */
public final class ResultViewModel extends AndroidViewModel {
    public final Lazy database;
    public final Application application;
    public final MutableLiveData isLoading;
    public final MutableLiveData isReady;
    public final MutableLiveData selectedResult;
    public final MutableLiveData selectedItem;
    public final Lazy resultsLiveData;
    public final Lazy favoritesLiveData;
    public final MediatorLiveData combinedResults;


    /**
     * Static accessor for the lazy database handle. The first call resolves the lazy value, and
     * later calls reuse it.
     */
    public static final ResultDao getDatabase(ResultViewModel resultViewModel) {
        return (ResultDao) resultViewModel.database.getValue();
    }

    /**
     * The type-filtered rows are posted to the favorites list, replacing whatever was there.
     */
    public final void filterByTypes(List list) {
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new LoadResultsByTypesCompact(this, list, null), 2);
    }

    public final void markFavorite(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "user_id");
        // The flag is raised on the calling thread before the job is launched, so the background
        // work always sees it set.
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new DeleteCreationsByUserSuspend(this, arrayList, null), 2);
        // Clears the flag again shortly after the work was started
        new Handler(Looper.getMainLooper()).postDelayed(new ResetRunnable(3), 500);
    }

    public final void markFavorites(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "user_ids");
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new DeleteResultsByUserSuspend(this, arrayList, null), 2);
        // The 500 ms delay counts from the launch, not from when the job finishes, so the delayed
        // runnable can run while the job is still working.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetRunnable(2), 500);
    }

    /**
     * Raises the same flag as the mark methods but posts no delayed runnable afterwards.
     */
    public final void saveScan(String str, BooleanAction booleanAction) {
        Intrinsics.checkNotNullParameter(str, "rawData");
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new ScanResultLookup(this, str, booleanAction, null), 2);
    }

    /**
     * The first call creates the favorites list through its lazy. The constructor calls this, so
     * the list exists before the mediator is built.
     */
    public final MutableLiveData getFavorites() {
        return (MutableLiveData) this.favoritesLiveData.getValue();
    }

    public final void saveResult(ResultModel resultModel) {
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new SaveResultsCoroutine(this, resultModel, null), 2);
    }

    public final void deleteResults(List list) {
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new MatchingResultsLoader(this, list, null), 2);
    }

    public final void updateResult(ResultModel resultModel) {
        ConstantsHolder.enabled = true;
        MiscUtilsKt.launchWithDefaults(ViewModelKt.getViewModelScope(this), Dispatchers.IO, null, new SaveResultCoroutine(this, resultModel, null), 2);
    }

    public ResultViewModel(Application application2) {
        Intrinsics.checkNotNullParameter(application2, "app");
        super(application2);
        this.application = application2;
        this.database = ProductListUtils.lazy(new ContactPickAction(19, this));
        // setValue rather than postValue, so the starting values are present before any observer
        // attaches. LiveData requires setValue on the main thread, so the constructor must run
        // there.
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
        this.resultsLiveData = ProductListUtils.lazy(TorchToggle.RESET_STATE);
        this.favoritesLiveData = ProductListUtils.lazy(TorchToggle.SAVE_STATE);
        // Both lazies are forced here, so neither list is ever created later than construction.
        MutableLiveData favorites = getFavorites();
        MutableLiveData mutableLiveData5 = (MutableLiveData) this.resultsLiveData.getValue();
        RadioSelectionHandler radioSelectionHandler = new RadioSelectionHandler(5, this);
        Intrinsics.checkNotNullParameter(mutableLiveData5, "<this>");
        Intrinsics.checkNotNullParameter(favorites, "liveData");
        // Emits whenever either the results or the favorites change
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // MediatorLiveData only observes its sources while it has an active observer. The
        // callbacks differ only in their last argument: 0 for the results source, 1 for the
        // favorites source.
        mediatorLiveData.addSource(mutableLiveData5, new LambdaObserver(5, new CombineLiveDataCallback(mediatorLiveData, radioSelectionHandler, mutableLiveData5, favorites, 0)));
        mediatorLiveData.addSource(favorites, new LambdaObserver(5, new CombineLiveDataCallback(mediatorLiveData, radioSelectionHandler, mutableLiveData5, favorites, 1)));
        this.combinedResults = mediatorLiveData;
    }
}
