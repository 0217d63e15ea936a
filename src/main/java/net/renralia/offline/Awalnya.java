/*
 * Shows a splash screen that, on first launch, copies a bundled SQLite database from the app
 * assets into the app's database directory and starts loading an interstitial ad. After a fixed
 * delay it reveals a start button that opens the slider screen. onCreate sets DataBaseHelper's
 * location before copyDatabase builds its output path from DataBaseHelper.DBLOCATION. The copy
 * runs only when the database file is missing. Its outcome is kept in dbku and shown as a toast
 * when the delayed runnable fires.
 */
package net.renralia.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.renralia.offline.database.DataBaseHelper;

public class Awalnya extends AppCompatActivity {
    /**
     * Delay in milliseconds: 7000 means the progress bar is hidden and the start button shown 7
     * seconds after onCreate.
     */
    private final int SPLASH_DISPLAY_LENGTH = 7000;
    Button start;
    ProgressBar progressBar;

    /**
     * Stays null when the database already exists, so later launches show no toast.
     */
    String dbku;

    private DataBaseHelper mDBHelper;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity2);
        start = (Button) findViewById(R.id.start);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // Must run before copyDatabase, which builds its output path from
        // DataBaseHelper.DBLOCATION.
        DataBaseHelper.setDbLocation(this);

        MobileAds.initialize(this, getString(R.string.IDAdmobApp));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intertisial_admob_home));
        // Each close starts a new load, so another ad is being fetched for the next display.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });
        requestNewInterstitial();



        // The file name matches the asset that copyDatabase reads. Whether this file exists
        // decides if the copy runs.
        File dbFile = getApplicationContext().getDatabasePath("dbpharmacy.sqlite");
        mDBHelper = new DataBaseHelper(Awalnya.this);


        if (!dbFile.exists()) {
            // Creates the database directory before the bundled copy is written
            mDBHelper.getReadableDatabase();
            mDBHelper.close();

            if (copyDatabase(this)) {
                dbku = "Load database complete!";
            } else {
                dbku = "Load database error!";
                // The empty file the helper created is removed, so the next launch copies again.
                dbFile.delete();
            }
        }

        // A Handler created on the UI thread posts to the main looper, so the runnable may change
        // views directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                start.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dbku)) {
                    Toast.makeText(Awalnya.this,dbku, Toast.LENGTH_LONG).show();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SliderActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the slider does
                // not return here.
                finish();

            }
        });



    }

    /**
     * Streams the asset in 1024-byte chunks. Any exception, such as a missing asset or an
     * unwritable path, returns false. Try-with-resources closes both streams either way.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DataBaseHelper.DBLOCATION
                + "dbpharmacy.sqlite";
        try (InputStream inputStream = context.getAssets().open(
                    "dbpharmacy.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity2", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void requestNewInterstitial() {

        Bundle extras = new Bundle();

        // Caps served ad content at the T maturity rating through the AdMob network extras.
        extras.putString("max_ad_content_rating", "T");

        AdRequest adRequest = new AdRequest.Builder()

                .addNetworkExtrasBundle(AdMobAdapter.class, extras)

                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
