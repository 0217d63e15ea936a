/*
 * Reaches a second MainActivity by tapping grid item 4 on the home screen and then the floating
 * button on the NormalBody page, and checks it with the same grid, slider and rater checks that
 * HomeTest uses.
 */
package net.renralia.offline;

import org.junit.Test;

import net.renralia.offline.config.PrefManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SecondHomeTest extends AppTest {

    private MainActivity secondHome() {
        tapGrid(home(), 4);
        follow(NormalBody.class).findViewById(R.id.fab).performClick();
        return follow(MainActivity.class);
    }

    @Test
    public void sameGridSliderAndRater() {
        MainActivity main = secondHome();
        HomeTest.checkGrid(this, main);
        HomeTest.checkSlider(this, main);
        HomeTest.checkRater(this, main);
    }

    @Test
    public void buttonBringsTheIntroBack() {
        MainActivity main = secondHome();
        main.findViewById(R.id.gambarButton).performClick();
        // A new PrefManager over app sees the first-launch flag set again, so the click's change
        // is visible outside main's own objects.
        assertTrue(new PrefManager(app).isFirstTimeLaunch());
        assertTrue(main.isFinishing());
        assertFalse(follow(SliderActivity.class).isFinishing());
    }
}
