/*
 * Robolectric tests of the NearPlacesGrid screen: its fifteen cells in three columns, the intent a
 * tap sends to NearPlaces, the up arrow, the banner and interstitial ads, and the manifest's
 * C2D_MESSAGE permission. The ad tests share the static MainApplication.ADS_COUNT, so resetCounter
 * zeroes it before each test. They also rely on idleAds to run the main looper past
 * InterstitialAd's delayed load.
 */
package sa.elsalio.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sa.elsalio.routefinder.activities.NearPlaces;
import sa.elsalio.routefinder.activities.NearPlacesGrid;
import sa.elsalio.routefinder.utils.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class NearPlacesGridTest {
    /**
     * These are in adapter order; the tap test relies on index 7 being Gas Station.
     */
    static final String[] LABELS = {"Airport", "ATM", "Bank", "Bar", "Bus Station", "Cafe", "Church", "Gas Station",
            "Hospital", "Library", "Mosque", "Police", "Bakery", "Taxi Stand", "Train Station"};

    @Before
    public void resetCounter() {
        MainApplication.ADS_COUNT = 0;
    }

    static RecyclerView grid(NearPlacesGrid activity) {
        return activity.findViewById(R.id.nearByList);
    }

    /** The labels of the grid's cells, in order. */
    static List<String> labels(NearPlacesGrid activity) {
        List<String> labels = new ArrayList<>();
        RecyclerView grid = grid(activity);
        // getChildAt covers only the cells the RecyclerView has laid out, so matching all fifteen
        // labels also checks that every row was laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.textViewNearBy)).getText().toString());
        }
        return labels;
    }

    static void idleAds() {
        // One second is past the 500 ms delay of InterstitialAd.loadAd, so every pending
        // onAdLoaded has run by the time this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTheFifteenLabelledCellsInThreeColumns() {
        NearPlacesGrid activity = Robolectric.setupActivity(NearPlacesGrid.class);
        assertEquals("Places Near Me", activity.getTitle().toString());
        assertEquals(Arrays.asList(LABELS), labels(activity));
        RecyclerView grid = grid(activity);
        // Cells 0 and 2 share a top and cell 3 sits lower, which holds only when there are exactly
        // three columns.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
    }

    @Test
    public void tappingACellStartsNearPlacesWithItsSearchSettings() {
        NearPlacesGrid activity = Robolectric.setupActivity(NearPlacesGrid.class);
        // Index 7 is Gas Station, whose settings are expected to be radius 5000 and type
        // gas_station.
        grid(activity).getChildAt(7).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearPlaces.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("position", -1));
        assertEquals(5000, started.getIntExtra("radius", -1));
        assertEquals("gas_station", started.getStringExtra("types"));
    }

    @Test
    public void upArrowFinishesTheGrid() {
        NearPlacesGrid activity = Robolectric.setupActivity(NearPlacesGrid.class);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnceItsAdLoads() {
        NearPlacesGrid activity = Robolectric.setupActivity(NearPlacesGrid.class);
        View adView = activity.findViewById(R.id.adView);
        // The banner starts GONE and becomes VISIBLE only once its listener's onAdLoaded has run.
        assertEquals(View.GONE, adView.getVisibility());
        idleAds();
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void interstitialShowsOnTheThirdCreation() {
        // Each creation adds one to ADS_COUNT: after the first and second it is 1 and 2 with no
        // dialog, and the third shows the interstitial and resets the count to 0.
        for (int created = 1; created <= 2; created++) {
            Robolectric.setupActivity(NearPlacesGrid.class);
            idleAds();
            assertEquals(created, MainApplication.ADS_COUNT);
            assertNull(ShadowDialog.getLatestDialog());
        }
        Robolectric.setupActivity(NearPlacesGrid.class);
        idleAds();
        assertEquals(0, MainApplication.ADS_COUNT);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pausedGridShowsNoInterstitial() {
        // Starting at 2 makes this setup the third creation, which would show the interstitial;
        // after the pause the count is expected to stay 3 with no dialog.
        MainApplication.ADS_COUNT = 2;
        ActivityController<NearPlacesGrid> controller = Robolectric.buildActivity(NearPlacesGrid.class).setup();
        controller.pause();
        // A helper activated twice and then cleared leaves no earlier load that shows an ad.
        AdsHelper helper = new AdsHelper(controller.get());
        helper.activateInterestial();
        helper.activateInterestial();
        helper.disActiveAds();
        idleAds();
        assertEquals(3, MainApplication.ADS_COUNT);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void manifestDeclaresTheC2dMessagePermission() throws Exception {
        PermissionInfo info = Robolectric.setupActivity(NearPlacesGrid.class).getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // PROTECTION_MASK_BASE drops the flag bits, so only the base level, signature, is
        // compared.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE);
    }
}
