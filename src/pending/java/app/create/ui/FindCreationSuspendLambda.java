package app.create.ui;

import android.database.Cursor;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import app.ads.util.CommonUtils;

import app.db.ResultDao;

import room.RoomDatabase;
import room.RoomSQLiteQuery;

import scope.CoroutineScope;
import scope.CursorColumns;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import base.Unit;

import util.DbUtil;

import functions.Function1;
import functions.Function2;

/**
 * Looks up one creation by its formatted data and hands it, or null, to onResult.
 */
public final class FindCreationSuspendLambda extends SuspendLambda implements Function2 {
    public final CreateViewModel viewModel;
    public final Function1 onResult;
    public final String formattedData;

    public FindCreationSuspendLambda(CreateViewModel viewModel, String formattedData, Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.formattedData = formattedData;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new FindCreationSuspendLambda(this.viewModel, this.formattedData, this.onResult, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation counterType = (Continuation)obj2;
        // Runs the body on a fresh copy and straight away, so this call never suspends and always
        // returns Unit.
        FindCreationSuspendLambda lambda = (FindCreationSuspendLambda) this.create((CoroutineScope)obj, counterType);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(object);

        ResultDao resultDao = (ResultDao)this.viewModel.databaseLazy.getValue();
        CreationModel creation = null;
        // With no DAO the callback still runs, and it gets null.
        if (resultDao != null) {
            RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(1, "SELECT * FROM creation_result_table where formattedData = ?");
            // A null key is bound as SQL NULL, and "= NULL" matches no row, so the result is null.
            if (this.formattedData == null) {
                roomQuery.bindNull(1);
            }
            else {
                roomQuery.bindString(1, this.formattedData);
            }

            RoomDatabase roomDatabase = resultDao.database;
            // Room's check that a blocking query is not being run from inside a suspending
            // transaction.
            roomDatabase.assertNotSuspendingTransaction();
            Cursor query = DbUtil.query(roomDatabase, roomQuery);
            try {
                // Each lookup throws if the table has no column with that name.
                int formattedData = CursorColumns.getColumnIndexOrThrow(query, "formattedData");
                int id = CursorColumns.getColumnIndexOrThrow(query, "user_Id");
                int title = CursorColumns.getColumnIndexOrThrow(query, "title");
                int isFavorite = CursorColumns.getColumnIndexOrThrow(query, "isfavorite");
                int notes = CursorColumns.getColumnIndexOrThrow(query, "userNotes");
                int type = CursorColumns.getColumnIndexOrThrow(query, "_type");
                int dateSaved = CursorColumns.getColumnIndexOrThrow(query, "dateInMillis");


                // Only the first matching row is read; any duplicates are ignored.
                if (query.moveToFirst()) {
                    String formattedDataResult = (query.isNull(formattedData) ? null : query.getString(formattedData));
                    int user_id = query.getInt(id);
                    CreationModel creationModel = new CreationModel(formattedDataResult, user_id);
                    String titleResult = (query.isNull(title) ? null : query.getString(title));
                    creationModel.setTitle(titleResult);
                    // Any nonzero value counts as a favorite.
                    boolean favorite = query.getInt(isFavorite) != 0;
                    creationModel.setIsfavorite(favorite);
                    String notesResult = (query.isNull(notes) ? null : query.getString(notes));
                    creationModel.setUserNotes(notesResult);
                    creationModel.set_type(query.isNull(type) ? null : query.getString(type));
                    long date = query.getLong(dateSaved);
                    creationModel.setDateInMillis(date);
                    creation = creationModel;
                }
            } finally {
                query.close();
                roomQuery.release();
            }
        }
        onResult.invoke(creation);
        return Unit.INSTANCE;
    }
}
