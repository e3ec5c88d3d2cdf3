/*
 * Checks that an update request sent to a port with no listener reaches the subscriber as a
 * NetConnectionException, rather than as a value or no event at all.
 */
package com.lantalio.presentation.mvp;

import com.lantalio.app.AppDriver;
import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.data.exception.NetConnectionException;
import com.lantalio.data.net.JsonProcessorBasedFastJson;
import com.lantalio.data.net.ServiceConfig;
import com.lantalio.data.repository.UpdateRepository;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void requestToAnUnreachableServerEndsInANetworkError() {
        String url = ServiceConfig.getServiceUrl();
        // Port 1 on the loopback address has no listener, so the connection is refused.
        ServiceConfig.setServiceUrl("http://127.0.0.1:1/enca");
        try {
            TestSubscriber<UpdateResult> subscriber = new TestSubscriber<>();
            new UpdateRepository(RuntimeEnvironment.getApplication(), new JsonProcessorBasedFastJson())
                    .checkUpdate(new UpdateParam()).subscribe(subscriber);
            // Polls up to 100 times with 100 ms of AppDriver.run, about 10 s in all, stopping at
            // the first error or value.
            for (int i = 0; i < 100 && subscriber.getOnErrorEvents().isEmpty()
                    && subscriber.getOnNextEvents().isEmpty(); i++) {
                AppDriver.run(100);
            }
            subscriber.assertError(NetConnectionException.class);
        } finally {
            // The saved URL is restored so later tests in the process reach the server again.
            ServiceConfig.setServiceUrl(url);
        }
    }
}
