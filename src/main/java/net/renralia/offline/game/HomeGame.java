package net.renralia.offline.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.renralia.offline.R;

/**
 * The game's start: offers the two levels (TriviaQuizHelper's categories, 1 abbreviations and 2
 * drug descriptions) and plays the chosen one here. A round asks 10 of the level's questions in
 * random order; each right answer adds 10, and after the last one GameWon opens with the score and
 * the level, and this screen closes.
 */
public class HomeGame extends AppCompatActivity {
    static final int JUMLAH_SOAL = 10;

    Toolbar toolbar;
    LinearLayout layoutLevel, layoutQuiz;
    Button level1, level2;
    TextView pertanyaan;
    Button optA, optB, optC, optD;
    TriviaQuizHelper helper;
    List<TriviaQuestion> soal;
    TriviaQuestion sekarang;
    int level;
    int nomor;
    int skor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));

        layoutLevel = (LinearLayout) findViewById(R.id.layoutLevel);
        layoutQuiz = (LinearLayout) findViewById(R.id.layoutQuiz);
        level1 = (Button) findViewById(R.id.buttonLevel1);
        level2 = (Button) findViewById(R.id.buttonLevel2);
        pertanyaan = (TextView) findViewById(R.id.textQuestion);
        optA = (Button) findViewById(R.id.buttonOptA);
        optB = (Button) findViewById(R.id.buttonOptB);
        optC = (Button) findViewById(R.id.buttonOptC);
        optD = (Button) findViewById(R.id.buttonOptD);

        level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mulai(1);
            }
        });
        level2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mulai(2);
            }
        });

        View.OnClickListener jawab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is stored as text, so the chosen option is right when its text equals it.
                if (((Button) v).getText().toString().equals(sekarang.getAnswer())) {
                    skor = skor + 10;
                }
                nomor++;
                if (nomor < JUMLAH_SOAL) {
                    tampilkan();
                } else {
                    Intent intent = new Intent(HomeGame.this, GameWon.class);
                    intent.putExtra("hasilnya", "" + skor);
                    intent.putExtra("level", "" + level);
                    startActivity(intent);
                    finish();
                }
            }
        };
        optA.setOnClickListener(jawab);
        optB.setOnClickListener(jawab);
        optC.setOnClickListener(jawab);
        optD.setOnClickListener(jawab);
    }

    private void mulai(int kategori) {
        level = kategori;
        helper = new TriviaQuizHelper(this);
        // allQuestion adds a full copy on every call, so it runs only while the level has no rows.
        if (helper.getAllOfTheQuestions(level).isEmpty()) {
            helper.allQuestion();
        }
        soal = helper.getAllOfTheQuestions(level);
        Collections.shuffle(soal);
        nomor = 0;
        skor = 0;
        layoutLevel.setVisibility(View.GONE);
        layoutQuiz.setVisibility(View.VISIBLE);
        tampilkan();
    }

    private void tampilkan() {
        sekarang = soal.get(nomor);
        pertanyaan.setText(sekarang.getQuestion());
        optA.setText(sekarang.getOptA());
        optB.setText(sekarang.getOptB());
        optC.setText(sekarang.getOptC());
        optD.setText(sekarang.getOptD());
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
