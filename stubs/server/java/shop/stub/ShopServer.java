package shop.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's server, for runs and tests. On 127.0.0.1 it serves the calls of the app's
 * RestManager (GET webservices/&lt;name&gt;.php with query parameters, JSON answers), the two pages the
 * app loads in a WebView (webservices/orderPlaceAPI and webservices/customerWalletRecharge.php) and
 * one-colour placeholder images (/img/&lt;rrggbb&gt;.png). Its state lives in memory ({@link Shop}),
 * loaded at start from stubs/server/catalogue.json (or the file -Dshop.catalogue names).
 * Run it with {@code main} (port 18080 or args[0]); tests call {@link #start(int)}.
 */
public final class ShopServer {

    private static Shop shop;
    private static int port;
    private static final Map<String, String[]> PARAMS = new HashMap<>();
    private static final Map<String, Function<String[], Object>> ROUTES = new HashMap<>();
    private static final Map<String, byte[]> IMAGES = new HashMap<>();
    private static final String RUNNING = "shop.stub.ShopServer.running";

    static {
        route("login.php", "userid password", a -> shop.login(a[0], a[1]));
        route("signup.php", "fname lname email mobile password referral_code", a -> shop.signUp(a[0], a[1], a[2], a[3], a[4], a[5]));
        route("forgotPassword.php", "email", a -> shop.forgotPass(a[0]));
        route("changePassword.php", "user_id old_password new_password", a -> shop.changePassword(a[0], a[1], a[2]));
        route("editProfile.php", "user_id fname lname", a -> shop.editProfile(a[0], a[1], a[2]));
        route("userAccount.php", "user_id", a -> shop.userAccount(a[0]));
        route("homepage.php", "page cartid", a -> shop.home(a[0], a[1]));
        route("category.php", "parent_id", a -> shop.categories(a[0]));
        route("products.php", "catid subcatid cartid searchkey", a -> shop.products(a[0], a[1], a[2], a[3]));
        route("productDetail.php", "pid cartid", a -> shop.productDetail(a[0], a[1]));
        route("addToCart.php", "pid cartid qty", a -> shop.addToCart(a[0], a[1], a[2]));
        route("updateCart.php", "pid cartid type", a -> shop.updateCart(a[0], a[1], a[2]));
        route("deleteCartProduct.php", "pid cartid", a -> shop.deleteCartProduct(a[0], a[1]));
        route("cartProducts.php", "cartid", a -> shop.cartProducts(a[0]));
        route("orderReview.php", "user_id cartid date", a -> shop.orderReview(a[0], a[1], a[2]));
        route("shipCharges.php", "user_id cartid shipping_type_id", a -> shop.shipCharges(a[0], a[1], a[2]));
        route("myOrders.php", "user_id", a -> shop.myOrders(a[0]));
        route("cancelOrder.php", "user_id orderid", a -> shop.cancelOrder(a[0], a[1]));
        route("wallet.php", "user_id", a -> shop.wallet(a[0]));
        String address = "user_id name mobile house landmark addressname state city pincode";
        route("saveShippingAddress.php", address, a -> shop.saveAddress(a[0], true, address(a)));
        route("saveBillingAddress.php", address, a -> shop.saveAddress(a[0], false, address(a)));
        route("states.php", "", a -> shop.places(null, null));
        route("cities.php", "state", a -> shop.places(a[0], null));
        route("pincodes.php", "city", a -> shop.places(null, a[0]));
        route("addresses.php", "user_id", a -> shop.addresses(a[0]));
        route("orderPlaceAPI", "cartid user_id payment_mode shipping_type_id", a -> {
            String[] r = shop.placeOrder(a[0], a[1], a[2], a[3]);
            return r[0] == null ? page("Order not placed", r[1])
                    : page("Thank you! Your order is placed", "Order ID: <b id=\"orderid\">" + r[0] + "</b><br>" + r[1]);
        });
        route("customerWalletRecharge.php", "user_id amount", a -> {
            String[] r = shop.topUp(a[0], a[1]);
            return r[0] == null ? page("Top-up not started", r[1]) : page("Add money: payment pending", "Top-up <b id=\"topup\">"
                    + r[0] + "</b> of " + r[1] + "<br>Status: <b id=\"status\">unpaid</b>. No payment gateway is"
                    + " connected to this stand-in, so nothing has been credited.");
        });
    }

    /** A service under webservices/: its query parameters in the order f takes them ("" when absent). */
    private static void route(String name, String params, Function<String[], Object> f) {
        PARAMS.put(name, params.isEmpty() ? new String[0] : params.split(" "));
        ROUTES.put(name, f);
    }

    private ShopServer() {
    }

    /**
     * Starts the stand-in on 127.0.0.1:port; a second call does nothing. The running stand-in is
     * noted in the system properties, since Robolectric may load this class again in another class
     * loader of the same JVM: those copies then reach the running one through the note.
     */
    public static synchronized void start(int port) {
        if (System.getProperties().get(RUNNING) != null) return;
        try {
            ShopServer.port = port;
            load();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ShopServer::handle);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.getProperties().put(RUNNING, (Function<String, Object>) ShopServer::control);
    }

    /** Loads the catalogue file again: every user, cart, order and top-up made since is dropped. */
    public static void reset() {
        running().apply("reset");
    }

    /**
     * The payment gateway's part, which only tests play: marks a top-up that customerWalletRecharge.php
     * recorded (its id, e.g. "TU1", is on that page) as paid and credits the wallet. False when the id
     * is unknown or already paid.
     */
    public static boolean markTopUpPaid(String topUpId) {
        return (Boolean) running().apply(topUpId);
    }

    @SuppressWarnings("unchecked")
    private static Function<String, Object> running() {
        Object f = System.getProperties().get(RUNNING);
        if (f == null) throw new IllegalStateException("The shop stand-in is not started");
        return (Function<String, Object>) f;
    }

    private static synchronized Object control(String command) {
        if (!command.equals("reset")) return shop.markTopUpPaid(command);
        load();
        return null;
    }

    private static void load() {
        try {
            String file = System.getProperty("shop.catalogue", "stubs/server/catalogue.json");
            shop = new Shop(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
                    "http://127.0.0.1:" + port + "/img/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Shop stand-in on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private static Map<String, String> address(String[] a) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < Shop.ADDRESS_FIELDS.size(); i++) m.put(Shop.ADDRESS_FIELDS.get(i), a[i + 1]);
        return m;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        try {
            if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                send(ex, 200, "image/png", image(path.substring(5, 11)));
                return;
            }
            String name = path.startsWith("/webservices/") ? path.substring(13) : "";
            if (!ROUTES.containsKey(name)) {
                send(ex, 404, "text/plain", ("No such service: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new HashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim());
            }
            String[] names = PARAMS.get(name), args = new String[names.length];
            for (int i = 0; i < names.length; i++) args[i] = p.getOrDefault(names[i], "");
            Object answer;
            synchronized (ShopServer.class) {
                answer = ROUTES.get(name).apply(args);
            }
            if (answer instanceof String) send(ex, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>" + body + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 48x48 PNG all of the colour rrggbb, made once. */
    private static synchronized byte[] image(String rrggbb) throws IOException {
        if (!IMAGES.containsKey(rrggbb)) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, Integer.parseInt(rrggbb, 16));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            IMAGES.put(rrggbb, out.toByteArray());
        }
        return IMAGES.get(rrggbb);
    }
}
