/*
 * Stand-in for android.net.http.AndroidHttpClient (gone from Android's SDK, so from android-all 35): the
 * members NetworkManager calls, over the served Apache HttpClient, so volley's HttpClientStack sends real
 * requests with the given user agent.
 */
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

public final class AndroidHttpClient extends DefaultHttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }

    public void close() {
        getConnectionManager().shutdown();
    }
}
