/*
 * Checks the GameUpload form reached after a level 1 round with 3 right answers, that is, a score
 * of 30. A valid name and link finish the form and open WebserverSkor with the typed values, and
 * its WebView loads a URL built from name, score and link. An empty name, or an angle bracket in
 * the name or the link, sets an error on that field only, starts nothing and keeps the form open.
 */
package net.renralia.offline.game;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;

import net.renralia.offline.AppTest;
import net.renralia.offline.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadTest extends AppTest {

    /** The form as a round of level 1 with 3 right answers leaves it: score 30. */
    private GameUpload form() {
        tapMenu(home(), R.id.playgame);
        HomeGame game = follow(HomeGame.class);
        game.findViewById(R.id.buttonLevel1).performClick();
        QuizTest.playRound(game, 1, 3);
        ((BottomNavigationView) follow(GameWon.class).findViewById(R.id.btm_nav)).setSelectedItemId(R.id.action_game_upload);
        return follow(GameUpload.class);
    }

    private static EditText name(GameUpload form) {
        return (EditText) form.findViewById(R.id.namaKeren);
    }

    private static EditText link(GameUpload form) {
        return (EditText) form.findViewById(R.id.linkSosmed);
    }

    private static void send(GameUpload form, String name, String link) {
        name(form).setText(name);
        // Errors are cleared before each send, so each check sees only what this send set; the
        // refusal tests reuse one form in a loop.
        name(form).setError(null);
        link(form).setText(link);
        link(form).setError(null);
        form.findViewById(R.id.button_kirim).performClick();
    }

    @Test
    public void validFormOpensTheScorePageForWhatWasTyped() {
        GameUpload form = form();
        send(form, "Rina", "https://social.example/rina");
        assertTrue(form.isFinishing());
        WebserverSkor page = follow(WebserverSkor.class);
        Intent intent = page.getIntent();
        assertEquals("Rina", intent.getStringExtra("nama"));
        assertEquals("30", intent.getStringExtra("skor"));
        assertEquals("https://social.example/rina", intent.getStringExtra("link"));
        assertEquals("1", intent.getStringExtra("level"));
        assertEquals("Kembali", page.getTitle().toString());
        // The query carries the raw values: the link's colon and slashes are not percent-encoded,
        // and the level is not part of the URL.
        assertEquals("http://scores.example/game/icdx/tambah.php?nama=Rina&skor=30&url=https://social.example/rina",
                shadowOf((WebView) page.findViewById(R.id.webviewSkor)).getLastLoadedUrl());
    }

    @Test
    public void nameEmptyOrWithAnAngleBracketIsRefused() {
        GameUpload form = form();
        for (String bad : new String[]{"", "a<b"}) {
            send(form, bad, "https://social.example/rina");
            // String.valueOf turns a missing error into "null", so the assertion fails with a
            // readable value instead of throwing.
            assertEquals(bad, "name is required!", String.valueOf(name(form).getError()));
            // The link is valid here, so only the name may be flagged.
            assertNull(bad, link(form).getError());
            // A refused send must start no activity.
            assertNull(bad, nextStarted());
            // The form stays open, so the loop's next send runs on the same form.
            assertFalse(form.isFinishing());
        }
    }

    @Test
    public void linkWithAnAngleBracketIsRefused() {
        GameUpload form = form();
        for (String bad : new String[]{"https://x.example/<a", "https://x.example/a>"}) {
            send(form, "Rina", bad);
            // A bracket at either end of the link is refused; only the presence of an error is
            // checked, not its wording.
            assertNotNull(bad, link(form).getError());
            assertNull(bad, name(form).getError());
            assertNull(bad, nextStarted());
            assertFalse(form.isFinishing());
        }
    }
}
