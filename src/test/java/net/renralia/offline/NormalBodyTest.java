/*
 * Checks the Normal Body Values screen opened from grid cell 4. It covers the HTML page in its
 * WebView, reading the page aloud, the settings menu, the round button, and back. The page is read
 * back as the last data loaded into the WebView, in the same way as in DetailsTest.
 */
package net.renralia.offline;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NormalBodyTest extends AppTest {

    static String page(NormalBody normal) {
        return shadowOf((WebView) normal.findViewById(R.id.webviewPencarianWeb)).getLastLoadDataWithBaseURL().data;
    }

    private NormalBody normalBody() {
        tapGrid(home(), 4);
        return follow(NormalBody.class);
    }

    @Test
    public void showsTheValuesAtTheStoredFontSize() {
        NormalBody normal = normalBody();
        assertEquals("Normal Body Values", normal.getTitle().toString());
        String page = page(normal);
        assertTrue(page.contains("Common Lab Normal Body Values"));
        // The page is styled with the stored 16px font size and keeps its markup, such as list
        // items and non-breaking spaces.
        assertTrue(page.contains("font-size:16px;"));
        assertTrue(page.contains("Glucose, Plasma"));
        assertTrue(page.contains("<li>Male : 4.4 - 5.8") && page.contains("<li>Female : 3.9&nbsp;- 5.2"));
    }

    @Test
    public void readsAloudWithoutTagsAndStops() {
        NormalBody normal = normalBody();
        tapMenu(normal, R.id.suara);
        ShadowTextToSpeech tts = shadowOf(normal.txtToSuara);
        String spoken = tts.getLastSpokenText();
        // Speech gets the page text with its tags removed, and a full stop follows the heading.
        assertTrue(spoken.startsWith("Common Lab Normal Body Values."));
        assertTrue(spoken.contains("Blood pressure (mmHg) :"));
        assertTrue(spoken.contains("70 - 110 mg/dl."));
        assertFalse(spoken.contains("<"));
        assertFalse(menuItem(normal, R.id.suara).isVisible());
        assertTrue(menuItem(normal, R.id.suara_stop).isVisible());

        // Stopping swaps the items back so that speak is offered again.
        tapMenu(normal, R.id.suara_stop);
        assertTrue(tts.isStopped());
        assertTrue(menuItem(normal, R.id.suara).isVisible());
        assertFalse(menuItem(normal, R.id.suara_stop).isVisible());
    }

    @Test
    public void menuOpensSettingsAndButtonOpensTheSecondHome() {
        NormalBody normal = normalBody();
        tapMenu(normal, R.id.action_settings);
        follow(SettingsActivity.class);
        normal.findViewById(R.id.fab).performClick();
        // The round button opens MainActivity, not the grid home.
        follow(MainActivity.class);
    }

    @Test
    public void backLeavesAndStopsTheSpeech() {
        NormalBody normal = normalBody();
        tapMenu(normal, R.id.suara);
        // Back while speaking finishes the screen and stops the engine.
        normal.onBackPressed();
        assertTrue(normal.isFinishing());
        assertTrue(shadowOf(normal.txtToSuara).isStopped());
    }
}
