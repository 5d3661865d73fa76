package shop.stub;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's server, for runs and tests: the in-memory state (catalogue, users, carts,
 * orders, wallets, top-ups) loaded from stubs/server/catalogue.json, and the shop's rules. Every answer
 * is computed from this state. Money is in whole rupees.
 */
final class Shop {

    /** The catalogue file, as Gson reads it. */
    static final class Data {
        Map<String, Integer> settings;
        List<Category> categories;
        List<Product> products;
        Map<String, List<String>> banners;
        List<Map<String, String>> testimonials;
        List<Strip> strips;
        List<Slot> slots;
        Map<String, Map<String, List<String>>> places;
        List<User> users;
    }

    static final class Category {
        String id, parent, name, desc, image;
    }

    static final class Product {
        String id, cat, name, unit, shortDesc, longDesc;
        int cost, sell;
        List<String> images;
        List<Product> variants = new ArrayList<>();
    }

    static final class Strip {
        String name;
        List<String> products;
    }

    static final class Slot {
        String name;
        int price, capacity;
    }

    static final class User {
        String uid, fname, lname, email, mobile, password;
        int wallet, regwallet;
        List<Map<String, Object>> txns = new ArrayList<>();
        Map<String, String> shipping, billing;
    }

    static final class Cart {
        String id, date = "";
        Map<String, Integer> lines = new LinkedHashMap<>();
    }

    static final class Order {
        String id, uid, placedOn, date, status = "Order Placed";
        int slot, items;
        Bill bill;
    }

    /** The bill of a cart. */
    static final class Bill {
        int subtotal, coupon, shipping, reg, wallet, total;
    }

    static final List<String> ADDRESS_FIELDS = Arrays.asList("name", "mobile", "house", "landmark", "addressname", "state", "city", "pincode");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final String imageBase;
    final Data d;
    final List<Slot> slots;
    final Map<String, Map<String, List<String>>> places;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>(); // the listed products
    final Map<String, Product> items = new HashMap<>();          // every pid a cart takes
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Object[]> topUps = new HashMap<>();        // id -> {uid, amount, paid}
    private int nextUser = 1, nextCart = 501, nextOrder = 1001, nextTopUp = 1;

    Shop(String json, String imageBase) {
        this.imageBase = imageBase;
        d = new Gson().fromJson(json, Data.class);
        slots = d.slots;
        places = d.places;
        for (Category c : d.categories) categories.put(c.id, c);
        for (Product p : d.products) {
            products.put(p.id, p);
            items.put(p.id, p.variants.isEmpty() ? p : p.variants.get(0)); // the id of a product with variants stands for its first
            for (Product v : p.variants) {
                v.cat = p.cat;
                v.shortDesc = p.shortDesc;
                v.longDesc = p.longDesc;
                v.images = p.images;
                items.put(v.id, v);
            }
        }
        for (User u : d.users) {
            users.put(u.uid, u);
            nextUser = Math.max(nextUser, Integer.parseInt(u.uid) + 1);
            int wallet = u.wallet, regwallet = u.regwallet;
            u.wallet = u.regwallet = 0;
            move(u, false, wallet, "-", "Opening balance");
            move(u, true, regwallet, "-", "Registration bonus");
        }
    }

    private int setting(String name) {
        return d.settings.get(name);
    }

    // answers: JSON objects as ordered maps

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> reply(String status, String msg, Object... more) {
        Map<String, Object> m = m("status", status, "msg", msg);
        m.putAll(m(more));
        return m;
    }

    static Map<String, Object> ok(String msg, Object... more) {
        return reply("200", msg, more);
    }

    static Map<String, Object> fail(String msg) {
        return reply("400", msg);
    }

    String img(String name) {
        return imageBase + name + ".png";
    }

    static String price(int rupees) {
        return rupees + ".00";
    }

    static int discount(Product p) {
        return p.cost == 0 ? 0 : (p.cost - p.sell) * 100 / p.cost;
    }

    // users

