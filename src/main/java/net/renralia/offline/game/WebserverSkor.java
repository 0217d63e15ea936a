package net.renralia.offline.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.renralia.offline.R;

/**
 * Opens the score server's page for the nama, skor and link extras, the address built as
 * NormalBody's alamatserver line builds it; an absent extra appears as the text null.
 */
public class WebserverSkor extends AppCompatActivity {
    Toolbar toolbar;
    WebView view;
    String alamatserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_webserver);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));

        String nama = getIntent().getStringExtra("nama");
        String skor = getIntent().getStringExtra("skor");
        String link = getIntent().getStringExtra("link");
        alamatserver = "http://scores.example/game/icdx/tambah.php?nama="+nama+"&skor="+skor+"&url="+link;

        view = (WebView) findViewById(R.id.webviewSkor);
        // Keeps the page and its links inside this screen.
        view.setWebViewClient(new WebViewClient());
        view.loadUrl(alamatserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
