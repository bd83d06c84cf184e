package sa.elsalio.routefinder;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sa.elsalio.routefinder.activities.NearPlacesGrid;

/**
 * Starts the app under Robolectric (outside the test run; see the README): prints the launcher
 * screen's title and cells and, given -Dlabel=<a cell's label>, taps that cell and prints what
 * NearPlaces lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String label = System.getProperty("label");
        NearPlacesGrid grid = Robolectric.setupActivity(NearPlacesGrid.class);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.nearByList);
        System.out.println(grid.getTitle());
        int tapped = -1;
        for (int i = 0; i < cells.getChildCount(); i++) {
            String text = ((TextView) cells.getChildAt(i).findViewById(R.id.textViewNearBy)).getText().toString();
            System.out.println("  " + text);
            if (text.equals(label)) tapped = i;
        }
        if (tapped < 0) return;
        NearPlacesTest.device();
        cells.getChildAt(tapped).performClick();
        System.out.println(label + ":");
        for (String place : NearPlacesTest.search(shadowOf(grid).getNextStartedActivity())) {
            System.out.println("  " + place.replace("\n", ", "));
        }
    }
}
