/*
 * Drives the quiz from the home menu's playgame item. A level button starts a round in HomeGame;
 * playRound answers its 10 questions while checking them against the stored questions, and GameWon
 * then shows the score. The tests cover the score and level, replaying from GameWon's button and
 * bottom bar, sharing a screenshot, opening the upload form, and that a second round leaves the
 * stored question counts unchanged. playRound and text are package-visible so UploadTest can reach
 * the same GameWon state.
 */
package net.renralia.offline.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.renralia.offline.AppTest;
import net.renralia.offline.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class QuizTest extends AppTest {
    /**
     * The buttons follow the order of getOptA to getOptD, so stored option o is shown on
     * OPTIONS[o].
     */
    static final int[] OPTIONS = {R.id.buttonOptA, R.id.buttonOptB, R.id.buttonOptC, R.id.buttonOptD};

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Answers the round's 10 questions, the first {@code right} ones right, the others with a wrong
     * option (each time another one). Checks that each question shown is a stored question of the
     * level with its four options, that none comes twice, and that only right answers add 10.
     */
    static void playRound(HomeGame game, int level, int right) {
        Set<String> asked = new HashSet<>();
        int wrongTaps = 0;
        for (int n = 0; n < 10; n++) {
            // sekarang and skor are read straight from the activity's fields, which works because
            // the test shares its package.
            TriviaQuestion shown = game.sekarang;
            assertEquals(level, shown.getKategori());
            assertEquals(shown.getQuestion(), text(game, R.id.textQuestion));
            // Set.add returns false on a repeat, so a question text asked twice in one round fails
            // here.
            assertTrue("asked twice: " + shown.getQuestion(), asked.add(shown.getQuestion()));
            String[] stored = {shown.getOptA(), shown.getOptB(), shown.getOptC(), shown.getOptD()};
            int rightButton = -1;
            for (int o = 0; o < 4; o++) {
                assertEquals(stored[o], text(game, OPTIONS[o]));
                // If two options equal the answer, the last one wins; if none does, rightButton
                // stays -1 and fails below.
                if (stored[o].equals(shown.getAnswer())) rightButton = o;
            }
            assertNotEquals("no option equals the answer", -1, rightButton);
            // Wrong taps rotate over the three other buttons. With the right one at 2, the taps go
            // (2+1+0)%4=3, then (2+1+1)%4=0, then (2+1+2)%4=1, then 3 again; the offset is always
            // 1 to 3, so a wrong tap never hits 2.
            int tap = n < right ? rightButton : (rightButton + 1 + wrongTaps++ % 3) % 4;
            int before = game.skor;
            game.findViewById(OPTIONS[tap]).performClick();
            // A right answer adds exactly 10 and a wrong one adds nothing, so 3 right answers end
            // the round at 30.
            assertEquals(n < right ? before + 10 : before, game.skor);
        }
        // HomeGame must finish itself after the tenth answer.
        assertTrue(game.isFinishing());
    }

    private HomeGame homeGame() {
        tapMenu(home(), R.id.playgame);
        return follow(HomeGame.class);
    }

    private GameWon wonRound() {
        HomeGame game = homeGame();
        game.findViewById(R.id.buttonLevel1).performClick();
        // Three right answers give the 30 that the later tests expect on GameWon and on the upload
        // form.
        playRound(game, 1, 3);
        return follow(GameWon.class);
    }

    private static void tapBar(GameWon won, int item) {
        ((BottomNavigationView) won.findViewById(R.id.btm_nav)).setSelectedItemId(item);
    }

    private static int count(TriviaQuizHelper helper, int level) {
        return helper.getAllOfTheQuestions(level).size();
    }

    @Test
    public void roundOfTenQuestionsWithThreeRightShowsThirty() {
        GameWon won = wonRound();
        assertEquals("30", text(won, R.id.scorenya));
        // The level arrives as a String extra, not an int.
        assertEquals("1", won.getIntent().getStringExtra("level"));
    }

    @Test
    public void secondRoundOfTheOtherLevelDoesNotSeedAgain() {
        GameWon won = wonRound();
        TriviaQuizHelper helper = new TriviaQuizHelper(app);
        // The counts are taken after the first round has run, so they already include whatever
        // that round stored; the level 2 round must leave both unchanged.
        int abbreviations = count(helper, 1), descriptions = count(helper, 2);
        assertTrue(abbreviations >= 10 && descriptions >= 10);

        won.findViewById(R.id.buttonPlayAgain).performClick();
        HomeGame again = follow(HomeGame.class);
        again.findViewById(R.id.buttonLevel2).performClick();
        // With right=0 every answer is wrong, so the score stays at 0.
        playRound(again, 2, 0);
        assertEquals("0", text(follow(GameWon.class), R.id.scorenya));
        assertEquals(abbreviations, count(helper, 1));
        assertEquals(descriptions, count(helper, 2));
    }

    @Test
    public void playAgainFromTheButtonAndTheBarOpensTheGame() {
        GameWon won = wonRound();
        Intent result = won.getIntent();
        won.findViewById(R.id.buttonPlayAgain).performClick();
        follow(HomeGame.class);
        assertTrue(won.isFinishing());

        // A second GameWon built from the first one's intent gives the bar tap a screen that has
        // not finished yet.
        GameWon shownAgain = org.robolectric.Robolectric.buildActivity(GameWon.class, result).setup().get();
        tapBar(shownAgain, R.id.action_game_playagain);
        follow(HomeGame.class);
        assertTrue(shownAgain.isFinishing());
    }

    @Test
    public void shareSavesTheScreenshotAndSendsItWithTheText() {
        GameWon won = wonRound();
        File screenshot = new File(Environment.getExternalStorageDirectory(), "screenshot.png");
        // The button and the bar's share item must both pass the same checks.
        for (Runnable tap : new Runnable[]{
                () -> won.findViewById(R.id.ShareGame).performClick(),
                () -> tapBar(won, R.id.action_game_share)}) {
            // Deleting the file first makes each tap prove it writes the screenshot itself.
            screenshot.delete();
            tap.run();
            assertTrue(screenshot.length() > 0);
            // The send is wrapped in a chooser, and the SEND intent travels as the chooser's
            // EXTRA_INTENT.
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(Uri.fromFile(screenshot), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                    .contains("https://play.google.com/store/apps/details?id=net.renralia.offline"));
        }
        // Sharing leaves GameWon open, unlike play again, which finishes it.
        assertFalse(won.isFinishing());
    }

    @Test
    public void uploadOpensTheFormWithTheShownScoreAndLevel() {
        GameWon won = wonRound();
        tapBar(won, R.id.action_game_upload);
        GameUpload form = follow(GameUpload.class);
        // The form receives skor and level as String extras and shows them unchanged in its text
        // views.
        assertEquals("30", form.getIntent().getStringExtra("skor"));
        assertEquals("1", form.getIntent().getStringExtra("level"));
        assertEquals("30", text(form, R.id.textviewSkor));
        assertEquals("1", text(form, R.id.textviewLevel));
    }
}
