/*
 * Drives the category screens reached from the home grid and checks what they list. Cell 3 opens
 * the Essential Drugs class as a ListCategories, and cell 5 opens the More Drugs ListChapter of
 * the other classes. A row of either screen leads one level deeper. Rows are read through the
 * DrugListTest helpers, which lay the list out and collect the text of one view id per row. search
 * types into the toolbar search field before the rows are read again.
 */
package net.renralia.offline;

import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static net.renralia.offline.DrugListTest.noArticles;
import static net.renralia.offline.DrugListTest.rowTexts;
import static net.renralia.offline.DrugListTest.rowViews;
import static net.renralia.offline.DrugListTest.search;
import static org.junit.Assert.assertEquals;

public class CategoriesTest extends AppTest {

    /**
     * Cell 3 is the Essential Drugs cell in HomeTest's grid table, which starts ListCategories
     * with id_chapter 1.
     */
    private ListCategories essential() {
        tapGrid(home(), 3);
        return follow(ListCategories.class);
    }

    /**
     * Cell 5 is the More Drugs Information cell, whose screen lists classes of drugs rather than
     * categories.
     */
    private ListChapter moreDrugs() {
        tapGrid(home(), 5);
        return follow(ListChapter.class);
    }

    @Test
    public void essentialListsClassOneCategoriesWithTheirDrugCounts() {
        ListCategories essential = essential();
        assertEquals("Essential Drugs", essential.getTitle().toString());
        assertEquals(Arrays.asList("Analgesics", "Antibiotics", "Antihypertensives", "Antimalarials"),
                rowTexts(essential, R.id.judulKategori));
        // Counts are written as "N Drugs" even for zero. Antimalarials still appears with "0
        // Drugs", and DrugListTest opens it to find its empty view.
        assertEquals(Arrays.asList("3 Drugs", "3 Drugs", "3 Drugs", "0 Drugs"), rowTexts(essential, R.id.jumlahItem));
        assertEquals(View.GONE, noArticles(essential));
    }

    @Test
    public void classFourCategoriesShowNoCount() {
        // Row 2 of More Drugs is Antihistamines. Its categories are listed like the others, but
        // every count view is hidden instead of showing a number.
        tapRow(moreDrugs(), 2);
        ListCategories antihistamines = follow(ListCategories.class);
        assertEquals(Arrays.asList("Second-Generation Antihistamines", "Antihistamine Terms"),
                rowTexts(antihistamines, R.id.judulKategori));
        for (View count : rowViews(antihistamines, R.id.jumlahItem)) assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void searchNarrowsTheCategoriesWithinTheClass() {
        ListCategories essential = essential();
        // The match ignores case: lower-case "anti" keeps the three names that start with "Anti"
        // and drops Analgesics.
        search(essential, "anti");
        assertEquals(Arrays.asList("Antibiotics", "Antihypertensives", "Antimalarials"),
                rowTexts(essential, R.id.judulKategori));
        // Opioid Analgesics exists under More Drugs, yet the search finds nothing here, so it
        // looks only within the shown class.
        search(essential, "opioid");
        assertEquals(View.VISIBLE, noArticles(essential));
        assertEquals(Collections.emptyList(), rowTexts(essential, R.id.judulKategori));
    }

    @Test
    public void tapOpensTheCategoryDrugs() {
        ListCategories essential = essential();
        // "biot" leaves Antibiotics alone at row 0, so the tap opens it. It is opened with
        // category id 4 and lists its three drugs in stored order.
        search(essential, "biot");
        tapRow(essential, 0);
        ListArticles list = follow(ListArticles.class);
        assertEquals(4, list.getIntent().getIntExtra("id_cat", -1));
        assertEquals("Antibiotics", list.getTitle().toString());
        assertEquals(Arrays.asList("Amoxicillin", "Doxycycline", "Ciprofloxacin"),
                rowTexts(list, R.id.judulSubkategori));
    }

    @Test
    public void moreDrugsListsTheClassesAboveOneWithTheirBlocks() {
        ListChapter chapters = moreDrugs();
        assertEquals("More Drugs Information", chapters.getTitle().toString());
        assertEquals(Arrays.asList("Opioid Analgesics", "Anticoagulants", "Antihistamines"),
                rowTexts(chapters, R.id.textView1));
        assertEquals(Arrays.asList("Blocks : 2", "Blocks : 2", "Blocks : 2"), rowTexts(chapters, R.id.bloknya));
    }

    @Test
    public void moreDrugsSearchNarrowsByName() {
        ListChapter chapters = moreDrugs();
        search(chapters, "anti");
        assertEquals(Arrays.asList("Anticoagulants", "Antihistamines"), rowTexts(chapters, R.id.textView1));
        // "essential" matches no row although Essential Drugs is a home section, because this list
        // holds only the other classes.
        search(chapters, "essential");
        assertEquals(View.VISIBLE, noArticles(chapters));
        assertEquals(Collections.emptyList(), rowTexts(chapters, R.id.textView1));
    }

    @Test
    public void moreDrugsTapOpensTheClassCategories() {
        // Row 1 is Anticoagulants, opened with id_chapter 3; each of its two categories counts one
        // drug.
        tapRow(moreDrugs(), 1);
        ListCategories categories = follow(ListCategories.class);
        assertEquals(3, categories.getIntent().getIntExtra("id_chapter", -1));
        assertEquals("Anticoagulants", categories.getTitle().toString());
        assertEquals(Arrays.asList("Vitamin K Antagonists", "Anticoagulant Name Confusion"),
                rowTexts(categories, R.id.judulKategori));
        assertEquals(Arrays.asList("1 Drugs", "1 Drugs"), rowTexts(categories, R.id.jumlahItem));
    }
}
