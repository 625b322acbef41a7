/*
 * Room tests of ResultDao on a database built for the Robolectric application, opened before each
 * test and closed after it. One test follows a scan result through insert, lookup by raw value,
 * favourite flag and delete. Another does the same for a created code, where the update and delete
 * calls return the number of rows they changed. A third checks that a created code with no type
 * and no date can still be inserted.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.QRDatabase;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ResultDaoTest {
    private QRDatabase db;
    private ResultDao dao;

    @Before
    public void open() {
        // Room otherwise rejects queries on the main thread, which is the thread Robolectric runs
        // the test on.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), QRDatabase.class, "test.db")
                .allowMainThreadQueries().build();
        dao = db.resultDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void scanResultIsStoredFoundMarkedFavouriteAndRemoved() {
        ResultModel scan = new ResultModel("https://example.org", null, 0);
        scan.setDisplayValue("example.org");
        scan.setDateInMillis(1234L);
        dao.insertResultAdapter.insert(scan);

        ResultModel found = dao.LoadByRawValues("https://example.org");
        assertEquals("example.org", found.getDisplayValue());
        assertEquals(1234L, found.getDateInMillis());
        // The id is assigned by the database on insert, so a stored row reads back with an id
        // above zero.
        assertTrue(found.getUser_Id() > 0);

        // The update reports one changed row, and the reloaded row then reads as favourite.
        assertEquals(1, dao.setResultFavorite(1, found.getUser_Id()));
        assertTrue(dao.LoadByRawValues("https://example.org").getIsfavorite());

        assertEquals(1, dao.deleteResultAdapter.handle(found));
        // Once the row is deleted, the lookup by raw value returns null rather than throwing.
        assertNull(dao.LoadByRawValues("https://example.org"));
    }

    @Test
    public void createdCodeIsStoredMarkedFavouriteAndRemoved() {
        CreationModel created = new CreationModel("WIFI:S:home;T:WPA;P:secret;;", "Home", CreateActions.WIFI, new Date(5000L), false, false, false, null);
        // insertAndReturnId gives the new row id, which is copied into the model so that the
        // update and the delete find the row by it.
        long id = dao.insertCreationAdapter.insertAndReturnId(created);
        created.setUser_Id((int) id);

        assertEquals(1, dao.setCreationFavoriteById(created.getUser_Id(), true));
        assertEquals(1, dao.deleteCreationAdapter.handle(created));
        // The same update on the deleted id now changes 0 rows, which proves the delete removed
        // the row.
        assertEquals(0, dao.setCreationFavoriteById(created.getUser_Id(), false));
    }

    @Test
    public void createdCodeWithoutTypeOrDateIsStored() {
        // _type and dateInMillis used to fall back on each other's getters without end.
        CreationModel created = new CreationModel("plain", 0);
        // The two-argument constructor leaves the type null and the date 0, and the insert below
        // must still give a positive id.
        assertNull(created.get_type());
        assertEquals(0L, created.getDateInMillis());
        assertTrue(dao.insertCreationAdapter.insertAndReturnId(created) > 0);
    }
}
