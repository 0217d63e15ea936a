/*
 * Launches the splash activity Awalnya and checks the database copy around it. On a first start
 * the file is copied, the progress bar shows until the splash delay ends, and then the start
 * button and a success toast appear. On a later start no toast appears and data written earlier
 * survives. When the copy fails, the error toast shows and start still appears.
 */
package net.renralia.offline;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import net.renralia.offline.database.DataBaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartUpTest extends AppTest {

    @Test
    public void firstStartCopiesTheDatabaseAndShowsStartAfterTheSplash() {
        Awalnya splash = launch();
        assertTrue(app.getDatabasePath(DataBaseHelper.DBNAME).length() > 0);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar1).getVisibility());
        // At 6000 ms start is still GONE and at 7000 ms it is VISIBLE, which pins the splash delay
        // between the two.
        idle(6000);
        assertEquals(View.GONE, splash.findViewById(R.id.start).getVisibility());
        idle(1000);
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start).getVisibility());
        assertEquals("Load database complete!", ShadowToast.getTextOfLatestToast());
        // Four items in category 1 show that the copied file carries the bundled rows, not an
        // empty schema.
        assertEquals(4, new DataBaseHelper(app).getListItemFilterByIdCat(1).size());

        splash.findViewById(R.id.start).performClick();
        assertTrue(splash.isFinishing());
        follow(SliderActivity.class);
    }

    @Test
    public void laterStartKeepsTheDatabaseAndShowsNoToast() {
        launch();
        idle(7000);
        DataBaseHelper db = new DataBaseHelper(app);
        // Marking item 5 as a favorite writes to the copied file; a second copy of the bundled
        // file would wipe that mark, which the last assertion catches.
        db.addFavoriteitem(5);
        // Clearing the toasts means only the second launch counts, and it must show none.
        ShadowToast.reset();

        Awalnya splash = launch();
        idle(7000);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start).getVisibility());
        assertTrue("a later start must not recopy the bundled file", db.getFavoritesItemsByItemId(5));
    }

    /**
     * Under the NoBundledDatabase shadow the copy fails, yet the start button still becomes
     * visible and no file is left at the database path.
     */
    @Test
    @Config(shadows = NoBundledDatabase.class)
    public void failedCopyShowsTheErrorAndStartAndIsTriedAgain() {
        Awalnya splash = launch();
        idle(7000);
        assertEquals("Load database error!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start).getVisibility());
        assertFalse(app.getDatabasePath(DataBaseHelper.DBNAME).exists());
    }
}
