/*
 * Robolectric tests of three helpers in isolation: the rows of DirectionAdapter, the progress
 * dialog of ShowMessagesDialogsUtitly, and the NearPlacesItems constructor that wraps a list.
 */
package sa.elsalio.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.googledirection.model.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import sa.elsalio.routefinder.adapters.DirectionAdapter;
import sa.elsalio.routefinder.models.NearPlacesItems;
import sa.elsalio.routefinder.utils.ShowMessagesDialogsUtitly;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void directionRowsShowTheRouteTextWithTheMatchingIcon() {
        // Texts and icons pair by index: the left turn expects direction_left, the right turn
        // direction_right, the destination direction_pin and "Head north" direction_up.
        String[] texts = {"Turn  left onto Olaya Street", "Turn  right at the mall", "Destination on the left", "Head north"};
        int[] icons = {R.drawable.direction_left, R.drawable.direction_right, R.drawable.direction_pin, R.drawable.direction_up};
        List<Route> routes = new ArrayList<>();
        // Each Route carries one text, and the rows are expected to show it unchanged.
        for (String text : texts) routes.add(new Route(text));
        DirectionAdapter adapter = new DirectionAdapter(Robolectric.setupActivity(Activity.class), routes);
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            // Passing a null convertView and a null parent makes the adapter build a new row for
            // each position.
            View row = adapter.getView(i, null, null);
            assertEquals(texts[i], ((TextView) row.findViewById(R.id.textViewDirection)).getText().toString());
            ImageView icon = row.findViewById(R.id.imageViewDirection);
            // getCreatedFromResId gives the drawable resource that the icon was set from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void progressDialogShowsUncancelableAndHides() {
        ShowMessagesDialogsUtitly.showProgressDialog(Robolectric.setupActivity(Activity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog cannot be cancelled, Back does not dismiss it; the test expects only
        // hideProgressDialog to close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // hideProgressDialog takes no argument, so it acts on the dialog kept by
        // showProgressDialog.
        ShowMessagesDialogsUtitly.hideProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listWrapperHoldsTheListAsGiven() {
        ArrayList<NearPlacesItems> list = new ArrayList<>();
        list.add(new NearPlacesItems(1, "ATM", R.drawable.atm));
        NearPlacesItems wrapper = new NearPlacesItems(list);
        // assertSame checks that the wrapper keeps the very list passed in, not a copy, and the
        // list constructor leaves the title null.
        assertSame(list, wrapper.getItemsList());
        assertNull(wrapper.getTitle());
    }
}
