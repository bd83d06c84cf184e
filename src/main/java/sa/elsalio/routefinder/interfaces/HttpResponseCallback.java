/*
 * Callback contract that delivers a response string together with its URL.
 */
package sa.elsalio.routefinder.interfaces;

public interface HttpResponseCallback {
	public void onCompleteHttpResponse(String reponse,String httpURL);
}
