/*
 * Robolectric tests of the banner and interstitial helpers in admob, driven through the real
 * screens from the launcher onward by way of AppTest.
 */
package net.renralia.offline;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import net.renralia.offline.config.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AdsTest extends AppTest {

    @Test
    public void bannerHelpersLeaveABannerInTheLayout() {
        HomeMenuSamping home = home();
        LinearLayout layout = new LinearLayout(home);
        admob.fbBannerCall(home, layout);
        assertEquals(1, layout.getChildCount());
        admob.admobBannerCall(home, layout);
        // The AdMob banner is added asynchronously, so the child count stays at 1 until the main
        // looper runs its pending work.
        assertEquals("attached only once loaded", 1, layout.getChildCount());
        idle(0);
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof AdView);
    }

    @Test
    public void drugListShowsTheInterstitialOnEveryFifthOpenAndReloadsIt() {
        tapGrid(home(), 0);
        ListArticles list = follow(ListArticles.class);
        // Resetting the static counter makes the count start from this loop, whatever ran before.
        admob.mCount = 0;
        // Each of the first nbShowInterstitial opens leaves the ad loaded, and the tap after them
        // shows it.
        for (int open = 1; open <= admob.nbShowInterstitial; open++) {
            tapRow(list, 0);
            follow(Details.class);
            assertTrue(list.mInterstitialAd.isLoaded());
        }
        tapRow(list, 0);
        assertFalse("shown, so spent", list.mInterstitialAd.isLoaded());
        idle(0);
        assertTrue("closing it loads the next", list.mInterstitialAd.isLoaded());
    }
}
