package com.mg.kode.kodebrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.data.network.CcpaApi;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class CCPARepositoryTest {

    @Test
    public void theServicesFlagIsReadAndAFailedCheckIsAnError() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"ccpa\": true}"));
            server.enqueue(new MockResponse().setResponseCode(503));
            CcpaApi api = new Retrofit.Builder()
                    .baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CcpaApi.class);
            CCPARepository repository = CCPARepository.getInstance(ApplicationProvider.getApplicationContext(), api);

            assertTrue(repository.getCCPACheck().blockingGet());
            assertEquals("/ccpa", server.takeRequest().getPath());
            repository.getCCPACheck().test().await().assertError(HttpException.class);
        }
    }
}
