/*
 * Shows one product loaded from the server by the id in the starting intent, and lets the user add
 * it to the cart, raise or lower its quantity, or remove it. onCreate binds the views, reads the
 * stored cart and user ids and wires the click handlers. onStart refreshes the top cart badge and
 * requests the product detail, whose reply fills the texts, prices, image slider and quantity
 * controls. Each cart click locks some controls, changes cartQntt at once and calls addToCart,
 * updateCart or deleteFromCart. A successful reply then refreshes the badge and sets cartQntt from
 * the server's answer, and an add or update reply also unlocks the icons.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.add_to_cart_response.AddToCartResponse;
import com.velnolia.gogiagroceryking.model.api_models.delete_cart_product_res.CartDeleteProductrsponse;
import com.velnolia.gogiagroceryking.model.api_models.single_product_detail_resp.Product;
import com.velnolia.gogiagroceryking.model.api_models.single_product_detail_resp.ProductDetailResponse;
import com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response.UpdateCartProductResponse;
import com.velnolia.gogiagroceryking.view.adapters.ProductHighLightsAdapter;
import com.velnolia.gogiagroceryking.view.adapters.ProductImagesSliderPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in the fields below, which both the click handlers and the network callbacks
 * read and change.
 */
public class ProductDetailActivity extends AppCompatActivity {

