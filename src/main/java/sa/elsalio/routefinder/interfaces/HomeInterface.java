/*
 * Callback contract that receives a HomeItems result when an operation completes.
 */
package sa.elsalio.routefinder.interfaces;

import sa.elsalio.routefinder.models.HomeItems;

public interface HomeInterface {
	public void onCompleteMessage(HomeItems responseItems);
}
