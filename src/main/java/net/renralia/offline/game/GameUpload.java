/*
 * Shows the score and level passed in the "skor" and "level" extras, and lets the player enter a
 * name and a link. The send button checks both fields, then forwards all four values to
 * WebserverSkor and finishes. An interstitial is requested in onCreate and again after each close,
 * and is shown after a send only if it has already loaded. When SettingsClasse.supportRTL is set,
 * the window is laid out right to left and arrow holds the RTL icon.
 */
package net.renralia.offline.game;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.renralia.offline.R;
import net.renralia.offline.SettingsClasse;

public class GameUpload extends AppCompatActivity {
    Button tombolKirim;
    String nama;
    String url;
    TextView skornya;
    TextView namakerenya;
    TextView linksosmednya;
    TextView levelnya;
    String skor;
    String level;
    private InterstitialAd mInterstitialAd;
    /// Support Arrow
    int arrow;
    int rtl;
    int ltr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_form_upload);

        skornya = (TextView) findViewById(R.id.textviewSkor);
        namakerenya = (TextView) findViewById(R.id.namaKeren);
        linksosmednya = (TextView) findViewById(R.id.linkSosmed);
        levelnya = (TextView) findViewById(R.id.textviewLevel);

        Intent q = getIntent();
        skor = q.getStringExtra("skor");
        level = q.getStringExtra("level");
        // These first reads are replaced inside onClick by the text present when the button is
        // pressed.
        nama = namakerenya.getText().toString();
        url = linksosmednya.getText().toString();
        skornya.setText(skor);
        levelnya.setText(level);

        //Support Arrow RTL
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        if (SettingsClasse.supportRTL){
            forceRTLIfSupported();
            arrow = rtl;
        }

        //Google Interstitial Game
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intertisial_admob_game));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps an ad ready for the next show.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        tombolKirim = (Button) findViewById(R.id.button_kirim);
        tombolKirim.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                nama = namakerenya.getText().toString();
                url = linksosmednya.getText().toString();

                // The name fails when it is blank after trim or contains "<". For example, "   "
                // and "a<b" are both rejected.
                if (nama.trim().equals("") || nama.contains("<script>") || nama.contains("<")) {
                    namakerenya.setError("name is required!");
                } else if(url.contains("<") || url.contains(">")){
                    linksosmednya.setError("ngapain?");
                }
                else {
                    Intent intent = new Intent(GameUpload.this, WebserverSkor.class);
                    intent.putExtra("title", "Kembali");
                    // The empty-string prefix turns a null value into the text "null".
                    intent.putExtra("nama", "" + nama);
                    intent.putExtra("skor", "" + skor);
                    intent.putExtra("link", "" + url);
                    intent.putExtra("level", "" + level);
                    startActivityForResult(intent, 1);
                    // Finishing right after startActivityForResult means no result is delivered
                    // back here. The loaded interstitial is still shown after finish is requested.
                    finish();

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }

        });
    }
    /// Support Arrow
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // setLayoutDirection exists from API 17, so older devices keep left-to-right.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        // The max_ad_content_rating extra "T" limits AdMob ads to the teen content rating.
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
