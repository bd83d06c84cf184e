/*
 * execute(url) runs doInBackground, which keeps the URL in httpURL and reads the whole body.
 * onPostExecute then passes both to the callback, so one callback can tell its requests apart.
 */
package sa.elsalio.routefinder.utils;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import sa.elsalio.routefinder.interfaces.HttpResponseCallback;

/**
 * GETs a URL off the main thread and hands the body, or null when the request fails, with that URL
 * back on the main thread.
 */
public class HttpRequestTask extends AsyncTask<String, Void, String> {

	HttpResponseCallback callback;
	String httpURL;

	public HttpRequestTask(HttpResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... urls) {
		httpURL = urls[0];
		try (InputStream in = new URL(httpURL).openStream()) {
			// The \\A delimiter makes next() return the whole stream; an empty body throws here,
			// so it too yields null.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		callback.onCompleteHttpResponse(response, httpURL);
	}
}
