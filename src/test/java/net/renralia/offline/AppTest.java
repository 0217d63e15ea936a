package net.renralia.offline;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.FileNotFoundException;
import java.time.Duration;

import net.renralia.offline.database.DataBaseHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would: the manifest's providers created, the launcher activity started,
 * and each next screen built from the intent that the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    @SuppressWarnings("unchecked")
    public void createProviders() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** Starts the manifest's launcher activity. */
    protected Awalnya launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        assertEquals(Awalnya.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Awalnya.class, intent).setup().get();
    }

    /** Lets time pass on the main thread, running what falls due. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent that the app started last, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Builds the screen that the app has just started, checking that it is the expected one. */
    protected <T extends Activity> T follow(Class<T> expected) {
        return show(expected).get();
    }

    /** As follow, keeping the screen's lifecycle at hand. */
    protected <T extends Activity> ActivityController<T> show(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        idle(0);
        return screen;
    }

    /** From the launcher to the home screen: splash, Start, the intro skipped. */
    protected HomeMenuSamping home() {
        Awalnya splash = launch();
        idle(7000);
        splash.findViewById(R.id.start).performClick();
        follow(SliderActivity.class).findViewById(R.id.btn_skip).performClick();
        return follow(HomeMenuSamping.class);
    }

    /** Taps a cell of the home grid. */
    protected static void tapGrid(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridbuttons);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Taps a row of the screen's list. */
    protected static void tapRow(Activity activity, int position) {
        idle(0);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.listViewtest);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The options menu item shown in the screen's toolbar. */
    protected static MenuItem menuItem(Activity activity, int id) {
        idle(0);
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Taps an options menu item of the screen's toolbar. */
    protected static void tapMenu(Activity activity, int id) {
        activity.onOptionsItemSelected(menuItem(activity, id));
    }

    /** Assets as on a device whose bundled database can't be read. */
    @Implements(AssetManager.class)
    public static class NoBundledDatabase extends ShadowArscAssetManager14 {
        @Implementation
        protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
            if (fileName.equals(DataBaseHelper.DBNAME)) throw new FileNotFoundException(fileName);
            return ShadowArscAssetManager14.nativeOpenAsset(ptr, fileName, accessMode);
        }
    }
}
