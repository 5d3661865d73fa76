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

/**
 * The one Retrofit client of the app, on AppConstants.SERVER + "webservices/". Callbacks of every
 * call run on the main thread: Retrofit does so by itself only on Dalvik, so the executor is set here.
 */
public class RestManager {
    private static RestManager instance;
    private final ApiService service;

    private RestManager() {
        service = new Retrofit.Builder()
                .baseUrl(AppConstants.SERVER + "webservices/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(ApiService.class);
    }

    public static synchronized RestManager instanceOf() {
        if (instance == null) {
            instance = new RestManager();
        }
        return instance;
    }

    public Call<UserLogin> getLoginWithEmailIdAndPassword(String userId, String password) {
        return service.login(userId, password);
    }

    public Call<SignUp> signUp(String firstName, String lastName, String email, String mobile,
                               String password, String referralCode) {
        return service.signUp(firstName, lastName, email, mobile, password, referralCode);
    }

    public Call<SignUp> forgotPass(String email) {
        return service.forgotPass(email);
    }

    public Call<SignUp> changePassword(String userId, String oldPassword, String newPassword) {
        return service.changePassword(userId, oldPassword, newPassword);
    }

    public Call<SignUp> editProfile(String userId, String firstName, String lastName) {
        return service.editProfile(userId, firstName, lastName);
    }

    public Call<UserAccount> getUserAccount(String userId) {
        return service.getUserAccount(userId);
    }

    public Call<HomeResponse> getHomeResponse(String page, String cartId) {
        return service.getHomeResponse(page, cartId);
    }

    public Call<CategoryResponse> getCategory(String parentId) {
        return service.getCategory(parentId);
    }

    public Call<ProductsResponse> getProducts(String catId, String subCatId, String cartId, String sortBy,
                                              String searchKey) {
        return service.getProducts(catId, subCatId, cartId, sortBy, searchKey);
    }

    public Call<ProductDetailResponse> getProductDetails(String pid, String cartId) {
        return service.getProductDetails(pid, cartId);
    }

    public Call<AddToCartResponse> addToCart(String pid, String cartId, String qty, String userId) {
        return service.addToCart(pid, cartId, qty, userId);
    }

    public Call<UpdateCartProductResponse> updateCartProduct(String pid, String cartId, String type, String userId) {
        return service.updateCartProduct(pid, cartId, type, userId);
    }

    public Call<CartDeleteProductrsponse> deleteCartProduct(String pid, String cartId) {
        return service.deleteCartProduct(pid, cartId);
    }

    public Call<CartProductResponse> getCartProducts(String cartId) {
        return service.getCartProducts(cartId);
    }

    public Call<OrderReview> getOrderReview(String userId, String cartId, String date) {
        return service.getOrderReview(userId, cartId, date);
    }

    public Call<OrderShippingSlot> getShipCharges(String userId, String cartId, String shippingTypeId) {
        return service.getShipCharges(userId, cartId, shippingTypeId);
    }

    public Call<OrderHistory> getMyOrders(String userId) {
        return service.getMyOrders(userId);
    }

    public Call<SignUp> cancelOrder(String userId, String orderId) {
        return service.cancelOrder(userId, orderId);
    }

    public Call<WalletResponse> getWallet(String userId) {
        return service.getWallet(userId);
    }

    public Call<SignUp> saveShippingAddress(String userId, String name, String mobile, String house, String landmark,
                                            String addressName, String state, String city, String pincode) {
        return service.saveShippingAddress(userId, name, mobile, house, landmark, addressName, state, city, pincode);
    }

    public Call<SignUp> saveBillingAddress(String userId, String name, String mobile, String house, String landmark,
                                           String addressName, String state, String city, String pincode) {
        return service.saveBillingAddress(userId, name, mobile, house, landmark, addressName, state, city, pincode);
    }

    public Call<PlaceList> getStates() {
        return service.getStates();
    }

    public Call<PlaceList> getCities(String state) {
        return service.getCities(state);
    }

    public Call<PlaceList> getPincodes(String city) {
        return service.getPincodes(city);
    }

    public Call<AddressList> getAddresses(String userId) {
        return service.getAddresses(userId);
    }
}
