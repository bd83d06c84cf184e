/*
 * onCreate reads the types and radius extras (2500 metres when radius is absent) and searches at
 * once if fine location is already granted; otherwise it asks, and onRequestPermissionsResult
 * starts the search after a grant. search builds a Nearby Search URL from
 * MainApplication.PLACES_URL and the last GPS fix and hands it to HttpRequestTask. That task calls
 * onCompleteHttpResponse on the main thread, which fills the ListView. The progress dialog is
 * shown only when a request goes out, and that callback always hides it.
 */
package sa.elsalio.routefinder.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import sa.elsalio.routefinder.MainApplication;
import sa.elsalio.routefinder.R;
import sa.elsalio.routefinder.interfaces.HttpResponseCallback;
import sa.elsalio.routefinder.utils.HttpRequestTask;
import sa.elsalio.routefinder.utils.ShowMessagesDialogsUtitly;

/**
 * Lists the places of the tapped category ("types") within "radius" metres of the device.
 */
public class NearPlaces extends AppCompatActivity implements HttpResponseCallback {
    ListView listView;
    String types;
    int radius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_places);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.nearPlacesList);
        types = getIntent().getStringExtra("types");
        radius = getIntent().getIntExtra("radius", 2500);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            search();
        } else {
            // Whatever the request code, a first result that is a grant leads to search; a denial
            // leaves the screen empty and shows no message.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            search();
        }
    }

    private void search() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the cached GPS fix is read and no update is requested, so without a recent GPS fix
        // the no_location toast appears and nothing is sent.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            Toast.makeText(this, R.string.no_location, Toast.LENGTH_SHORT).show();
            return;
        }
        ShowMessagesDialogsUtitly.showProgressDialog(this);
        // Values are appended without URL-encoding; e.g. radius 5000 and types gas_station give
        // ...&radius=5000&types=gas_station&key= followed by the places_key string.
        new HttpRequestTask(this).execute(MainApplication.PLACES_URL + "?location=" + location.getLatitude() + ","
                + location.getLongitude() + "&radius=" + radius + "&types=" + types + "&key=" + getString(R.string.places_key));
    }

    @Override
    public void onCompleteHttpResponse(String reponse, String httpURL) {
        ShowMessagesDialogsUtitly.hideProgressDialog();
        ArrayList<String> places = new ArrayList<>();
        // A null response from a failed request, or malformed JSON, throws, and the exception is
        // swallowed. Rows parsed before it stay, so a total failure ends as an empty list with the
        // no_places toast.
        try {
            JSONArray results = new JSONObject(reponse).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject place = results.getJSONObject(i);
                String vicinity = place.optString("vicinity");
                // optString gives an empty string when vicinity is missing, so such a row holds
                // only the name; otherwise the name and vicinity sit on two lines.
                places.add(vicinity.isEmpty() ? place.getString("name") : place.getString("name") + "\n" + vicinity);
            }
        } catch (Exception e) {
        }
        if (places.isEmpty()) {
            Toast.makeText(this, R.string.no_places, Toast.LENGTH_SHORT).show();
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, places));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
