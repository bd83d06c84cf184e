/*
 * Robolectric tests of NearPlaces end to end against PlacesServer, a local HTTP server. device
 * starts that server and points MainApplication.PLACES_URL at it, grants fine location and sets a
 * fixed GPS fix. category builds the intent that the grid sends, and search opens the activity and
 * waits for its list. The tests cover a place found, no result, a failed request, a missing
 * permission and a missing location.
 */
package sa.elsalio.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import places.PlacesServer;
import sa.elsalio.routefinder.activities.NearPlaces;

@RunWith(RobolectricTestRunner.class)
public class NearPlacesTest {

    /** Opens NearPlaces as the grid does and waits until it lists what the stand-in answered. */
    static List<String> search(Intent intent) throws Exception {
        NearPlaces activity = Robolectric.buildActivity(NearPlaces.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.nearPlacesList);
        // The request finishes off the main thread, so each round sleeps 10 ms and then idles the
        // main looper to deliver onPostExecute, for at most 500 rounds (about 5 seconds). The
        // adapter is set only in onCompleteHttpResponse, so a non-null one marks the end; if it
        // never comes, the next loop fails on a null adapter.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i).toString());
        return rows;
    }

    /** The device's part: the Places stand-in, the location permission and a GPS location. */
    static void device() throws Exception {
        // Each call starts a new server on a free port and overwrites the static URL.
        MainApplication.PLACES_URL = PlacesServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(24.7136);
        location.setLongitude(46.6753);
        // This becomes the last known GPS fix that NearPlaces.search reads.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    static Intent category(String types, int radius) throws Exception {
        device();
        return new Intent(RuntimeEnvironment.getApplication(), NearPlaces.class)
                .putExtra("types", types).putExtra("radius", radius);
    }

    @Test
    public void listsThePlacesOfThatTypeWithinTheRadius() throws Exception {
        // Within 10000 m of the fix, the test expects exactly one police place, with its name and
        // vicinity on two lines.
        assertEquals(List.of("Central Police Station\n1 Station Road"), search(category("police", 10000)));
        // The dialog that search showed is hidden once the response arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noPlaceFoundSaysSo() throws Exception {
        // No atm lies within 500 m, so the list is empty and the no_places toast appears.
        assertEquals(List.of(), search(category("atm", 500)));
        assertEquals("No places found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestSaysSoAndHidesTheProgressDialog() throws Exception {
        Intent intent = category("atm", 2500);
        // Set after category so it replaces the server URL that device set; nothing listens on
        // port 1 here, so the task yields null.
        MainApplication.PLACES_URL = "http://127.0.0.1:1/nearbysearch/json";
        assertEquals(List.of(), search(intent));
        assertEquals("No places found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutPermissionAsksAndSendsNoRequest() {
        // Nothing is granted in this test, so onCreate asks for fine location and search never
        // runs; that is why no progress dialog appears.
        NearPlaces activity = Robolectric.setupActivity(NearPlaces.class);
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutLocationSaysSoAndSendsNoRequest() {
        // Permission is granted but no location is simulated, so search stops at the toast before
        // it shows the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupActivity(NearPlaces.class);
        assertEquals("Your location is not known yet", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