    private User newUser(String fname, String lname, String email, String mobile, String password) {
        User u = new User();
        u.uid = "" + nextUser++;
        u.fname = fname;
        u.lname = lname;
        u.email = email;
        u.mobile = mobile;
        u.password = password;
        users.put(u.uid, u);
        return u;
    }

    private User find(String emailOrMobile) {
        for (User u : users.values())
            if (u.email.equalsIgnoreCase(emailOrMobile) || u.mobile.equals(emailOrMobile)) return u;
        return null;
    }

    /** Credits (amount > 0) or debits the wallet or the registration wallet, with a transaction. */
    private void move(User u, boolean reg, int amount, String order, String type) {
        if (amount == 0) return;
        if (reg) u.regwallet += amount; else u.wallet += amount;
        u.txns.add(0, m("order", order, "credit", "" + Math.max(amount, 0), "debit", "" + Math.max(-amount, 0),
                "adddate", LocalDateTime.now().format(STAMP), "type", type));
    }

    Map<String, Object> login(String id, String password) {
        if (id.isEmpty() || password.isEmpty()) return fail("User id and password are required");
        User u = find(id);
        if (u == null) return fail("No account found for " + id);
        if (!u.password.equals(password)) return fail("Incorrect password");
        return ok("Login successful", "user", account(u));
    }

