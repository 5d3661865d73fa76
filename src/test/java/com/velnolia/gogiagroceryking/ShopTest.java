package com.velnolia.gogiagroceryking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import shop.stub.ShopServer;

/** Base of the tests that reach the shop stand-in: starts it and waits for its replies. */
public abstract class ShopTest {

    @BeforeClass
    public static void startShop() {
        ShopServer.start(URI.create(AppConstants.SERVER).getPort());
    }

    /** Runs the main looper until the condition holds (an HTTP reply has been handled), or fails. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
