/*
 * Opens drug detail screens along the taps a user makes and checks the rendered page, the
 * read-aloud engine, the favourite toggle, and the share and rating intents. The page is read back
 * as the HTML string last loaded into the WebView. The favourite state is read as the drawable
 * resource its menu icon came from; both helpers are static, and FavoritesTest reuses
 * favouriteIcon. drug walks home grid, drug list and row. moreDrug walks More Drugs, a class, its
 * second category and that category's first drug. Stored favourites are checked through a
 * DataBaseHelper built on the app context.
 */
package net.renralia.offline;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import net.renralia.offline.database.DataBaseHelper;
import net.renralia.offline.module.ItemListview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends AppTest {
    /**
     * The share text must hold this listing link with a space on each side, and the round button
     * opens exactly this link.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=net.renralia.offline";

    static String page(Details details) {
        // Only the latest load is returned, so a page loaded later on the same WebView replaces
        // the one read here.
        return shadowOf((WebView) details.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
    }

    /** The drawable resource that the favourite item's icon was made from. */
    static int favouriteIcon(Details details) throws Exception {
        Drawable icon = menuItem(details, R.id.action_Favorite).getIcon();
        // A VectorDrawableCompat can keep its real drawable in the private mDelegateDrawable field
        // of its superclass. That delegate is read by reflection so the shadow can report the
        // resource the icon was built from.
        if (icon instanceof VectorDrawableCompat) {
            Field delegate = Class.forName("android.support.graphics.drawable.VectorDrawableCommon")
                    .getDeclaredField("mDelegateDrawable");
            delegate.setAccessible(true);
            icon = (Drawable) delegate.get(icon);
        }
        return shadowOf(icon).getCreatedFromResId();
    }

    /** Opens the drug of a row of a drug list that a home grid cell opens. */
    private Details drug(HomeMenuSamping home, int cell, int row) {
        tapGrid(home, cell);
        tapRow(follow(ListArticles.class), row);
        return follow(Details.class);
    }

    /** Home, More Drugs, the class of that row, its second category, its first drug. */
    private Details moreDrug(HomeMenuSamping home, int classRow) {
        // More Drugs lists Opioid Analgesics, Anticoagulants and Antihistamines in that order, so
        // classRow 0, 1 and 2 reach Oxycodone, Heparin and H1 antihistamine.
        tapGrid(home, 5);
        tapRow(follow(ListChapter.class), classRow);
        tapRow(follow(ListCategories.class), 1);
        tapRow(follow(ListArticles.class), 0);
        return follow(Details.class);
    }

    @Test
    public void pageHoldsTheNonEmptyFieldsAtTheStoredFontSize() {
        // Cell 0 is Dictionary, and its row 2 is Prednisolone, drug id 7.
        Details details = drug(home(), 0, 2);
        assertEquals("Prednisolone", details.getTitle().toString());
        assertEquals("Prednisolone", ((TextView) details.findViewById(R.id.judulObat)).getText().toString());
        String page = page(details);
        // The stored font size is written into the page style as 16px.
        assertTrue(page.contains("font-size:16px;"));
        assertTrue(page.contains("<h2>Definition : </h2> Prednisolone is a corticosteroid"));
        for (String heading : new String[]{"Uses : ", "How To Take : ", "Side Effects : ", "Precautions : ", "Category :"}) {
            assertTrue(heading, page.contains("<h2>" + heading + "</h2>"));
        }
        // A section whose field is empty gets no heading at all, so these five never appear for
        // Prednisolone. Its picture view is hidden as well.
        for (String heading : new String[]{"Drug Interactions", "Missed Dose", "Storage", "Logo", "Meaning"}) {
            assertFalse(heading, page.contains(heading));
        }
        assertEquals(View.GONE, details.findViewById(R.id.gambarobat).getVisibility());
    }

    @Test
    public void showsThePictureAndTheLogo() {
        HomeMenuSamping home = home();
        // Cell 1, Visual Drugs, row 0 is Aspirin. Its picture shows above the page, and no logo
        // section is added.
        Details aspirin = drug(home, 1, 0);
        assertEquals(View.VISIBLE, aspirin.findViewById(R.id.gambarobat).getVisibility());
        assertFalse(page(aspirin).contains("Logo :"));

        // Essential Drugs, then its first category Analgesics, then that category's first drug
        // reaches Paracetamol, id 10. Its page has logo, meaning and note sections but no picture.
        tapGrid(home, 3);
        tapRow(follow(ListCategories.class), 0);
        tapRow(follow(ListArticles.class), 0);
        Details paracetamol = follow(Details.class);
        assertEquals(10, paracetamol.getIntent().getIntExtra("id", -1));
        String page = page(paracetamol);
        assertTrue(page.contains("<h2>Logo :</h2><img src='file:///android_asset/image/logo_who.jpg' >"));
        assertTrue(page.contains("<h2>Meaning :</h2> Acetaminophen"));
        assertTrue(page.contains("<hr class='style-two' >Paracetamol is on the World Health Organ"));
        assertEquals(View.GONE, paracetamol.findViewById(R.id.gambarobat).getVisibility());
    }

    @Test
    public void readsAloudTheTitleAndLabelledSectionsStopsAndReleasesTheEngineOnLeaving() {
        tapGrid(home(), 0);
        tapRow(follow(ListArticles.class), 1);
        // show returns the controller so the test can later drive pause, stop and destroy and see
        // the engine released.
        ActivityController<Details> screen = show(Details.class);
        Details details = screen.get();
        // Only one of the two speech items is visible at a time: speak while idle, stop while
        // speaking.
        assertTrue(menuItem(details, R.id.suara).isVisible());
        assertFalse(menuItem(details, R.id.suara_stop).isVisible());

        tapMenu(details, R.id.suara);
        ShadowTextToSpeech tts = shadowOf(details.txtToSuara);
        // The spoken text is the title, a full stop, then each labelled section. Precautions and
        // drug interactions are not part of it.
        String spoken = tts.getLastSpokenText();
        assertTrue(spoken.startsWith("Furosemide.Definition : Furosemide is a loop diuretic"));
        for (String label : new String[]{"Uses : It treats oedema", "How to take : ", "Side effects : ",
                "Missed dose : ", "Storage : Store at room temperature"}) {
            assertTrue(label, spoken.contains(label));
        }
        assertFalse(spoken.contains("Precautions"));
        assertFalse(spoken.contains("Drug interactions"));
        assertFalse(menuItem(details, R.id.suara).isVisible());
        assertTrue(menuItem(details, R.id.suara_stop).isVisible());

        tapMenu(details, R.id.suara_stop);
        assertTrue(tts.isStopped());
        assertTrue(menuItem(details, R.id.suara).isVisible());
        assertFalse(menuItem(details, R.id.suara_stop).isVisible());

        // Back alone is not checked; the shutdown is asserted after the screen has gone through
        // pause, stop and destroy.
        details.onBackPressed();
        screen.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void favouriteItemStoresTheDrugAndPressedAgainRemovesIt() throws Exception {
        HomeMenuSamping home = home();
        Details details = drug(home, 0, 2);
        // This separate helper reads the favourites table directly, so the check does not depend
        // on what the screen shows.
        DataBaseHelper db = new DataBaseHelper(app);
        assertEquals(R.drawable.ic_favorite, favouriteIcon(details));

        tapMenu(details, R.id.action_Favorite);
        assertEquals("Add to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_tersimpan, favouriteIcon(details));
        // The favourite row is keyed by Prednisolone's id 7, and it is the only row stored.
        assertTrue(db.getFavoritesItemsByItemId(7));
        List<ItemListview> stored = db.getFavoritesItemsList();
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getId());

        // A second detail screen for the same drug starts with the saved icon, so it takes the
        // state from what was stored.
        Details again = drug(home, 0, 2);
        assertEquals(R.drawable.ic_favorite_tersimpan, favouriteIcon(again));
        tapMenu(again, R.id.action_Favorite);
        assertEquals("Delete from favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, favouriteIcon(again));
        assertFalse(db.getFavoritesItemsByItemId(7));
        assertTrue(db.getFavoritesItemsList().isEmpty());
    }

    @Test
    public void shareSendsTheAppLinkAndTheRoundButtonOpensTheRating() {
        Details details = drug(home(), 0, 0);
        tapMenu(details, R.id.bagikan);
        // The share item starts a chooser that wraps the actual ACTION_SEND intent as
        // EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" " + STORE_LINK + " "));

        // The round button opens the listing directly and shows a toast asking for a review.
        details.findViewById(R.id.fab).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
        assertEquals("Review and Rating 5!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categories32To34HaveTheirHeadingsAndNoReadAloud() {
        HomeMenuSamping home = home();
        // Class row 1 reaches Heparin under Anticoagulant Name Confusion, whose page has a
        // confusion-notes heading. None of the three pages in this test offers read aloud.
        Details confusion = moreDrug(home, 1);
        assertEquals("Heparin", confusion.getTitle().toString());
        assertTrue(page(confusion).contains("<h2>Notes About Confusion :</h2> Heparin has been confused"));
        assertFalse(menuItem(confusion, R.id.suara).isVisible());

        // Oxycodone's page names the drug and its slang terms and has no Meaning section.
        Details street = moreDrug(home, 0);
        assertEquals("Oxycodone", street.getTitle().toString());
        String page = page(street);
        assertTrue(page.contains("<h2>Drug Name :</h2> Oxycodone"));
        assertTrue(page.contains("<h2>Slang Terms:</h2> Oxy, OC"));
        assertFalse(page.contains("Meaning"));
        assertFalse(menuItem(street, R.id.suara).isVisible());

        Details term = moreDrug(home, 2);
        assertEquals("H1 antihistamine", term.getTitle().toString());
        assertTrue(page(term).contains("<h2>Definition :</h2> A drug that blocks"));
        assertFalse(menuItem(term, R.id.suara).isVisible());
    }
}
