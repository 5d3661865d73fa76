/*
 * Declares every call to the shop's web services as a Retrofit method and holds the single client
 * that implements them. Each method only builds a Call: nothing is sent until the caller enqueues
 * or executes it, and a Call runs once, so a repeat needs a new call or a clone. All requests are
 * GET, with their values in the query string. Gson turns the JSON reply into the named model
 * class, and many endpoints that only report an outcome share SignUp for it.
 */
package com.velnolia.gogiagroceryking.controller.network;

import android.os.Handler;
import android.os.Looper;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.OrderShippingSlot;
import com.velnolia.gogiagroceryking.model.api_models.SignUp;
import com.velnolia.gogiagroceryking.model.api_models.UserAccount;
import com.velnolia.gogiagroceryking.model.api_models.add_to_cart_response.AddToCartResponse;
import com.velnolia.gogiagroceryking.model.api_models.address.AddressList;
import com.velnolia.gogiagroceryking.model.api_models.address.PlaceList;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.CartProductResponse;
import com.velnolia.gogiagroceryking.model.api_models.category_response.CategoryResponse;
import com.velnolia.gogiagroceryking.model.api_models.delete_cart_product_res.CartDeleteProductrsponse;
import com.velnolia.gogiagroceryking.model.api_models.home_response.HomeResponse;
import com.velnolia.gogiagroceryking.model.api_models.login.UserLogin;
import com.velnolia.gogiagroceryking.model.api_models.orderHist.OrderHistory;
import com.velnolia.gogiagroceryking.model.api_models.orderReview.OrderReview;
import com.velnolia.gogiagroceryking.model.api_models.products_response.ProductsResponse;
import com.velnolia.gogiagroceryking.model.api_models.single_product_detail_resp.ProductDetailResponse;
import com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response.UpdateCartProductResponse;
import com.velnolia.gogiagroceryking.model.api_models.wallet.WalletResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shop's web services, as one Retrofit client on AppConstants.SERVER + "webservices/". Callbacks
 * of every call run on the main thread: Retrofit does so by itself only on Dalvik, so the executor
 * is set here.
 */
public interface RestManager {

