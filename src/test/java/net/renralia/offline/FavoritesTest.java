/*
 * Checks the MyFavorites list after favourites are stored through the drug pages. shownFavourites
 * marks two Dictionary drugs from their detail screens, then taps the MyFavorites cell and returns
 * the list's controller. With the controller, one test can stop and restart that screen and see it
 * reload. Stored state is checked both through the list rows and directly through DataBaseHelper.
 */
package net.renralia.offline;

import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import net.renralia.offline.database.DataBaseHelper;

import static net.renralia.offline.DrugListTest.noArticles;
import static net.renralia.offline.DrugListTest.rowTexts;
import static net.renralia.offline.DrugListTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FavoritesTest extends AppTest {

    /** Stores Atorvastatin and Prednisolone through their pages, then opens MyFavorite. */
    private ListFavoriteArticles favourites() {
        // The controller is dropped here because these tests do not drive the lifecycle.
        return shownFavourites().get();
    }

    private ActivityController<ListFavoriteArticles> shownFavourites() {
        HomeMenuSamping home = home();
        tapGrid(home, 0);
        ListArticles dictionary = follow(ListArticles.class);
        // Rows 0 and 2 are Atorvastatin and Prednisolone. Each tap opens a new detail screen, and
        // its favourite item is pressed once.
        for (int row : new int[]{0, 2}) {
            tapRow(dictionary, row);
            tapMenu(follow(Details.class), R.id.action_Favorite);
        }
        tapGrid(home, 2);
        return show(ListFavoriteArticles.class);
    }

    @Test
    public void listsTheStoredDrugsWithTheirCategoryCode() {
        ListFavoriteArticles favourites = favourites();
        assertEquals("MyFavorites", favourites.getTitle().toString());
        assertEquals(Arrays.asList("Atorvastatin", "Prednisolone"), rowTexts(favourites, R.id.textView1));
        // Each row also shows the code of the drug's category, and both drugs come from
        // Dictionary, coded DIC.
        assertEquals(Arrays.asList("DIC", "DIC"), rowTexts(favourites, R.id.description));
        assertEquals(View.GONE, noArticles(favourites));
    }

    @Test
    public void searchNarrowsTheFavourites() {
        ListFavoriteArticles favourites = favourites();
        search(favourites, "pred");
        assertEquals(Arrays.asList("Prednisolone"), rowTexts(favourites, R.id.textView1));
        // Furosemide is in Dictionary but was never stored, so searching for it finds nothing
        // here.
        search(favourites, "Furo");
        assertEquals(View.VISIBLE, noArticles(favourites));
        search(favourites, "");
        assertEquals(View.GONE, noArticles(favourites));
        assertEquals(2, rowTexts(favourites, R.id.textView1).size());
    }

    @Test
    public void tapOpensTheDetailsMarkedAsFavourite() throws Exception {
        ActivityController<ListFavoriteArticles> screen = shownFavourites();
        ListFavoriteArticles favourites = screen.get();
        tapRow(favourites, 1);
        // The list is paused and stopped, as it would be when the details screen covers it.
        screen.pause().stop();
        Details details = follow(Details.class);
        assertEquals(7, details.getIntent().getIntExtra("id", -1));
        assertEquals("Prednisolone", details.getIntent().getStringExtra("title"));
        // A drug opened from this list carries the favorite extra, and its icon shows the stored
        // state.
        assertTrue(details.getIntent().getBooleanExtra("favorite", false));
        assertEquals(R.drawable.ic_favorite_tersimpan, DetailsTest.favouriteIcon(details));

        tapMenu(details, R.id.action_Favorite);
        assertFalse(new DataBaseHelper(app).getFavoritesItemsByItemId(7));

        details.finish();
        // On return the list is restarted and resumed; only Atorvastatin remains, now at row 0,
        // after Prednisolone was removed on its page.
        screen.restart().resume();
        assertEquals(Arrays.asList("Atorvastatin"), rowTexts(favourites, R.id.textView1));
        tapRow(favourites, 0);
        Details kept = follow(Details.class);
        assertEquals("Atorvastatin", kept.getIntent().getStringExtra("title"));
        assertEquals(R.drawable.ic_favorite_tersimpan, DetailsTest.favouriteIcon(kept));
    }

    @Test
    public void noFavouritesShowsTheEmptyView() {
        // With nothing stored, the list shows its empty view and has no rows.
        tapGrid(home(), 2);
        ListFavoriteArticles favourites = follow(ListFavoriteArticles.class);
        assertEquals(View.VISIBLE, noArticles(favourites));
        assertTrue(rowTexts(favourites, R.id.textView1).isEmpty());
    }
}
