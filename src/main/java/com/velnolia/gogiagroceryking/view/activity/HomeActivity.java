/*
 * Builds the shop's home screen and drives all its loading. onCreate binds views, reads the stored
 * cart and user ids, wires navigation clicks and creates empty adapters. onStart, which runs each
 * time the screen becomes visible, refreshes the address, side menu, cart badges and home data. A
 * successful home response fills the banner, strip and testimonial views and then triggers the
 * top-category request. Every network path first checks connectivity, and showNoInternet swaps in
 * an offline panel and locks the controls. Back presses handle, in order, a pending logout, an
 * open drawer and a two-press exit.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnolia.gogiagroceryking.controller.utils.AppComonValues;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.controller.utils.CartQuantity;
import com.velnolia.gogiagroceryking.model.api_models.UserAccount;
import com.velnolia.gogiagroceryking.model.api_models.category_response.CategoryResponse;
import com.velnolia.gogiagroceryking.model.api_models.category_response.Topcategory;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Banner;
import com.velnolia.gogiagroceryking.model.api_models.home_response.HomeResponse;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Stripprodetail;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Testimonial;
import com.velnolia.gogiagroceryking.view.activity.new_design.AccountActivity;
import com.velnolia.gogiagroceryking.view.adapters.BankOffersAdapter;
import com.velnolia.gogiagroceryking.view.adapters.HappyCustomerPagerAdapter;
import com.velnolia.gogiagroceryking.view.adapters.HomeCatListItemAdapter;
import com.velnolia.gogiagroceryking.view.adapters.HomeTopPageAdapter;
import com.velnolia.gogiagroceryking.view.adapters.OffersAdapter;
import com.velnolia.gogiagroceryking.view.adapters.SliderPagerAdapter;
import com.velnolia.gogiagroceryking.view.adapters.TopCategoryAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    private static final String TAG = HomeActivity.class.getName();
    @BindView(R.id.ll_view_more)
    LinearLayout ll_view_more;
    @BindView(R.id.iv_view_more_indicator)
    ImageView iv_view_more_indicator;
    @BindView(R.id.vp_home_top_banners)
    ViewPager vp_home_top_banners;
    @BindView(R.id.home_banner_indicator)
    CircleIndicator home_top_banner_indicator;
    @BindView(R.id.tv_view_more)
    TextView tv_view_more;
    @BindView(R.id.rv_bank_offers)
    RecyclerView rv_bank_offers;
    @BindView(R.id.rv_top_category)
    RecyclerView rv_top_category;
    BankOffersAdapter bankOfferAdapter;
    TopCategoryAdapter topCategoryAdapter;
    @BindView(R.id.vp_third_banner)
    ViewPager vp_third_banner;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar_cat)
    ProgressBar progressBar_cat;
    @BindView(R.id.iv_btn_navigation_toggle)
    ImageView iv_btn_navigation_toggle;
    @BindView(R.id.rv_item_cats)
    RecyclerView rv_item_cats;
    @BindView(R.id.rl_cart_at_to_right)
    RelativeLayout rlTopRightCartImageLayout;
    @BindView(R.id.rv_second_banner)
    RecyclerView rv_second_banner;
    @BindView(R.id.rv_fourth_banner)
    RecyclerView rv_fourth_banner;
    @BindView(R.id.vp_happyCustomer)
    ViewPager vp_happyCustomer;
    Context context;
    @BindView(R.id.tv_current_locatio)
    TextView tv_current_locatio;
    @BindView(R.id.tv_cart_qnt)
    TextView tv_cart_qnt;
    @BindView(R.id.tv_side_cart_qntty)
    TextView tv_side_cart_qntty;
    @BindView(R.id.card_category)
    CardView card_category;
    @BindView(R.id.card_click_to_serach)
    CardView card_click_to_serach;
    @BindView(R.id.ll_side_cart)
    LinearLayout ll_side_cart;
    @BindView(R.id.ll_side_about_us)
    LinearLayout ll_side_about_us;
    @BindView(R.id.ll_side_share)
    LinearLayout ll_side_share;
    @BindView(R.id.ll_side_rateus)
    LinearLayout ll_side_rateus;
    @BindView(R.id.ll_side_my_orders)
    LinearLayout ll_side_my_orders;
    @BindView(R.id.ll_side_offer)
    LinearLayout ll_side_offer;
    @BindView(R.id.ll_side_free_items)
    LinearLayout ll_side_free_items;
    @BindView(R.id.ll_side_about_release)
    LinearLayout ll_side_about_release;
    @BindView(R.id.ll_side_logout)
    LinearLayout ll_side_logout;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.side_tv_address)
    TextView side_tv_address;

    @BindView(R.id.rl_side_my_address)
    RelativeLayout rl_side_address;

    @BindView(R.id.ll_side_customer_support)
    LinearLayout ll_side_customer_support;

    @BindView(R.id.ll_side_wallet)
    LinearLayout ll_side_wallet;

    @BindView(R.id.tv_side_mobile)
    TextView tv_side_mobile;

    @BindView(R.id.homeRefresh)
    SwipeRefreshLayout homeRefresh;

    @BindView(R.id.ll_side_all_addresses)
    LinearLayout ll_side_all_address;

    @BindView(R.id.ll_side_winwin)
    LinearLayout ll_side_winwin;

    @BindView(R.id.rl_side_mobile)
    RelativeLayout ll_side_mobile;

    @BindView(R.id.rl_bottom_layout_home)
    RelativeLayout rl_bottom_layout_home;
    @BindView(R.id.tv_bottom_wallet_balance_amt)
    TextView tv_bottom_wallet_balance_amt;
    /**
     * Main content container, looked up inside the drawer rather than bound; showNoInternet hides
     * it while offline.
     */
    View contentLayout;
    HomeTopPageAdapter homeTopPageAdapter;
    SliderPagerAdapter sliderPagerAdapter;
    private OffersAdapter secondOfferAdapter;
    private OffersAdapter thirdOfferAdapter;
    private OffersAdapter forthOffersAdapter;
    HomeCatListItemAdapter homeCatListItemAdapter;
    HappyCustomerPagerAdapter happyCustomerPagerAdapter;
    public DrawerLayout drawer;
    /**
     * Shared by showBankDetail and askLogOutDialog, so it always holds whichever of the two
     * dialogs was created last.
     */
    private Dialog dialog;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true exits the app.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Set only when logout is confirmed; the next onBackPressed then clears stored data and
     * restarts at the login screen.
     */
    private boolean forceToRecstart = false;
    /**
     * Both ids come from AppPref; an empty userId is treated as a guest everywhere in this screen,
     * and cartId is re-read before each home request.
     */
    private String cartId = "";
    private String userId = "";
    /**
     * Reload text inside the no-internet panel; its click listener is attached in showNoInternet.
     */
    TextView tv_relode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Used by AppPref, intents and adapters throughout, so it must be set before any of the
        // calls below.
        context = HomeActivity.this;
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        AppComonValues.variantCartCount.clear();
        // A guest gets the "Guest" label and no account request; a logged-in user's wallet balance
        // is fetched by getUserDetail.
        if (userId.isEmpty()) {
            tv_side_mobile.setText("Guest");
        } else {
            getUserDetail();
        }

        rlTopRightCartImageLayout.setOnClickListener(
                view -> startActivity(new Intent(context, MyCartActivity.class)));

        card_category.setOnClickListener(
                view -> startActivity(new Intent(context, CategoriesActivity.class)));
        card_click_to_serach.setOnClickListener(
                view -> startActivity(new Intent(context, ProductSearchActivity.class)));
        // The drawer and the two views inside it are found by hand after binding; showNoInternet
        // and onBackPressed depend on these references.
        drawer = findViewById(R.id.drawer_layout);
        tv_relode = drawer.findViewById(R.id.tv_relode);
        contentLayout = drawer.findViewById(R.id.contentLayout);

        rv_item_cats.setFocusable(false);
        // Starts a clockwise spin and opens the drawer at once, without waiting for the animation
        // to finish.
        iv_btn_navigation_toggle.setOnClickListener(
                view -> {
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clock_wise);
                    iv_btn_navigation_toggle.startAnimation(myAnim);
                    // getAnimation returns the animation just started, so the listener is attached
                    // to it; its end callback puts the icon's rotation back to 0.
                    iv_btn_navigation_toggle.getAnimation().setAnimationListener(new NavToggleAnimationListener(this));
                    drawer.openDrawer(Gravity.LEFT);
                });

        // Adapters must exist before getHomeData, which runs from onStart after onCreate, calls
        // setData on them.
        setAllListViews();

        // The arrow's rotation acts as the expand state. Exactly 90 means collapsed, so a tap
        // shows 9 bank offers and turns the arrow to -90. Any other rotation, such as -90 after
        // expanding, collapses the list back to 5.
        ll_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_view_more_indicator.getRotation() == 90.0f) {
                    bankOfferAdapter.setItems(9);
                    iv_view_more_indicator.setRotation(-90);
                    tv_view_more.setText("View Less");
                } else {
                    iv_view_more_indicator.setRotation(90);
                    bankOfferAdapter.setItems(5);
                    tv_view_more.setText("View More");
                }
            }
        });

        vp_third_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Pull-to-refresh reloads everything. The swipe spinner is turned off straight away, and
        // getHomeData shows progressBar while the request runs.
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
                homeRefresh.setRefreshing(false);
            }
        });

        // The bottom bar shows the wallet total computed in getUserDetail, and tapping it opens
        // the wallet screen.
        rl_bottom_layout_home.setOnClickListener(
                view -> startActivity(new Intent(context, WalletActivity.class)));
    }

    /**
     * true shows the content, re-enables the cart, category, search and menu controls and unlocks
     * the drawer. false shows the offline panel, disables those controls and locks the drawer
     * closed so the side menu cannot open. Called on every connectivity check in getHomeData and
     * getHomeTopCategory.
     */
    void showNoInternet(boolean isInternetavail) {
        LinearLayout ll = findViewById(R.id.ll_no_internet_message);
        if (isInternetavail) {
            ll.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            rlTopRightCartImageLayout.setEnabled(true);
            card_category.setEnabled(true);
            card_click_to_serach.setEnabled(true);
            iv_btn_navigation_toggle.setEnabled(true);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            iv_btn_navigation_toggle.setEnabled(false);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            card_category.setEnabled(false);
            card_click_to_serach.setEnabled(false);
            rlTopRightCartImageLayout.setEnabled(false);
            ll.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        // The reload listener is set in both states; tapping it runs getHomeData, which checks
        // connectivity again and calls back here.
        tv_relode.setOnClickListener(
                view -> getHomeData()
        );
    }

    /**
     * Runs again when returning from other screens, so a changed address or cart shows up here
     * without recreating the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        tv_current_locatio.setText(AppPref.instance(context).getValue(AppConstants.CURRENT_ADDRESS));
        side_tv_address.setText(AppPref.instance(context).getValue(AppConstants.CURRENT_ADDRESS));
        setSideMenuListeners();
        setCartQuantityToTopAndSideMenu();
        getHomeData();
    }

    /**
     * Called from onStart and whenever the category strip reports a cart change, so the top and
     * side badges stay in step.
     */
    void setCartQuantityToTopAndSideMenu() {
        CartQuantity.setQuantity(context, tv_cart_qnt);
        CartQuantity.setQuantity(context, tv_side_cart_qntty);
    }

    /**
     * Re-attached on every onStart; listeners use the userId read in onCreate.
     */
    private void setSideMenuListeners() {
        // A guest, with an empty userId, is sent to login, and a logged-in user is sent to the
        // account screen.
        ll_side_mobile.setOnClickListener(view -> {
            if (userId.isEmpty()) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                startActivity(new Intent(context, AccountActivity.class));
            }
        });
        ll_side_cart.setOnClickListener(
                view -> startActivity(new Intent(context, MyCartActivity.class)));
        ll_side_my_orders.setOnClickListener(
                view -> startActivity(new Intent(context, MyOrdersActivity.class)));
        ll_address.setOnClickListener(
                view -> startActivity(new Intent(context, MyLocationActivity.class)));

        // Opens the store listing through an ACTION_VIEW intent, so the system picks the app that
        // handles the link.
        ll_side_rateus.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velnolia.gogiagroceryking&hl=en"));
            startActivity(i);
        });

        ll_side_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // The referral code is a fixed prefix followed by userId, so userId "42" gives the
                // prefix plus "42". For a guest only the prefix is sent.
                String shareBody = "I invite you to install Grocery King, a simple & Value-for-Money Grocery Shopping App. SignUp using my Referral code GKING"+userId+" and get registration bonus. Refer your Friends to Earn Rewards!!!\n" +
                        "https://play.google.com/store/apps/details?id=com.velnolia.gogiagroceryking&hl=en";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Gogia Grocery King"));
            }
        });

        ll_side_wallet.setOnClickListener(
                view -> startActivity(new Intent(context, WalletActivity.class)));

        // The address and support entries close the drawer after starting their screen, while the
        // cart, orders and wallet entries leave it open.
        rl_side_address.setOnClickListener(view -> {
            startActivity(new Intent(context, MyLocationActivity.class));
            drawer.closeDrawer(GravityCompat.START);
        });

        // Guests never see logout; the listener below is still attached, and nothing in this
        // screen makes the entry visible again.
        if (userId.isEmpty()) {
            ll_side_logout.setVisibility(View.GONE);
        }
        ll_side_logout.setOnClickListener(view -> askLogOutDialog());
        // The all-addresses entry is always hidden here, although its listener is kept.
        ll_side_all_address.setVisibility(View.GONE);
        ll_side_all_address.setOnClickListener(view -> {
            startActivity(new Intent(context, MyAddressActivity.class));
            drawer.closeDrawer(GravityCompat.START);
        });
        ll_side_customer_support.setOnClickListener(view -> {
            startActivity(new Intent(context, CustomerSupportActivity.class));
            drawer.closeDrawer(GravityCompat.START);
        });
    }

    /**
     * Sets up every list and pager once, with empty adapters that the network callbacks fill
     * later.
     */
    private void setAllListViews() {
        rv_top_category.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_second_banner.setLayoutManager(new LinearLayoutManager(context));
        rv_item_cats.setLayoutManager(new LinearLayoutManager(context));
        rv_fourth_banner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Bank offers form a 3-column grid, so 9 items fill three full rows and 5 items fill one
        // row plus two cells of the next.
        rv_bank_offers.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));

        // Created empty; getHomeData fills the banner, offer and strip adapters, and
        // getHomeTopCategory fills the category adapter.
        homeTopPageAdapter = new HomeTopPageAdapter(context);
        bankOfferAdapter = new BankOffersAdapter(context, new BankOffersAdapter.BankItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The adapters use CLICK_ITEM (100) to mean an item was tapped, and other position
                // values are ignored here.
                if (position == BankOffersAdapter.CLICK_ITEM) {
                    showBankDetail();
                }
            }
        });
        // Only a tap on the whole item opens the subcategory screen; other position codes are
        // ignored.
        topCategoryAdapter = new TopCategoryAdapter(context, new TopCategoryAdapter.BaskitItemClickListener() {
            @Override
            public void onItemClick(Object item, int position, float rotation) {
                if (position == TopCategoryAdapter.CLIK_FULL_ITEM) {
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    startActivity(intent);
                }
            }
        });
        homeCatListItemAdapter = new HomeCatListItemAdapter(context, new HomeCatListItemAdapter.SmallItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // VALUE_CHANGED is the signal that the cart changed, so both cart badges are read again.
                if (position == HomeCatListItemAdapter.VALUE_CHANGED) {
                    setCartQuantityToTopAndSideMenu();
                }
            }
        });
        forthOffersAdapter = new OffersAdapter(context);
        secondOfferAdapter = new OffersAdapter(context);
        thirdOfferAdapter = new OffersAdapter(context);
        sliderPagerAdapter = new SliderPagerAdapter(context);

        rv_bank_offers.setAdapter(bankOfferAdapter);
        rv_top_category.setAdapter(topCategoryAdapter);
        vp_home_top_banners.setAdapter(homeTopPageAdapter);
        // The indicator is bound again after the banners arrive in getHomeData so that it picks up
        // the new page count.
        home_top_banner_indicator.setViewPager(vp_home_top_banners);
        // Padding and page margin are in pixels, not dp.
        vp_home_top_banners.setPadding(10, 10, 10, 10);
        vp_home_top_banners.setPageMargin(8);
        rv_second_banner.setAdapter(secondOfferAdapter);
        rv_fourth_banner.setAdapter(forthOffersAdapter);
        rv_item_cats.setAdapter(homeCatListItemAdapter);
        vp_third_banner.setAdapter(sliderPagerAdapter);
        // With clipping off and side padding of 16, parts of the neighbouring pages show in the
        // padding on each side.
        vp_third_banner.setClipToPadding(false);
        vp_third_banner.setPadding(16, 10, 16, 10);
        vp_third_banner.setPageMargin(8);
    }

    /**
     * Shows the offer detail layout in a cancelable dialog.
     */
    private void showBankDetail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.offer_detail_dialog, null, false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // The close icon dismisses through the dialog field, which is assigned two lines below,
        // before any click can happen.
        iv_close.setOnClickListener(view1 -> dialog.dismiss());
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * cartId is re-read so that the request carries a cart created since the last load. When
     * offline, only the no-internet panel is shown and no request is made.
     */
    private void getHomeData() {
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            showNoInternet(true);
            progressBar.setVisibility(View.VISIBLE);
            Call<HomeResponse> call = RestManager.instanceOf().getHomeResponse("homepage", cartId);
            call.enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    // Success means a non-null body whose status string equals "200". Any other
                    // outcome only hides the progress bar and leaves the previously shown data in
                    // place.
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        List<Banner> bannersTop = response.body().getTopbanners();
                        homeTopPageAdapter.setData(bannersTop);
                        // Rebinding after setData lets the indicator show one dot per new top
                        // banner.
                        home_top_banner_indicator.setViewPager(vp_home_top_banners);
                        List<Banner> bannersSecond = response.body().getSecondBanner();
                        List<Banner> bannersThird = response.body().getThirdBanner();

                        List<Banner> bannersForth = response.body().getFourthBanner();
                        List<Testimonial> testimonials = response.body().getTestimonial();
                        sliderPagerAdapter.setData(bannersThird);
                        secondOfferAdapter.setDataImages(bannersSecond);
                        forthOffersAdapter.setDataImages(bannersForth);
                        List<Stripprodetail> stripDetail = response.body().getStripprodetails();
                        homeCatListItemAdapter.setServices(stripDetail);

                        // Recreated on every load with the new testimonials. Clipping off with
                        // side padding of 30 lets the neighbouring cards peek in.
                        happyCustomerPagerAdapter = new HappyCustomerPagerAdapter(context, testimonials);
                        vp_happyCustomer.setAdapter(happyCustomerPagerAdapter);
                        vp_happyCustomer.setClipToPadding(false);
                        vp_happyCustomer.setPadding(30, 20, 30, 20);
                        vp_happyCustomer.setPageMargin(10);
                        // Starts on the third testimonial; ViewPager clamps the index, so with
                        // only 2 testimonials it opens on the second.
                        vp_happyCustomer.setCurrentItem(2);
                        indicator.setViewPager(vp_happyCustomer);
                        // Categories load only after a successful home response, so a failed home
                        // request leaves the category list as it was.
                        getHomeTopCategory();
                    }
                }

                // A failure is only logged; the user sees no message and the old content stays.
                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });

        } else {
            showNoInternet(false);
        }
    }

    /**
     * Uses its own progress bar, progressBar_cat, so the banner spinner and the category spinner
     * run independently.
     */
    private void getHomeTopCategory() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            showNoInternet(true);
            progressBar_cat.setVisibility(View.VISIBLE);
            Call<CategoryResponse> call = RestManager.instanceOf().getCategory("0");
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    progressBar_cat.setVisibility(View.GONE);
                    // Same success rule as the home request; on any other result the category list
                    // is left unchanged.
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        List<Topcategory> topCategories = response.body().getTopcategory();
                        topCategoryAdapter.setListData(topCategories);
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    progressBar_cat.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });

        } else {
            showNoInternet(false);
        }
    }

    /**
     * Runs only from onCreate and only for a logged-in user. It shares progressBar_cat with the
     * category request, so either response can hide the other's spinner.
     */
    private void getUserDetail() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar_cat.setVisibility(View.VISIBLE);
            Call<UserAccount> call = RestManager.instanceOf().getUserAccount(userId);
            call.enqueue(new Callback<UserAccount>() {
                @Override
                public void onResponse(Call<UserAccount> call, Response<UserAccount> response) {
                    progressBar_cat.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        UserAccount userDetail = response.body();
                        // wallet and regwallet are added as integers, so "50" and "20" show as the
                        // rupee sign followed by 70. When wallet is null, regwallet is ignored and
                        // the total stays 0.
                        int totalAmount = 0;
                        if (userDetail.getWallet() != null && userDetail.getRegwallet() != null) {
                            totalAmount = Integer.parseInt(userDetail.getWallet())
                                    + Integer.parseInt(userDetail.getRegwallet());
                        } else if (userDetail.getWallet() != null) {
                            totalAmount = Integer.parseInt(userDetail.getWallet());
                        }
                        tv_bottom_wallet_balance_amt.setText("\u20B9 " + totalAmount);
                    }
                }

                @Override
                public void onFailure(Call<UserAccount> call, Throwable t) {
                    progressBar_cat.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });

        } else {
            // Offline, a toast is shown and the balance text keeps its layout value.
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the framework AlertDialog rather than the support one used in showBankDetail; both fit
     * the shared Dialog field.
     */
    private void askLogOutDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Do you want to logout?");
        builder.setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    // Logout is finished through onBackPressed, which checks this flag before any
                    // other back handling.
                    forceToRecstart = true;
                    onBackPressed();
                });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (forceToRecstart) {
            // Logout: clear stored data and restart at the login screen
            AppPref.instance(context).clearAllPreference();
            // finishAffinity closes every activity in this task, so back from the login screen
            // cannot return to the signed-in screens.
            this.finishAffinity();
            startActivity(new Intent(context, LoginActivity.class));
            // Written after clearAllPreference so that the clear does not erase it.
            AppPref.instance(context).setValue(AppConstants.IS_LAUNCHED_FIRST_TIME, "yes");
        } else {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                if (doubleBackToExitPressedOnce) {
                    finishAffinity();
                } else {
                    this.doubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
                    // The flag resets 2000 ms after the first press, so a second press must come
                    // within that window to exit.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        }
    }
}