    /**
     * Built once, when the interface is first used; as an interface field it is implicitly public
     * static final, so the whole app shares one client. The base URL ends in "/" as Retrofit
     * requires, so paths such as "login.php" resolve under webservices/. The executor posts every
     * callback to the main looper through a new Handler, so listener code may update views
     * directly.
     */
    RestManager INSTANCE = new Retrofit.Builder()
            .baseUrl(AppConstants.SERVER + "webservices/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build()
            .create(RestManager.class);

    /**
     * Returns the same object as INSTANCE; callers go through this method.
     */
    static RestManager instanceOf() {
        return INSTANCE;
    }

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null argument drops that
     * key from the URL rather than sending an empty value.
     */
    @GET("login.php")
    Call<UserLogin> getLoginWithEmailIdAndPassword(@Query("userid") String userId, @Query("password") String password);

    @GET("signup.php")
    Call<SignUp> signUp(@Query("fname") String firstName, @Query("lname") String lastName,
                        @Query("email") String email, @Query("mobile") String mobile,
                        @Query("password") String password, @Query("referral_code") String referralCode);

    @GET("forgotPassword.php")
    Call<SignUp> forgotPass(@Query("email") String email);

    @GET("changePassword.php")
    Call<SignUp> changePassword(@Query("user_id") String userId, @Query("old_password") String oldPassword,
                                @Query("new_password") String newPassword);

    @GET("editProfile.php")
    Call<SignUp> editProfile(@Query("user_id") String userId, @Query("fname") String firstName,
                             @Query("lname") String lastName);

    @GET("userAccount.php")
    Call<UserAccount> getUserAccount(@Query("user_id") String userId);

    @GET("homepage.php")
    Call<HomeResponse> getHomeResponse(@Query("page") String page, @Query("cartid") String cartId);

    @GET("category.php")
    Call<CategoryResponse> getCategory(@Query("parent_id") String parentId);

    /**
     * Any filter passed as null is left out of the URL, so callers can send only the filters they
     * use.
     */
    @GET("products.php")
    Call<ProductsResponse> getProducts(@Query("catid") String catId, @Query("subcatid") String subCatId,
                                       @Query("cartid") String cartId, @Query("sortby") String sortBy,
                                       @Query("searchkey") String searchKey);

    @GET("productDetail.php")
    Call<ProductDetailResponse> getProductDetails(@Query("pid") String pid, @Query("cartid") String cartId);

    /**
     * Every argument goes as a string; Retrofit sends each value's text unchanged apart from URL
     * encoding.
     */
    @GET("addToCart.php")
    Call<AddToCartResponse> addToCart(@Query("pid") String pid, @Query("cartid") String cartId,
                                      @Query("qty") String qty, @Query("user_id") String userId);

    @GET("updateCart.php")
    Call<UpdateCartProductResponse> updateCartProduct(@Query("pid") String pid, @Query("cartid") String cartId,
                                                      @Query("type") String type, @Query("user_id") String userId);

    @GET("deleteCartProduct.php")
    Call<CartDeleteProductrsponse> deleteCartProduct(@Query("pid") String pid, @Query("cartid") String cartId);

    @GET("cartProducts.php")
    Call<CartProductResponse> getCartProducts(@Query("cartid") String cartId);

    /**
     * The reply is OrderReview, which extends OrderShippingSlot, so it carries the same charge
     * fields as getShipCharges plus the address, product and slot lists.
     */
    @GET("orderReview.php")
    Call<OrderReview> getOrderReview(@Query("user_id") String userId, @Query("cartid") String cartId,
                                     @Query("date") String date);

    /**
     * Returns only the charge fields of OrderShippingSlot, without the lists that getOrderReview
     * adds.
     */
    @GET("shipCharges.php")
    Call<OrderShippingSlot> getShipCharges(@Query("user_id") String userId, @Query("cartid") String cartId,
                                           @Query("shipping_type_id") String shippingTypeId);

    @GET("myOrders.php")
    Call<OrderHistory> getMyOrders(@Query("user_id") String userId);

    @GET("cancelOrder.php")
    Call<SignUp> cancelOrder(@Query("user_id") String userId, @Query("orderid") String orderId);

    @GET("wallet.php")
    Call<WalletResponse> getWallet(@Query("user_id") String userId);

    /**
     * Shares its nine parameters and their keys with saveBillingAddress; only the endpoint
     * differs.
     */
    @GET("saveShippingAddress.php")
    Call<SignUp> saveShippingAddress(@Query("user_id") String userId, @Query("name") String name,
                                     @Query("mobile") String mobile, @Query("house") String house,
                                     @Query("landmark") String landmark, @Query("addressname") String addressName,
                                     @Query("state") String state, @Query("city") String city,
                                     @Query("pincode") String pincode);

    @GET("saveBillingAddress.php")
    Call<SignUp> saveBillingAddress(@Query("user_id") String userId, @Query("name") String name,
                                    @Query("mobile") String mobile, @Query("house") String house,
                                    @Query("landmark") String landmark, @Query("addressname") String addressName,
                                    @Query("state") String state, @Query("city") String city,
                                    @Query("pincode") String pincode);

    /**
     * states, cities and pincodes all reply with PlaceList, a flat list of names; cities takes a
     * state and pincodes a city as its filter.
     */
    @GET("states.php")
    Call<PlaceList> getStates();

    @GET("cities.php")
    Call<PlaceList> getCities(@Query("state") String state);

    @GET("pincodes.php")
    Call<PlaceList> getPincodes(@Query("city") String city);

    /**
     * Each Address in the reply carries a type alongside the same fields that the save calls send.
     */
    @GET("addresses.php")
    Call<AddressList> getAddresses(@Query("user_id") String userId);
}
