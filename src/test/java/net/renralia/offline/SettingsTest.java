/*
 * Opens SettingsActivity from the home menu's action_settings item and checks three things: the
 * shown name and version, that a saved font size turns up as a font-size rule in the NormalBody
 * and Details pages, and that the icon credit starts an ACTION_VIEW intent for its site.
 */
package net.renralia.offline;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTest {

    private SettingsActivity settings(HomeMenuSamping home) {
        tapMenu(home, R.id.action_settings);
        return follow(SettingsActivity.class);
    }

    @Test
    public void showsTheAppNameAndVersion() {
        SettingsActivity settings = settings(home());
        assertEquals("Pharmacy Dictionary Offline", ((TextView) settings.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.version_name)).getText().toString());
    }

    @Test
    public void savedFontSizeReachesTheDrugPageAndTheNormalValuesPage() {
        HomeMenuSamping home = home();
        SettingsActivity settings = settings(home);
        Spinner sizes = (Spinner) settings.findViewById(R.id.spinerfont);
        String[] entries = settings.getResources().getStringArray(R.array.font_sizes);
        // The position is looked up by text rather than fixed, so a reordered font_sizes array
        // still selects 20px; if the entry is missing, indexOf gives -1.
        int twenty = java.util.Arrays.asList(entries).indexOf("20px");
        sizes.setSelection(twenty);
        settings.findViewById(R.id.saveSetting).performClick();
        assertEquals("Setting 20px Saved!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // The same home is reused after settings has finished, so the pages opened from it must
        // read the size that was saved.
        tapGrid(home, 4);
        assertTrue(NormalBodyTest.page(follow(NormalBody.class)).contains("font-size:20px;"));
        // Grid item 0 leads to ListArticles, and its first row opens a Details page, the second
        // place the size must reach.
        tapGrid(home, 0);
        tapRow(follow(ListArticles.class), 0);
        assertTrue(DetailsTest.page(follow(Details.class)).contains("font-size:20px;"));
    }

    @Test
    public void iconCreditOpensItsSite() {
        SettingsActivity settings = settings(home());
        settings.findViewById(R.id.about_icon).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://icons.example", intent.getDataString());
    }
}
