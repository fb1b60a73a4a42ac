package com.lanmelix.core.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanmelix.core.async.ICallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestWrapperTest {

    private final List<Object> handled = new ArrayList<>();

    private final SimpleGenericRequest<String> request =
            new SimpleGenericRequest<String>(1, "http://localhost/post", new byte[]{1, 2}, null) {
                @Override
                void handleResponse(String response) {
                    handled.add(response);
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    return null;
                }
            };

    @Test
    public void settingsGivenTheWrapperReachTheWrappedRequest() {
        RequestWrapper<String> wrapper = new RequestWrapper<>(request);
        DefaultRetryPolicy policy = new DefaultRetryPolicy(30000, 1, 1.0F);
        wrapper.setRequestTag("tag").setRequestShouldCache(false)
                .setRequestRetryPolicy(new RetryPolicyWrapper<>(policy));

        assertSame(request, wrapper.getRequest());
        assertEquals("tag", request.getTag());
        assertFalse(request.shouldCache());
        assertSame(policy, request.getRetryPolicy());
        assertEquals(30000, wrapper.getTimeoutMs());
        assertArrayEquals(new byte[]{1, 2}, wrapper.getRequestBody());
    }

    @Test
    public void responsesGoToHandleResponseAndNetworkErrorsToTheErrorCallback() {
        new RequestWrapper<>(request).setErrorCallback(new ICallback<Exception>() {
            @Override
            public void onFinished(Exception data) {
                handled.add(data);
            }

            @Override
            public void onError(Object error) {
            }
        });
        VolleyError error = new TimeoutError();

        request.deliverResponse("body");
        request.parseNetworkError(error);

        assertEquals(2, handled.size());
        assertEquals("body", handled.get(0));
        assertSame(error, handled.get(1));
    }
}
