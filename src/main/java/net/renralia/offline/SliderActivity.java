/*
 * Reads the first-launch flag from PrefManager and, when it is already cleared, forwards straight
 * to HomeMenuSamping without building any view. Otherwise it pages through the intro_pages string
 * array one text at a time, with page holding the shown index. Every way out goes through
 * launchHomeScreen, which clears the flag so the intro is not shown again.
 */
package net.renralia.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.renralia.offline.config.PrefManager;

/**
 * The intro: on a first launch it shows the intro pages with Skip and Next; finishing or skipping
 * them clears the first-launch flag and opens the home. Later launches go straight to the home.
 */
public class SliderActivity extends AppCompatActivity {
    private PrefManager prefManager;
    private String[] pages;
    private int page;
    TextView introText;
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        if (!prefManager.isFirstTimeLaunch()) {
            launchHomeScreen();
            // The return keeps the intro layout from being set up on an activity that is already
            // finishing.
            return;
        }

        setContentView(R.layout.activity_slider);
        pages = getResources().getStringArray(R.array.intro_pages);
        introText = (TextView) findViewById(R.id.intro_text);
        btnNext = (Button) findViewById(R.id.btn_next);
        showPage(0);

        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three pages, Next on index 1 shows index 2, and Next on index 2 opens the
                // home.
                if (page + 1 < pages.length) {
                    showPage(page + 1);
                } else {
                    launchHomeScreen();
                }
            }
        });
    }

    private void showPage(int position) {
        page = position;
        introText.setText(pages[position]);
        btnNext.setText(position + 1 < pages.length ? R.string.next : R.string.got_it);
    }

    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(SliderActivity.this, HomeMenuSamping.class));
        finish();
    }
}
