/*
 * Shows the score from the "hasilnya" extra and offers play again, upload and share through a
 * bottom navigation bar, plus a separate share button. Sharing captures the root view's drawing
 * cache and writes it to screenshot.png at the root of external storage. Only if that write
 * succeeds does it send the file with a text through an ACTION_SEND chooser. Play again opens
 * HomeGame and finishes, while upload passes skor and level to GameUpload and keeps this screen.
 */
package net.renralia.offline.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.renralia.offline.R;

public class GameWon extends Activity {

    private TextView score;
    String level;
    int hasil;
    BottomNavigationView bottomNavigationView;
    File imagePath;
    Intent intent;
    Button share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_won);

        share = (Button) findViewById(R.id.ShareGame);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bitmap bitmap = takeScreenshot();
                if (saveBitmap(bitmap)) shareIt();
            }
        });


        Intent i = getIntent();
        // parseInt throws if the extra is missing or not a whole number. A valid value
        // round-trips, so "07" is shown as "7".
        hasil = Integer.parseInt(i.getStringExtra("hasilnya"));
        score = (TextView) findViewById(R.id.scorenya);
        score.setText(Integer.toString(hasil));

        level = getIntent().getStringExtra("level");



        bottomNavigationView = (BottomNavigationView) findViewById(R.id.btm_nav);
        // The selection is set before the listener is attached, so it does not start a navigation.
        bottomNavigationView.setSelectedItemId(R.id.action_game_playagain);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.action_game_playagain:
                        intent = new Intent(GameWon.this,HomeGame.class);
                        startActivity(intent);
                        finish();
                        break;
                    case R.id.action_game_upload:
                        intent = new Intent(getApplicationContext(), GameUpload.class);
                        // Passes the shown score.
                        intent.putExtra("skor",""+hasil);
                        intent.putExtra("level",level);
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.action_game_share:
                        Bitmap bitmap = takeScreenshot();
                        if (saveBitmap(bitmap)) shareIt();
                        break;
                    default:
                        break;
                }
                // Returning true lets the tapped item show as selected.
                return true;
            }
        });
    }
    private void shareIt() {
        Uri uri = Uri.fromFile(imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        // The message ends with the app's store page address, built from getPackageName.
        String shareBody = "هذه هي أعلى نتيجتي! إذا أنت؟ جرب تطبيق معجم الإعراب واللعبة فى الإعراب، وقم بتحميله على https://play.google.com/store/apps/details?id="+getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Score Game Irab Quiz");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    public boolean saveBitmap(Bitmap bitmap) {
        // The path is fixed, so each share overwrites the same file. imagePath is set here so
        // shareIt can read it after a successful write.
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        // try-with-resources closes the stream on both success and exception.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return true;
        } catch (FileNotFoundException e) {
            // Failures are logged and reported, so the caller shares no missing or stale image.
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return false;
    }

    public Bitmap takeScreenshot() {
        View rootView = findViewById(android.R.id.content).getRootView();
        // getDrawingCache returns a bitmap only while caching is enabled, hence this call first.
        // Caching is left on afterward.
        rootView.setDrawingCacheEnabled(true);
        return rootView.getDrawingCache();
    }
    //End of Sharing

    public void PlayAgain(View view){
        // Does the same as the play-again navigation item.
        startActivity(new Intent(GameWon.this,HomeGame.class));
        finish();
    }


    @Override
    public void onBackPressed() {
        // Back only closes this screen and does not open HomeGame.
        finish();
    }


}
