package com.meldenix.cloud.netty.observer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.ui.auramate.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The push socket service: it runs in the foreground with its notification, and without a push
 * registration id it waits (no connection is attempted).
 */
@RunWith(RobolectricTestRunner.class)
public class NettyServiceTest {

    @Test
    public void runsInTheForegroundAndWaitsForAPushId() {
        AppStart.signedIn();
        ServiceController<NettyService> controller = Robolectric.buildService(NettyService.class).create().startCommand(0, 1);
        try {
            assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
            assertFalse(CZURTcpClient.getInstance().getIsConnecting().get());
            assertFalse(CZURTcpClient.getInstance().getIsConnected().get());
        } finally {
            controller.destroy();
        }
    }
}
