/*
 * Shows the app name and installed version, lets the user choose a font size from a spinner and
 * stores it in the database, then closes. When SettingsClasse.supportRTL is set, the window is
 * forced right-to-left and the back arrow is swapped for its mirrored drawable before the toolbar
 * uses it. The save button writes the spinner's current text into row id 1 of the font table
 * through a short-lived DataBaseHelper, shows a toast and finishes. A click on the about icon
 * opens a browser on a URL built from a string resource.
 */
package net.renralia.offline;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import net.renralia.offline.database.DataBaseHelper;

/**
 * The activity itself listens only for the about icon; the save button gets its own anonymous
 * listener in onCreate.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionBar;
    TextView app_name,version_name;
    LinearLayout contact,share,rate,icon_thanks,privacy,moreapps;
    String url;
    Intent launchBrowser;
    Uri uriUrl;
    int arrowIcon,arrowBackLtr,arrowBackRtl;
    Toolbar toolbar;

    Spinner spinerku;
    Button tombolsave;
    SQLiteDatabase mDatabase;
    DataBaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arrowIcon starts as the left-to-right arrow and is replaced only when RTL support is on;
        // it must be settled before setHomeAsUpIndicator reads it below.
        arrowBackLtr=R.drawable.ic_arrow_back ;
        arrowBackRtl=R.drawable.ic_arrow_back_rtl ;
        arrowIcon=arrowBackLtr;
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrowIcon=arrowBackRtl;
        }
        // Every findViewById call below depends on this layout being set first; before it they
        // find nothing.
        setContentView(R.layout.activity_settings);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar here is what gives the getSupportActionBar calls below a bar to
        // configure.
        setSupportActionBar(toolbar);
        actionBar =getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrowIcon);
        // The title comes only from the "title" extra of the launching intent, so each caller must
        // supply it.
        setTitle(getIntent().getStringExtra("title"));
        app_name=(TextView)findViewById(R.id.app_name);
        version_name=(TextView)findViewById(R.id.version_name);
        app_name.setText(getResources().getString(R.string.app_name));
        PackageInfo pInfo = null;
        try {
            // Looks up this app's own package; for a versionName of "1.2" the view shows "Version
            // 1.2", and on NameNotFoundException the view keeps its layout text.
            pInfo = getPackageManager().getPackageInfo(SettingsActivity.this.getPackageName(), 0);
            String version = pInfo.versionName;
            version_name.setText("Version "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        icon_thanks=(LinearLayout)findViewById(R.id.about_icon);
        icon_thanks.setOnClickListener(this);
        spinerku = (Spinner)findViewById(R.id.spinerfont);
        tombolsave= (Button)findViewById(R.id.saveSetting);
        tombolsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper and database are opened on every click and closed once saved.
                helper = new DataBaseHelper(SettingsActivity.this);
                mDatabase = helper.getWritableDatabase();
                // Only the row with id 1 is changed; the spinner text is bound to the placeholder,
                // so choosing "18" runs UPDATE font SET fontsize='18' WHERE id=1, and if no such
                // row exists nothing is written and no error is raised.
                String sql = "UPDATE font SET fontsize=?"
                        + " WHERE id=1";
                mDatabase.execSQL(sql, new Object[]{spinerku.getSelectedItem().toString()});
                helper.close();
                Toast.makeText(SettingsActivity.this,"Setting "+spinerku.getSelectedItem().toString()+" Saved!",Toast.LENGTH_LONG).show();
                // The toast is shown before finishing and stays on screen after the activity
                // closes.
                finish();
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // setLayoutDirection exists only from API 17, so older devices keep a left-to-right layout
        // even though the mirrored arrow was already chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    @Override
    public void onClick(View view) {
        // Only the about icon has a case; any other view routed here does nothing.
        switch (view.getId()){
            case R.id.about_icon:
                url =  "https://"+getString(R.string.icon_thanks);
                uriUrl = Uri.parse(url);
                launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);
                Toast.makeText(this, "special thanks!",Toast.LENGTH_SHORT).show();
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, and every item returns true, so no
        // selection reaches the superclass.
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }

        return true;
    }


    @Override
    public void onBackPressed() {

        // Back just finishes without calling the superclass.
        finish();
    }

}