    Context context;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.vp_images)
    ViewPager vp_Images;

    @BindView(R.id.rl_cart_at_to_right)
    RelativeLayout rlTopRightCartImageLayout;
    @BindView(R.id.tv_cart_qnt)
    TextView tv_cart_qnt;

    @BindView(R.id.card_bg)
    CardView add_to_cart;
    @BindView(R.id.iv_sub_more)
    ImageView iv_sub_more;
    @BindView(R.id.iv_add_more)
    ImageView iv_add_more;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_selling_price)
    TextView tv_selling_price;
    @BindView(R.id.tv_mrp_price)
    TextView tv_cost_price;
    @BindView(R.id.tv_item_unit)
    TextView tv_item_unit;
    @BindView(R.id.tv_long_description)
    TextView tv_long_description;
    @BindView(R.id.tv_shortdesc)
    TextView tv_shortdesc;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.current_image_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.rv_features)
    RecyclerView rv_features;
    @BindView(R.id.tabs)
            TabLayout tabs;
    ProductImagesSliderPagerAdapter productImagesSliderPagerAdapter;
    ProductHighLightsAdapter highLightsAdapter;

    private final String[] tabTitles = {"HighLights", "Info"};

    private static final String TAG = ProductDetailActivity.class.getCanonicalName();


    /**
     * Last known cart quantity of this product. Clicks raise or lower it before the server
     * answers; the detail reply, a successful add (1), an update (reply qty) and a delete (0)
     * overwrite it.
     */
    private int cartQntt = 0;
    /**
     * Product id from the intent extra; getStringExtra returns null when the extra is absent, and
     * that null is then sent as is.
     */
    private String pid = "";
    /**
     * Stored cart id; every request method reloads it from AppPref before use.
     */
    private String cartId = "";
    /**
     * Stored user id sent with add and update requests; it is read only here in onCreate.
     */
    private String useriD = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        // Must follow setContentView, because the generated binding looks each view up in the
        // window's decor view and throws if a required id is missing.
        ButterKnife.bind(ProductDetailActivity.this);

        // The activity serves as its own context for the adapters, preferences, toasts and colour
        // lookups.
        ProductDetailActivity.this.context = ProductDetailActivity.this;

        productImagesSliderPagerAdapter = new ProductImagesSliderPagerAdapter(context);

        highLightsAdapter = new ProductHighLightsAdapter(context);

        // These values are read once here, but each start and each cart call re-read CART_ID,
        // because adding a product can store a new cart id.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        useriD = AppPref.instance(context).getValue(AppConstants.USER_ID);


        if (getIntent() != null) pid = getIntent().getStringExtra(AppConstants.PID_ID);


        back.setOnClickListener(v -> ProductDetailActivity.this.finish());

        // Opens MyCartActivity; on returning, onStart refreshes the badge and reloads the detail,
        // so changes made in the cart show here.
        rlTopRightCartImageLayout.setOnClickListener(view ->
                ProductDetailActivity.this.startActivity(new Intent(ProductDetailActivity.this.context, MyCartActivity.class)));

        iv_serch.setOnClickListener(v->{ });

        // Adds the two labels from tabTitles in array order, so index 0 is the first tab.
        tabs.addTab(tabs.newTab().setText(tabTitles[0]));
        tabs.addTab(tabs.newTab().setText(tabTitles[1]));

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rv_features.setLayoutManager(new LinearLayoutManager(context));
        rv_features.setAdapter(highLightsAdapter);
        rv_features.setFocusable(false);

        vp_Images.setAdapter(productImagesSliderPagerAdapter);
        // The indicator is tied to the pager after the adapter is set; the reply attaches it again.
        circleIndicator.setViewPager(vp_Images);
        vp_Images.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The Add card is enabled only when the quantity is 0. It shows the count at once, e.g. 0
        // becomes "1", switches to the white style and disables the card and both icons until the
        // add reply re-enables the icons.
        add_to_cart.setOnClickListener(v -> {
            cartQntt++;
            iv_sub_more.setVisibility(View.VISIBLE);
            add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            tv_add.setTextColor(context.getResources().getColor(R.color.black));
            tv_add.setEnabled(true);
            add_to_cart.setEnabled(false);
            iv_add_more.setEnabled(false);
            iv_sub_more.setEnabled(false);
            tv_add.setText("" + cartQntt);
            addToCart(pid, "1", useriD);
        });

        // Raises the count first and then chooses the request by the new value. From 0 it becomes
        // 1 and sends an add with quantity "1"; from 2 it becomes 3 and sends an "add" update. The
        // plus icon stays disabled until a successful reply.
        iv_add_more.setOnClickListener(v -> {
            cartQntt = cartQntt + 1;
            add_to_cart.setEnabled(false);

            iv_sub_more.setVisibility(View.VISIBLE);
            add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            tv_add.setTextColor(context.getResources().getColor(R.color.black));
            iv_add_more.setEnabled(false);
            if(cartQntt<=1){
                addToCart(pid, "1", useriD);
            }else{
                 updateCart(pid, "add", useriD);
            }

        });

        // At a count of 1 or less it drops to 0, hides the minus icon, restores the orange Add
        // card and deletes the product line. Above 1, e.g. 3, it drops to 2, disables the minus
        // icon and sends a "remove" update whose reply sets the number shown.
        iv_sub_more.setOnClickListener(v -> {
            if (cartQntt <= 1) {
                cartQntt = cartQntt - 1;
                iv_sub_more.setVisibility(View.GONE);
                add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                tv_add.setTextColor(context.getResources().getColor(R.color.white));
                add_to_cart.setEnabled(true);
                tv_add.setText("Add");
                deleteFromCart(pid);
            } else {
                cartQntt = cartQntt - 1;
                iv_sub_more.setEnabled(false);
                updateCart(pid, "remove", useriD);
            }

        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, not only after creation, so the badge, product data
        // and quantity controls are reloaded each time.
        setCartQuantityToTopAndSideMenu();
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        getProductDetail(pid, cartId);
    }

    /**
     * Writes the current cart count into the top-right badge; it is called on start and after each
     * successful add, update or delete.
     */
    void setCartQuantityToTopAndSideMenu() {
        CartQuantity.setQuantity(context, tv_cart_qnt);
    }

    /**
     * Requests the product with the current cart id; the reply's cartqty drives the quantity
     * controls. Without a connection it sends nothing, only shows a toast, and the screen keeps
     * its previous content.
     */
    private void getProductDetail(String pid, String cartId) {

        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);

            Call<ProductDetailResponse> call = RestManager.instanceOf().getProductDetails(pid, cartId);

            call.enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {

                    progressBar.setVisibility(View.GONE);

                    // Only a body whose msg is "Success" fills the screen. Any other body, or a
                    // null body such as Retrofit gives for a non-2xx response, shows "Detail not
                    // found".
                    if (response != null && response.body() != null && response.body().getMsg().equals("Success")) {

                        Product product = response.body().getProduct();

                        tv_title.setText(product.getProductname());
                        tv_shortdesc.setText(product.getShortdescription());
                        tv_long_description.setText(product.getLongdescription());

                        // Prices are shown without their decimal part
                        StringTokenizer costPriceTokenizer = new StringTokenizer(product.getCostprice(), ".");
                        StringTokenizer sellingPriceTokenizer = new StringTokenizer(product.getSellingprice(), ".");

                        // Only the first token is used, e.g. "120.50" splits into "120" and "50"
                        // and shows as "₹120".
                        tv_cost_price.setText("₹" + costPriceTokenizer.nextToken());

                        tv_selling_price.setText("₹" + sellingPriceTokenizer.nextToken());

                        // The cost price is hidden only when both raw strings match exactly, so
                        // "120" and "120.00" still show both prices.
                        if (product.getCostprice().equals(product.getSellingprice())) {
                            tv_cost_price.setVisibility(View.GONE);
                        }

                        // A discount that parses to zero, such as "0" or "0.00", hides the label.
                        // Otherwise the raw string is shown, e.g. "15" becomes "15% OFF".
                        if (Float.parseFloat(product.getDiscount()) == 0) {
                            tv_off.setVisibility(View.GONE);
                        } else {
                            tv_off.setVisibility(View.VISIBLE);
                            try {
                                tv_off.setText(product.getDiscount() + "% OFF");
                            } catch (NumberFormatException ex) {
                            }
                        }


                        // Each comma-separated path becomes one slider page, e.g. "a.jpg,b.jpg"
                        // gives two pages, and a value without commas gives one.
                        String[] images = product.getImagepath().split(",");
                        ArrayList<String> imagesList = new ArrayList<>(Arrays.asList(images));
                        productImagesSliderPagerAdapter.setData(imagesList);
                        // Attached again so that the indicator draws one dot per new image page.
                        circleIndicator.setViewPager(vp_Images);


                        // Shows qty with a "g" suffix, e.g. 500 as "500g".
                        tv_item_unit.setText(product.getQty() + "g");


                            // The server's cartqty replaces any local count. At 0 the orange Add
                            // card is shown and enabled. Any other value shows the number on a
                            // white card with the card disabled, so only the plus and minus icons
                            // change it.
                            cartQntt = Integer.parseInt(product.getCartqty());
                            if (cartQntt == 0) {
                                iv_sub_more.setVisibility(View.GONE);
                                add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                                tv_add.setTextColor(context.getResources().getColor(R.color.white));
                                tv_add.setEnabled(false);
                                add_to_cart.setEnabled(true);
                                tv_add.setText("Add");
                            } else {
                                add_to_cart.setEnabled(false);
                                iv_sub_more.setVisibility(View.VISIBLE);
                                tv_add.setText("" + cartQntt);
                                add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                                tv_add.setTextColor(context.getResources().getColor(R.color.black));
                            }

                    } else {
                        Toast.makeText(context, "Detail not found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // A failure hides the progress bar and logs the message; the screen keeps what
                    // it was showing.
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Adds qnt units of pid to the stored cart for userId; both callers pass "1" when the local
     * count goes from 0 to 1.
     */
    private void addToCart(String pid, String qnt, String userId) {


        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);

            Call<AddToCartResponse> call = RestManager.instanceOf().addToCart(pid, cartId, qnt, userId);

            call.enqueue(new Callback<AddToCartResponse>() {
                @Override
                public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {

                    progressBar.setVisibility(View.GONE);

                    // Success means the body's status string is "200". The returned bid is stored
                    // as the cart id, so later detail, add, update and delete calls use it.
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {

                        AppPref.instance(context).setValue(AppConstants.CART_ID, "" + response.body().getBid());
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        setCartQuantityToTopAndSideMenu();
                        iv_add_more.setEnabled(true);
                        iv_sub_more.setEnabled(true);

                        // The count is set to 1 rather than read from the reply, matching the
                        // single unit sent.
                        cartQntt = 1;
                        tv_add.setText("" + cartQntt);

                    }
                }

                @Override
                public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type carries the action word "add" or "remove". The count shown afterwards comes from the
     * reply's qty.
     */
    private void updateCart(String pid, String type, String userId) {
        // Reloaded here so an update sent right after a first add uses the cart id that add
        // stored.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);

            Call<UpdateCartProductResponse> call = RestManager.instanceOf().updateCartProduct(pid, cartId, type, userId);

            call.enqueue(new Callback<UpdateCartProductResponse>() {
                @Override
                public void onResponse(Call<UpdateCartProductResponse> call, Response<UpdateCartProductResponse> response) {

                    progressBar.setVisibility(View.GONE);

                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {

                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        setCartQuantityToTopAndSideMenu();
                        // Both icons are re-enabled because the plus or minus handler disabled the
                        // one that was pressed before sending.
                        iv_add_more.setEnabled(true);
                        iv_sub_more.setEnabled(true);
                        cartQntt = response.body().getQty();
                        tv_add.setText("" + cartQntt);

                    }
                }

                @Override
                public void onFailure(Call<UpdateCartProductResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Removes the whole product line from the cart. The minus handler has already reset the view
     * to the Add state, so the reply only refreshes the badge and confirms cartQntt at 0.
     */
    private void deleteFromCart(String pid) {
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);

            Call<CartDeleteProductrsponse> call = RestManager.instanceOf().deleteCartProduct(pid, cartId);

            call.enqueue(new Callback<CartDeleteProductrsponse>() {
                @Override
                public void onResponse(Call<CartDeleteProductrsponse> call, Response<CartDeleteProductrsponse> response) {

                    progressBar.setVisibility(View.GONE);

                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {

                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        setCartQuantityToTopAndSideMenu();
                        cartQntt = 0;

                    }
                }

                @Override
                public void onFailure(Call<CartDeleteProductrsponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }


}