    Map<String, Object> signUp(String fname, String lname, String email, String mobile, String password, String referral) {
        if (fname.isEmpty() || email.isEmpty() || mobile.isEmpty() || password.isEmpty())
            return fail("First name, email, mobile and password are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
        if (!mobile.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        if (password.length() < 6) return fail("Password should be min 6 character");
        if (find(email) != null) return fail("Email address is already registered");
        if (find(mobile) != null) return fail("Mobile number is already registered");
        String code = referral.toUpperCase();
        User referrer = code.startsWith("GKING") ? users.get(code.substring(5)) : null;
        if (!referral.isEmpty() && referrer == null) return fail("Invalid referral code");
        User u = newUser(fname, lname, email, mobile, password);
        if (referrer == null) return ok("Registration successful. Please login");
        move(u, true, setting("registrationBonus"), "-", "Registration bonus");
        move(referrer, false, setting("referralReward"), "-", "Referral reward for " + u.fname);
        return ok("Registration successful. You got a registration bonus of Rs " + setting("registrationBonus") + ". Please login");
    }

    Map<String, Object> forgotPass(String email) {
        if (!email.contains("@") || find(email) == null) return fail("Please enter registered email address");
        return ok("Password is sent to your registered email address");
    }

    Map<String, Object> changePassword(String uid, String old, String neu) {
        User u = users.get(uid);
        if (u == null) return fail("Please login first");
        if (!u.password.equals(old)) return fail("Old password is incorrect");
        if (neu.length() < 6) return fail("Password should be min 6 character");
        u.password = neu;
        return ok("Password changed successfully");
    }

    Map<String, Object> editProfile(String uid, String fname, String lname) {
        User u = users.get(uid);
        if (u == null) return fail("Please login first");
        if (fname.isEmpty()) return fail("First name is required");
        u.fname = fname;
        u.lname = lname;
        return ok("Profile updated successfully");
    }

    Map<String, Object> account(User u) {
        return m("uid", u.uid, "fname", u.fname, "lname", u.lname, "name", (u.fname + " " + u.lname).trim(),
                "email", u.email, "mobile", u.mobile, "wallet", "" + u.wallet, "regwallet", "" + u.regwallet);
    }

    Map<String, Object> userAccount(String uid) {
        User u = users.get(uid);
        if (u == null) return fail("User not found");
        Map<String, Object> m = ok("Success");
        m.putAll(account(u));
        return m;
    }

    // catalogue

    Map<String, Object> categories(String parent) {
        List<Object> list = new ArrayList<>();
        for (Category c : categories.values())
            if (c.parent.equals(parent)) list.add(m("catid", c.id, "categoryname", c.name, "categorydesc", c.desc, "imageurl", img(c.image)));
        return list.isEmpty() ? fail("No sub category found") : ok("Success", "topcategory", list);
    }

    private boolean inCategory(String cat, String wanted) {
        for (String c = cat; c != null && !c.equals("0"); c = categories.containsKey(c) ? categories.get(c).parent : null)
            if (c.equals(wanted)) return true;
        return false;
    }

    private static String cartQty(Cart cart, String pid) {
        Integer q = cart == null ? null : cart.lines.get(pid);
        return q == null ? "0" : "" + q;
    }

    /** A product as the lists show it, with its first variant's prices when it has variants. */
    Map<String, Object> listed(Product p, Cart cart) {
        Product shown = items.get(p.id);
        Map<String, Object> m = m("pid", p.id, "imageurl", img(p.images.get(0)), "productname", p.name,
                "costprice", price(shown.cost), "sellingprice", price(shown.sell), "discount", discount(shown),
                "variantType", p.variants.isEmpty() ? "0" : "1", "cartqty", cartQty(cart, shown.id));
        List<Object> vs = new ArrayList<>();
        for (Product v : p.variants)
            vs.add(m("pid", v.id, "productname", v.name, "unit", v.unit + " g", "costprice", price(v.cost),
                    "sellingprice", price(v.sell), "cartqty", cartQty(cart, v.id)));
        if (!vs.isEmpty()) m.put("variantdetails", vs);
        return m;
    }

    Map<String, Object> products(String cat, String subcat, String cartId, String key) {
        String wanted = subcat.isEmpty() ? cat : subcat, k = key.toLowerCase();
        if (wanted.isEmpty() && k.isEmpty()) return fail("Please give a category or a search key");
        List<Object> list = new ArrayList<>();
        for (Product p : products.values()) {
            boolean named = (p.name + " " + p.shortDesc).toLowerCase().contains(k);
            for (Product v : p.variants) named |= v.name.toLowerCase().contains(k);
            if (named && (wanted.isEmpty() || inCategory(p.cat, wanted))) list.add(listed(p, carts.get(cartId)));
        }
        // Nothing found: no productdetails field at all.
        return list.isEmpty() ? ok("No product found") : ok("Success", "productdetails", list);
    }

    Map<String, Object> productDetail(String pid, String cartId) {
        Product p = items.get(pid);
        if (p == null) return fail("Product not found");
        List<String> urls = new ArrayList<>();
        for (String i : p.images) urls.add(img(i));
        return ok("Success", "product", m("productname", p.name, "shortdescription", p.shortDesc,
                "longdescription", p.longDesc, "costprice", price(p.cost), "sellingprice", price(p.sell),
                "discount", "" + discount(p), "imagepath", String.join(",", urls), "qty", p.unit,
                "cartqty", cartQty(carts.get(cartId), p.id)));
    }

    Map<String, Object> home(String page, String cartId) {
        if (!page.equals("homepage")) return fail("Unknown page " + page);
        Map<String, Object> m = ok("Success");
        String[] keys = {"topbanners", "top", "secondBanner", "second", "thirdBanner", "third", "fourthBanner", "fourth"};
        for (int i = 0; i < keys.length; i += 2) {
            List<Object> list = new ArrayList<>();
            for (String colour : d.banners.get(keys[i + 1])) list.add(m("imageurl", img(colour)));
            m.put(keys[i], list);
        }
        List<Object> said = new ArrayList<>(), strips = new ArrayList<>();
        for (Map<String, String> t : d.testimonials)
            said.add(m("imageurl", img(t.get("image")), "description", t.get("text"), "clientName", t.get("client"), "city", t.get("city")));
        for (Strip strip : d.strips) {
            List<Object> ps = new ArrayList<>();
            for (String id : strip.products) ps.add(listed(products.get(id), carts.get(cartId)));
            strips.add(m("stripname", strip.name, "productdetails", ps));
        }
        m.put("testimonial", said);
        m.put("stripprodetails", strips);
        return m;
    }

    // cart

    /** Puts qty of the product in the cart, making a new cart when cartId is empty or unknown. */
    Map<String, Object> addToCart(String pid, String cartId, String qty) {
        Product p = items.get(pid);
        if (p == null) return fail("Product not found");
        int q = number(qty);
        if (q < 1) return fail("Please enter a valid quantity");
        Cart cart = carts.get(cartId);
        if (cart == null) {
            cart = new Cart();
            cart.id = "" + nextCart++;
            carts.put(cart.id, cart);
        }
        cart.lines.put(p.id, q);
        return ok(p.name + " added to cart", "bid", cart.id);
    }

    Map<String, Object> updateCart(String pid, String cartId, String type) {
        Product p = items.get(pid);
        Cart cart = carts.get(cartId);
        if (p == null || cart == null || !cart.lines.containsKey(p.id)) return fail("Product is not in the cart");
        if (!type.equals("add") && !type.equals("remove")) return fail("Unknown update type " + type);
        int q = cart.lines.get(p.id) + (type.equals("add") ? 1 : -1);
        if (q == 0) cart.lines.remove(p.id); else cart.lines.put(p.id, q);
        return ok(q == 0 ? p.name + " removed from cart" : "Cart updated", "qty", q);
    }

    Map<String, Object> deleteCartProduct(String pid, String cartId) {
        Product p = items.get(pid);
        Cart cart = carts.get(cartId);
        if (p == null || cart == null || cart.lines.remove(p.id) == null) return fail("Product is not in the cart");
        return ok(p.name + " removed from cart");
    }

    /** The cart's lines; cartcount is the number of items (the quantities added up). */
    Map<String, Object> cartProducts(String cartId) {
        Cart cart = carts.get(cartId);
        List<Object> list = new ArrayList<>();
        int count = 0;
        if (cart != null) for (Map.Entry<String, Integer> l : cart.lines.entrySet()) {
            Product p = items.get(l.getKey());
            list.add(m("pid", p.id, "imageurl", img(p.images.get(0)), "productname", p.name, "costprice", price(p.cost),
                    "sellingprice", price(p.sell), "discount", "" + discount(p), "qty", "" + l.getValue()));
            count += l.getValue();
        }
        return ok(list.isEmpty() ? "Your cart is empty" : "Success", "productdetails", list, "cartcount", "" + count);
    }

    // order review, slots, orders

    /**
     * Subtotal; coupon percent off from its minimum subtotal; shipping (the slot's price, or the
     * standard charge without a slot; free from the threshold); then the registration wallet (at most
     * regwalletPerOrder) and the wallet pay what they can; the rest is the total.
     */
    Bill bill(User u, Cart cart, int slot) {
        Bill b = new Bill();
        for (Map.Entry<String, Integer> l : cart.lines.entrySet()) b.subtotal += items.get(l.getKey()).sell * l.getValue();
        b.coupon = b.subtotal >= setting("couponMinSubtotal") ? b.subtotal * setting("couponPercent") / 100 : 0;
        b.shipping = b.subtotal >= setting("freeShippingAbove") ? 0 : slot < 0 ? setting("shippingCharge") : slots.get(slot).price;
        int due = b.subtotal - b.coupon + b.shipping;
        b.reg = Math.min(Math.min(u.regwallet, setting("regwalletPerOrder")), due);
        b.wallet = Math.min(u.wallet, due - b.reg);
        b.total = due - b.reg - b.wallet;
        return b;
    }

    private static Map<String, Object> withBill(Map<String, Object> m, Bill b) {
        m.putAll(m("subtotal", "" + b.subtotal, "coupondiscount", "" + b.coupon, "shippingprice", "" + b.shipping,
                "userWallet", "" + b.wallet, "regWalletDiscount", "" + b.reg, "totalcost", "" + b.total));
        return m;
    }

    /** True when the slot's orders (cancelled ones aside) for that day reach its capacity. */
    boolean full(String date, int slot) {
        int n = 0;
        for (Order o : orders.values())
            if (o.date.equals(date) && o.slot == slot && !o.status.equals("Order Cancelled")) n++;
        return n >= slots.get(slot).capacity;
    }

    static boolean validDate(String date) {
        try {
            return !LocalDate.parse(date).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String cannotReview(User u, Cart cart) {
        return u == null ? "Please login first" : cart == null || cart.lines.isEmpty() ? "Your cart is empty" : null;
    }

    /** With a date the slots of that day too (shipid = place in the list); the cart keeps the date. */
    Map<String, Object> orderReview(String uid, String cartId, String date) {
        User u = users.get(uid);
        Cart cart = carts.get(cartId);
        String error = cannotReview(u, cart);
        if (error == null && !date.isEmpty() && !validDate(date)) error = "Please select a valid delivery date";
        if (error != null) return fail(error);
        Map<String, Object> m = ok("Success");
        if (!date.isEmpty()) {
            cart.date = date;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < slots.size(); i++)
                list.add(m("shipid", "" + i, "shiptype", slots.get(i).name, "shipcheck", full(date, i) ? "0" : "1"));
            m.put("shippingtype", list);
        }
        List<Object> addresses = new ArrayList<>(), lines = new ArrayList<>();
        Map<String, String> a = u.shipping;
        if (a != null)
            addresses.add(m("customername", a.get("name"), "customermobile", a.get("mobile"), "customeraddress", a.get("house")
                    + (a.get("landmark").isEmpty() ? "" : ", " + a.get("landmark")) + ", " + a.get("city") + ", "
                    + a.get("state") + " - " + a.get("pincode")));
        for (Map.Entry<String, Integer> l : cart.lines.entrySet()) {
            Product p = items.get(l.getKey());
            lines.add(m("imageurl", img(p.images.get(0)), "productname", p.name, "costprice", price(p.cost),
                    "sellingprice", price(p.sell), "qty", "" + l.getValue()));
        }
        m.put("shippingaddress", addresses);
        m.put("productdetails", lines);
        return withBill(m, bill(u, cart, -1));
    }

    Map<String, Object> shipCharges(String uid, String cartId, String shipId) {
        User u = users.get(uid);
        Cart cart = carts.get(cartId);
        String error = cannotReview(u, cart);
        int slot = number(shipId);
        if (error == null && (slot < 0 || slot >= slots.size())) error = "Please select a valid time slot";
        if (error == null && !cart.date.isEmpty() && full(cart.date, slot)) error = "This slot is full on " + cart.date;
        return error != null ? fail(error) : withBill(ok("Success"), bill(u, cart, slot));
    }

    /**
     * Places the order of the cart for the day its last review asked for (today without one): pays
     * with the wallets as the bill says and removes the cart. Returns {order id or null, message}.
     */
    String[] placeOrder(String cartId, String uid, String mode, String shipId) {
        User u = users.get(uid);
        Cart cart = carts.get(cartId);
        String error = cannotReview(u, cart);
        int slot = number(shipId);
        String date = cart == null || cart.date.isEmpty() ? LocalDate.now().toString() : cart.date;
        if (error == null && !mode.equals("cod")) error = "Payment mode " + mode + " is not available";
        if (error == null && (slot < 0 || slot >= slots.size())) error = "Please select a time slot";
        if (error == null && !validDate(date)) error = "The delivery date " + date + " has passed";
        if (error == null && full(date, slot)) error = "The slot is full on " + date + ", please choose another";
        if (error == null && u.shipping == null) error = "Please add a shipping address";
        if (error != null) return new String[]{null, error};
        Bill b = bill(u, cart, slot);
        Order o = new Order();
        o.id = "" + nextOrder++;
        o.uid = uid;
        o.placedOn = LocalDateTime.now().format(STAMP);
        o.date = date;
        o.slot = slot;
        for (int q : cart.lines.values()) o.items += q;
        o.bill = b;
        orders.put(o.id, o);
        move(u, false, -b.wallet, o.id, "Order payment");
        move(u, true, -b.reg, o.id, "Order payment (registration wallet)");
        carts.remove(cart.id);
        return new String[]{o.id, "Rs " + b.total + " to pay on delivery, " + date + ", " + slots.get(slot).name};
    }

    Map<String, Object> myOrders(String uid) {
        if (!users.containsKey(uid)) return fail("Please login first");
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values())
            if (o.uid.equals(uid))
                list.add(0, m("orderid", o.id, "orderdate", o.placedOn, "ordertotal", "" + o.bill.total,
                        "shippingcost", "" + o.bill.shipping, "orderstatus", o.status, "quantity", "" + o.items));
        return ok(list.isEmpty() ? "No orders yet" : "Success", "orderdetails", list);
    }

    /** Only an order still "Order Placed"; the wallet amounts it used go back. */
    Map<String, Object> cancelOrder(String uid, String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.uid.equals(uid)) return fail("Order not found");
        if (!o.status.equals("Order Placed")) return fail("This order can no longer be cancelled (" + o.status + ")");
        o.status = "Order Cancelled";
        move(users.get(uid), false, o.bill.wallet, o.id, "Refund of cancelled order");
        move(users.get(uid), true, o.bill.reg, o.id, "Refund of cancelled order (registration wallet)");
        return ok("Order " + o.id + " cancelled");
    }

    // wallet

    Map<String, Object> wallet(String uid) {
        User u = users.get(uid);
        if (u == null) return fail("Please login first");
        return ok("Success", "wallet", "" + u.wallet, "regwallet", "" + u.regwallet, "walletdetails", u.txns);
    }

    /** Records an unpaid top-up; returns {top-up id or null, message}. */
    String[] topUp(String uid, String amount) {
        User u = users.get(uid);
        int a = number(amount);
        if (u == null || a <= 0) return new String[]{null, u == null ? "Please login first" : "Enter a valid amount"};
        String id = "TU" + nextTopUp++;
        topUps.put(id, new Object[]{uid, a, false});
        return new String[]{id, "Rs " + a + " for " + (u.fname + " " + u.lname).trim()};
    }

    boolean markTopUpPaid(String id) {
        Object[] t = topUps.get(id);
        if (t == null || (Boolean) t[2]) return false;
        t[2] = true;
        move(users.get((String) t[0]), false, (Integer) t[1], "-", "Wallet recharge " + id);
        return true;
    }

    // addresses

    /** The states; the cities of a state; the pincodes of a city. */
    Map<String, Object> places(String state, String city) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String>>> s : places.entrySet()) {
            Map<String, List<String>> cities = s.getValue();
            if (state == null && city == null) list.add(s.getKey());
            if (s.getKey().equals(state)) list.addAll(cities.keySet());
            if (city != null && cities.containsKey(city)) list.addAll(cities.get(city));
        }
        return list.isEmpty() ? fail("Nothing found") : ok("Success", "places", list);
    }

    Map<String, Object> saveAddress(String uid, boolean shipping, Map<String, String> a) {
        User u = users.get(uid);
        if (u == null) return fail("Please login first");
        for (String k : Arrays.asList("name", "mobile", "house", "state", "city", "pincode"))
            if (a.get(k).isEmpty()) return fail("Please enter " + k);
        if (!a.get("mobile").matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        Map<String, List<String>> cities = places.get(a.get("state"));
        if (cities == null || !cities.containsKey(a.get("city")) || !cities.get(a.get("city")).contains(a.get("pincode")))
            return fail("We do not deliver to this state, city and pincode");
        if (shipping) u.shipping = a; else u.billing = a;
        return ok((shipping ? "Shipping" : "Billing") + " address saved");
    }

    Map<String, Object> addresses(String uid) {
        User u = users.get(uid);
        if (u == null) return fail("Please login first");
        List<Object> list = new ArrayList<>();
        for (Map<String, String> a : Arrays.asList(u.shipping, u.billing))
            if (a != null) {
                Map<String, Object> m = m("type", a == u.shipping ? "shipping" : "billing");
                m.putAll(a);
                list.add(m);
            }
        return ok(list.isEmpty() ? "No address saved" : "Success", "addresses", list);
    }
}
