/*
 * Callback contract that delivers a NearPlacesItems result, possibly a list wrapper.
 */
package sa.elsalio.routefinder.interfaces;

import sa.elsalio.routefinder.models.NearPlacesItems;

public interface NearByInterface {
	public void onCompleteMessage(NearPlacesItems responseItems);
}
