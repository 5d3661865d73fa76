package com.velnolia.gogiagroceryking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;

import java.net.URI;
import java.time.Duration;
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
            // The screen's clock moves on while it waits, so that its frames and layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of a TextView found in a screen's or a row's view. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays a list out on a phone-sized screen, so that it binds its rows. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
