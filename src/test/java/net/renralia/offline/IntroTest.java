/*
 * Checks the start flow from the splash screen through the intro pages to home, and the
 * first-launch flag that decides whether those pages are shown.
 */
package net.renralia.offline;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

import net.renralia.offline.config.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IntroTest extends AppTest {

    private SliderActivity intro() {
        Awalnya splash = launch();
        // The splash screen gets 7 s of idle time before its start button is clicked.
        idle(7000);
        splash.findViewById(R.id.start).performClick();
        return follow(SliderActivity.class);
    }

    @Test
    public void firstStartShowsTheIntroPagesThenTheHome() {
        SliderActivity intro = intro();
        TextView text = (TextView) intro.findViewById(R.id.intro_text);
        Button next = (Button) intro.findViewById(R.id.btn_next);
        String[] pages = intro.getResources().getStringArray(R.array.intro_pages);
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], text.getText().toString());
            assertFalse(intro.isFinishing());
            // Next on the last page finishes the intro and opens home.
            next.performClick();
        }
        assertTrue(intro.isFinishing());
        follow(HomeMenuSamping.class);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
    }

    @Test
    public void afterTheIntroStartGoesStraightToTheHome() {
        // After home has been reached once, pressing start finishes the intro at once and goes
        // home.
        home();
        SliderActivity intro = intro();
        assertTrue(intro.isFinishing());
        follow(HomeMenuSamping.class);
    }

    @Test
    public void firstLaunchFlagIsKeptUntilCleared() {
        PrefManager prefs = new PrefManager(app);
        // A new PrefManager reads true by default, and each write is read back through another new
        // instance, so the flag is stored rather than held in one object.
        assertTrue(prefs.isFirstTimeLaunch());
        prefs.setFirstTimeLaunch(false);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
        prefs.setFirstTimeLaunch(true);
        assertTrue(new PrefManager(app).isFirstTimeLaunch());
    }
}
