/*
 * Checks the drug lists that open from the Dictionary and Visual Drugs cells, and holds the static
 * helpers the other list tests import. rowViews runs pending work, lays the RecyclerView out at a
 * fixed size so each adapter position gets a bound view holder, and picks one child view per row.
 * rowTexts, search and noArticles build on it, on the toolbar search field, or on the empty view.
 * The last test runs with a shadow under which the bundled database copy fails.
 */
package net.renralia.offline;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renralia.offline.database.DataBaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DrugListTest extends AppTest {

    /** The rows of the screen's list, laid out, as the views with the given id show them. */
    static List<View> rowViews(Activity activity, int viewId) {
        // Pending main-thread work runs first so that rows set by earlier taps or searches are in
        // the adapter.
        idle(0);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.listViewtest);
        // Measuring and laying out at 480 by 4000 binds a holder for each row that fits in that
        // height. findViewHolderForAdapterPosition gives null for any row that was not laid out,
        // so the lists read here must fit.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        List<View> views = new ArrayList<>();
        // A screen with no adapter yet counts as zero rows and gives an empty list.
        int count = rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            views.add(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId));
        }
        return views;
    }

    /** The texts of the views with the given id in the screen's rows. */
    static List<String> rowTexts(Activity activity, int viewId) {
        List<String> texts = new ArrayList<>();
        for (View view : rowViews(activity, viewId)) texts.add(((TextView) view).getText().toString());
        return texts;
    }

    /** Types into the search of the screen's toolbar. */
    static void search(Activity activity, String text) {
        ((SearchView) menuItem(activity, R.id.action_search).getActionView()).setQuery(text, false);
        idle(0);
    }

    /**
     * Visibility of the empty-list view: VISIBLE when no row is shown, GONE otherwise, as the
     * tests assert.
     */
    static int noArticles(Activity activity) {
        return activity.findViewById(R.id.noArticles).getVisibility();
    }

    private ListArticles list(int cell) {
        tapGrid(home(), cell);
        return follow(ListArticles.class);
    }

    @Test
    public void dictionaryListsItsDrugsAndTapOpensTheDetails() {
        ListArticles list = list(0);
        assertEquals("Dictionary", list.getTitle().toString());
        assertEquals(Arrays.asList("Atorvastatin", "Furosemide", "Prednisolone", "Sertraline", "Diazepam"),
                rowTexts(list, R.id.judulSubkategori));
        assertEquals(View.GONE, noArticles(list));
        // Dictionary rows hide their picture view, while Visual Drugs rows show it.
        for (View picture : rowViews(list, R.id.gambarobat)) assertEquals(View.GONE, picture.getVisibility());

        tapRow(list, 2);
        Details details = follow(Details.class);
        assertEquals(7, details.getIntent().getIntExtra("id", -1));
        assertEquals("Prednisolone", details.getIntent().getStringExtra("title"));
    }

    @Test
    public void visualDrugsListsItsDrugsWithTheirPictures() {
        ListArticles list = list(1);
        assertEquals("Visual Drugs", list.getTitle().toString());
        assertEquals(Arrays.asList("Aspirin", "Omeprazole", "Salbutamol", "Levothyroxine"),
                rowTexts(list, R.id.judulSubkategori));
        for (View picture : rowViews(list, R.id.gambarobat)) assertEquals(View.VISIBLE, picture.getVisibility());
    }

    @Test
    public void searchNarrowsByNameWithinTheCategory() {
        ListArticles list = list(1);
        // Of the four names, only Levothyroxine contains "ine", and it opens as drug id 4.
        search(list, "ine");
        assertEquals(Arrays.asList("Levothyroxine"), rowTexts(list, R.id.judulSubkategori));
        tapRow(list, 0);
        assertEquals(4, follow(Details.class).getIntent().getIntExtra("id", -1));

        search(list, "xyz");
        assertEquals(View.VISIBLE, noArticles(list));

        // An empty query restores all four rows and hides the empty view again.
        search(list, "");
        assertEquals(View.GONE, noArticles(list));
        assertEquals(4, rowTexts(list, R.id.judulSubkategori).size());
    }

    @Test
    public void emptyCategoryShowsNoArticles() {
        // Row 3 of Essential Drugs is Antimalarials, listed with 0 drugs, so its list opens empty.
        tapGrid(home(), 3);
        ListCategories essential = follow(ListCategories.class);
        tapRow(essential, 3);
        ListArticles list = follow(ListArticles.class);
        assertEquals("Antimalarials", list.getTitle().toString());
        assertEquals(View.VISIBLE, noArticles(list));
    }

    @Test
    public void menuOpensSettings() {
        ListArticles list = list(0);
        tapMenu(list, R.id.action_settings);
        follow(SettingsActivity.class);
    }

    @Test
    @Config(shadows = NoBundledDatabase.class)
    public void failedCopyClosesTheListAndIsTriedAgain() {
        // The failed copy shows a toast, finishes the list, and leaves no file at the database
        // path.
        ListArticles list = list(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copy data error DB "));
        assertTrue(list.isFinishing());
        assertFalse(app.getDatabasePath(DataBaseHelper.DBNAME).exists());
    }
}
