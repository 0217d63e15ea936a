/*
 * Checks the home screen: its grid of six cells, the slider of store listings, the options and
 * drawer menus, and what back does. The grid, slider and rater checks are static and take the
 * running test as an argument, so they can run against any activity a test has opened. Each
 * started intent is taken with nextStarted and compared with the expected screen, action, link or
 * extras.
 */
package net.renralia.offline;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import net.renralia.offline.game.HomeGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {
    /**
     * A package name appended to this prefix gives one app's listing link.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    /** Taps each grid cell and checks the screen it opens with the extras it gives. */
    static void checkGrid(AppTest test, Activity home) {
        // Each row holds the screen class, the title extra, the name of an int extra or null, and
        // that extra's expected value; the row index is the grid cell.
        Object[][] cells = {
                {ListArticles.class, "Dictionary", "id_cat", 2},
                {ListArticles.class, "Visual Drugs", "id_cat", 1},
                {ListFavoriteArticles.class, "MyFavorites", null, 0},
                {ListCategories.class, "Essential Drugs", "id_chapter", 1},
                {NormalBody.class, "Normal Body Values", null, 0},
                {ListChapter.class, "More Drugs Information", null, 0},
        };
        for (int i = 0; i < cells.length; i++) {
            tapGrid(home, i);
            Intent intent = test.nextStarted();
            assertEquals(((Class<?>) cells[i][0]).getName(), intent.getComponent().getClassName());
            assertEquals(cells[i][1], intent.getStringExtra("title"));
            // A null key skips the extra check, so MyFavorites, Normal Body Values and More Drugs
            // are checked only for class and title.
            if (cells[i][2] != null) assertEquals(cells[i][3], intent.getIntExtra((String) cells[i][2], -1));
        }
    }

    /** The slider starts on slide 0, moves every 5 s and stays on the last slide. */
    static void checkSlider(AppTest test, Activity home) {
        // These are the expected listings for slides 0 to 3, in order.
        String[] listings = {"net.icdx.english.offlline", "net.medicalhealth.dictionary.offlline",
                "net.diseases.dictionary.offlline", "net.drugs.dictionary.offline"};
        for (int slide = 0; slide < 4; slide++) {
            home.findViewById(R.id.banner_slider1).performClick();
            Intent intent = test.nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE + listings[slide], intent.getDataString());
            // Five seconds of idle time move the slider on by one slide before the next click.
            idle(5000);
        }
        // Twenty more seconds, four more intervals, still leave the last slide showing, so the
        // slider does not wrap back to slide 0.
        idle(20000);
        home.findViewById(R.id.banner_slider1).performClick();
        assertEquals(STORE + listings[3], test.nextStarted().getDataString());
    }

    /** Back hands over to AppRater: rating opens the listing, leaving finishes the screen. */
    static void checkRater(AppTest test, Activity home) {
        home.onBackPressed();
        // Back on home shows a rating dialog instead of leaving.
        AlertDialog rater = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rater.isShowing());
        // Rating opens this app's listing and keeps home open.
        rater.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(STORE + "net.renralia.offline", test.nextStarted().getDataString());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void gridOpensTheSixSections() {
        checkGrid(this, home());
    }

    @Test
    public void sliderShowsFourSlidesAndOpensTheirListings() {
        checkSlider(this, home());
    }

    @Test
    public void optionsMenuOpensSettingsAndTheGame() {
        HomeMenuSamping home = home();
        tapMenu(home, R.id.action_settings);
        follow(SettingsActivity.class);
        tapMenu(home, R.id.playgame);
        follow(HomeGame.class);
    }

    @Test
    public void drawerItemsSendTheirIntents() {
        HomeMenuSamping home = home();
        NavigationView nav = (NavigationView) home.findViewById(R.id.nav_view);

        // Each item is passed straight to the listener, and the intent it starts is checked in
        // turn: share text, rating, more apps, contact mail and privacy policy.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "net.renralia.offline"));

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_rating));
        assertEquals(STORE + "net.renralia.offline", nextStarted().getDataString());

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_applainnya));
        assertEquals(SettingsClasse.more_apps_link, nextStarted().getDataString());

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_kontak));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{SettingsClasse.contactMail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Improvement App : Pharmacy Dictionary", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_Privacy));
        assertEquals(SettingsClasse.privacy_policy_url, nextStarted().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksToRateOrLeave() {
        HomeMenuSamping home = home();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so that back finds it open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Closing is animated. 100 steps of 16 ms, about 1.6 s, each followed by computeScroll,
        // let the drawer reach its closed state.
        for (int frame = 0; frame < 100; frame++) {
            idle(16);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer uses up that back press, so no rating dialog has appeared yet.
        assertNull(ShadowDialog.getLatestDialog());
        checkRater(this, home);
    }
}
