/*
 * Binds a list of Productdetail items to cards, using either a single-product layout (variant type
 * "0") or a spinner of variants (type "1"). Each bind installs new click handlers on the recycled
 * holder, and the holder keeps the current pid and on-screen quantity in itemPid and cartQntt.
 * Taps go through addToCart, updateCart or deleteFromCart. Each of these reads the stored cart id
 * again, calls RestManager, reports VALUE_CHANGED to the ItemClickListener on success and falls
 * back to undoStep otherwise. The host supplies data with setDataList or updateData and receives
 * card taps as ITEM_CLICK through the same listener.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppComonValues;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.add_to_cart_response.AddToCartResponse;
import com.velnolia.gogiagroceryking.model.api_models.delete_cart_product_res.CartDeleteProductrsponse;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.home_response.Variantdetail;
import com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response.UpdateCartProductResponse;

import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter for best-selling products, with an add/increase/decrease cart control on
 * each card. Each tap changes the on-screen quantity right away and then calls the cart API, and
 * the server result overwrites that quantity; a call that fails, is refused or finds no network
 * puts the card back as it was before the tap. Variant quantities are read from and written to the
 * shared AppComonValues.variantCartCount map, which is keyed by product or variant pid.
 */
public class ProductListBestSellingAdapter extends RecyclerView.Adapter<ProductListBestSellingAdapter.MyViewHolder> {



    private static final String TAG = ProductListAdapter.class.getName();

    private LayoutInflater inflater;
    List<Productdetail> productdetailList;
    ItemClickListener listener;
    /**
     * Click-type codes passed as clickType to ItemClickListener.onItemClick, so one listener can
     * tell apart the kinds of event the adapter reports.
     */
    public static final int ITEM_CLICK = 100;
    public static final int VALUE_CHANGED = 101;
    public static final int REMOVE_CLICK = 102;
    public static final int SUB_CAT_CLICK = 103;
    public static final int VARIENT_CLICK = 104;
    Context context;
    int quantity = 0;
    /**
     * Refreshed from AppPref before every cart call, because a successful add can store a new cart
     * id there.
     */
    private String cartId = "";
    /**
     * Read once in the constructor, so every request from this adapter uses the user id stored
     * when it was created.
     */
    String userId = "";

    public ProductListBestSellingAdapter(Context context, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        this.listener = listener;
    }

    /**
     * Keeps a reference to the caller's list and rebinds every row. A null list shows no rows
     * because getItemCount returns 0.
     */
    public void setDataList(List<Productdetail> productdetailList) {
        this.productdetailList = productdetailList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the item in place. pos must be a valid index, and the list must support set,
     * because the caller's list object is used directly.
     */
    public void updateData(int pos, Productdetail productdetail) {
        this.productdetailList.set(pos, productdetail);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.product_list_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // Every listener below captures this holder, productdetail and pos. They are installed
        // again on each bind, so a recycled holder never acts on the item it showed before.
        Productdetail productdetail = this.productdetailList.get(pos);

        holder.itemPid = productdetail.getPid();

        if (productdetail.getImageurl() != null) {
            Glide.with(context).load(productdetail.getImageurl()).into(holder.iv_prd_img);
        } else {
            Glide.with(context).clear(holder.iv_prd_img);
        }
        // Only the part before the first "." is shown, so "120.50" is displayed as ₹120. An empty
        // price string would make nextToken throw NoSuchElementException.
        StringTokenizer costToken = new StringTokenizer(productdetail.getCostprice(), ".");
        StringTokenizer sellToken = new StringTokenizer(productdetail.getSellingprice(), ".");

        holder.tv_cost_price.setText("\u20b9" + costToken.nextToken());
        holder.tv_selling_price.setText("\u20b9" + sellToken.nextToken());
        // The full strings are compared, so "100.00" and "100" count as different and the cost
        // price stays visible.
        if (productdetail.getCostprice().equals(productdetail.getSellingprice()))
            holder.tv_cost_price.setVisibility(View.GONE);
        else
            holder.tv_cost_price.setVisibility(View.VISIBLE);
        holder.tv_desc.setText(productdetail.getProductname());

        // intValue truncates, so a discount of 12.7 is shown as "12% OFF". A discount of exactly 0
        // hides the label.
        if (productdetail.getDiscount().doubleValue() == 0) {
            holder.tv_off.setVisibility(View.GONE);
        } else {
            holder.tv_off.setVisibility(View.VISIBLE);
            holder.tv_off.setText(productdetail.getDiscount().intValue() + "% OFF");
        }


        if (productdetail.getVariantType().equals("0")) {
            // Simple products also go into the shared map under their own pid, so the map holds
            // the last known count for every pid bound here. cartqty must be a numeric string for
            // parseInt.
            AppComonValues.variantCartCount.put(productdetail.getPid(), productdetail.getCartqty());
            holder.cartQntt = Integer.parseInt(productdetail.getCartqty());

            holder.tv_item_unit.setVisibility(View.INVISIBLE);

            holder.spinner.setVisibility(View.GONE);

            // At quantity 0 the orange card itself takes the tap. Otherwise the card is disabled,
            // and only the plus and minus icons change the count.
            if (holder.cartQntt == 0) {
                holder.iv_sub_more.setVisibility(View.GONE);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));

                holder.tv_add.setEnabled(false);
                holder.add_to_cart.setEnabled(true);
                holder.tv_add.setText("Add");

            } else {
                holder.add_to_cart.setEnabled(false);
                holder.iv_sub_more.setVisibility(View.VISIBLE);

                holder.tv_add.setText("" + holder.cartQntt);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

            }


            // The quantity goes up and the card switches to the stepper look before the request is
            // sent. addToCart sets the quantity to 1 only when the request succeeds. On failure, a
            // refused request or with no network, the card shows "Add" again.
            holder.add_to_cart.setOnClickListener(view -> {

                holder.cartQntt++;
                holder.iv_sub_more.setVisibility(View.VISIBLE);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                holder.tv_add.setEnabled(true);
                holder.add_to_cart.setEnabled(false);
                holder.tv_add.setText("" + holder.cartQntt);
                addToCart(holder, productdetail.getVariantType(), productdetail.getPid(), "1", userId, holder.progressBar, pos);
            });

            // iv_add_more is disabled until the response arrives, so repeated taps cannot send
            // overlapping requests. The reply enables it again, and so does finding no network.
            holder.iv_add_more.setOnClickListener(view -> {
                // A count that reaches 1 after the increment means no cart line exists yet, so it
                // needs an add (0→1). Anything higher, such as 2→3, is a server-side "add" step.
                holder.cartQntt++;
                holder.add_to_cart.setEnabled(false);

                holder.iv_sub_more.setVisibility(View.VISIBLE);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                holder.iv_add_more.setEnabled(false);
                if (holder.cartQntt <= 1) {
                    addToCart(holder, productdetail.getVariantType(), productdetail.getPid(), "1", userId, holder.progressBar, pos);
                } else {
                    updateCart(holder, productdetail.getVariantType(), productdetail.getPid(), "add", userId, holder.progressBar);
                }

            });

            // Going down from 1 or less removes the cart line and shows "Add" again. Higher
            // quantities step down with "remove", and iv_sub_more stays disabled until updateCart's
            // reply, or until it finds no network.
            holder.iv_sub_more.setOnClickListener(view -> {
                if (holder.cartQntt <= 1) {
                    holder.cartQntt--;
                    holder.iv_sub_more.setVisibility(View.GONE);
                    holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                    holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));

                    holder.add_to_cart.setEnabled(true);
                    holder.tv_add.setText("Add");

                    // The card already shows "Add" and cartQntt is 0. If the delete fails,
                    // deleteFromCart's undo adds 1 back and restores the stepper at 1.
                    deleteFromCart(holder, productdetail.getVariantType(), productdetail.getPid(), holder.progressBar);
                } else {
                    holder.cartQntt--;
                    holder.iv_sub_more.setEnabled(false);
                    updateCart(holder, productdetail.getVariantType(), productdetail.getPid(), "remove", userId, holder.progressBar);
                }
            });


        } else if (productdetail.getVariantType().equals("1")) {
            // The map is filled for every variant before the spinner is wired, so onItemSelected
            // can always find a count for any variant pid it selects.
            for (Variantdetail variantdetail : productdetail.getVariantdetails())
                AppComonValues.variantCartCount.put(variantdetail.getPid(), variantdetail.getCartqty());

            holder.tv_item_unit.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.VISIBLE);

            // ArrayAdapter labels each row with the Variantdetail's toString().
            ArrayAdapter<Variantdetail> adapter = new ArrayAdapter<Variantdetail>(context, R.layout.spinner_items, productdetail.getVariantdetails());
            holder.spinner.setAdapter(adapter);


            // Rebinds prices and cart controls to the selected variant
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    Variantdetail variantdetail = productdetail.getVariantdetails().get(position);

                    StringTokenizer costToken = new StringTokenizer(variantdetail.getCostprice(), ".");
                    StringTokenizer sellToken = new StringTokenizer(variantdetail.getSellingprice(), ".");

                    holder.tv_cost_price.setText("\u20b9" + costToken.nextToken());
                    holder.tv_selling_price.setText("\u20b9" + sellToken.nextToken());
                    holder.tv_desc.setText(variantdetail.getProductname());


                    if (variantdetail.getCostprice().equals(variantdetail.getSellingprice()))
                        holder.tv_cost_price.setVisibility(View.GONE);
                    else
                        holder.tv_cost_price.setVisibility(View.VISIBLE);


                    holder.itemPid = variantdetail.getPid();
                    // The count comes from the shared map, not from variantdetail, so counts
                    // written by earlier cart callbacks carry over when the user switches
                    // variants. For example, map {"v2":"3"} shows 3 with the stepper.
                    holder.cartQntt = Integer.parseInt(AppComonValues.variantCartCount.get(variantdetail.getPid()));

                    if (holder.cartQntt == 0) {
                        holder.iv_sub_more.setVisibility(View.GONE);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setEnabled(false);

                        holder.add_to_cart.setEnabled(true);
                        holder.tv_add.setText("Add");

                    } else {
                        holder.add_to_cart.setEnabled(false);
                        holder.iv_sub_more.setVisibility(View.VISIBLE);

                        holder.tv_add.setText("" + holder.cartQntt);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                    }

                    // These handlers are installed again on every selection so that they target
                    // the pid of the variant shown now.
                    holder.add_to_cart.setOnClickListener(v -> {

                        holder.cartQntt++;
                        holder.iv_sub_more.setVisibility(View.VISIBLE);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                        holder.tv_add.setEnabled(true);
                        holder.add_to_cart.setEnabled(false);
                        addToCart(holder, productdetail.getVariantType(), variantdetail.getPid(), "1", userId, holder.progressBar, pos);
                    });

                    holder.iv_add_more.setOnClickListener(v -> {
                        holder.cartQntt++;
                        holder.add_to_cart.setEnabled(false);

                        holder.iv_sub_more.setVisibility(View.VISIBLE);
                        // Unlike the simple-product path, the new count is written to tv_add
                        // before the request goes out.
                        holder.tv_add.setText("" + holder.cartQntt);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
                        holder.iv_add_more.setEnabled(false);
                        if (holder.cartQntt <= 1) {
                            addToCart(holder, productdetail.getVariantType(), variantdetail.getPid(), "1", userId, holder.progressBar, pos);
                        } else {
                            updateCart(holder, productdetail.getVariantType(), variantdetail.getPid(), "add", userId, holder.progressBar);
                        }
                    });

                    holder.iv_sub_more.setOnClickListener(v -> {
                        if (holder.cartQntt <= 1) {
                            holder.cartQntt--;
                            holder.iv_sub_more.setVisibility(View.GONE);
                            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                            holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));


                            holder.add_to_cart.setEnabled(true);
                            holder.tv_add.setText("Add");

                            deleteFromCart(holder, productdetail.getVariantType(), variantdetail.getPid(), holder.progressBar);
                        } else {
                            holder.cartQntt--;
                            holder.iv_sub_more.setEnabled(false);
                            updateCart(holder, productdetail.getVariantType(), variantdetail.getPid(), "remove", userId, holder.progressBar);
                        }
                    });

                    // Rebinds the card tap so that ITEM_CLICK reports the selected variant's pid
                    // instead of the product's.
                    holder.bindView(productdetail, listener, holder.itemPid);


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Starts each bound card on the first variant once the map has been filled.
            holder.spinner.setSelection(0);
        }


        // Binds the card tap with the current itemPid. For variant products the spinner's
        // selection handler binds it again with the variant pid.
        holder.bindView(productdetail, listener, holder.itemPid);

    }

    @Override
    public int getItemCount() {
        return productdetailList != null ? productdetailList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView full_card_bg;
        ImageView iv_sub_more;
        ImageView iv_add_more;
        private ImageView iv_prd_img;
        private ImageView iv_lock;
        TextView tv_add;
        private TextView tv_off;
        TextView tv_selling_price;
        TextView tv_desc;
        private TextView tv_item_unit;
        TextView tv_cost_price;
        private RelativeLayout rl_bottm;
        private TextView tv_save_amt;
        private AppCompatSpinner spinner;
        /**
         * Product pid for simple products, or the selected variant's pid for variant products. It
         * is sent with ITEM_CLICK.
         */
        public String itemPid = "";
        /**
         * Quantity shown on the card. Taps change it before the server replies, and replies or
         * undoStep set it to the final value.
         */
        public int cartQntt = 0;
        CardView add_to_cart;
        ProgressBar progressBar;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            full_card_bg = itemView.findViewById(R.id.full_card_bg);
            iv_sub_more = itemView.findViewById(R.id.iv_sub_more);
            iv_add_more = itemView.findViewById(R.id.iv_add_more);
            iv_prd_img = itemView.findViewById(R.id.iv_prd_img);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_off = itemView.findViewById(R.id.tv_card_off_tobe_Deleted);
            tv_selling_price = itemView.findViewById(R.id.tv_selling_price);
            tv_cost_price = itemView.findViewById(R.id.tv_total_items_incart_amt);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_item_unit = itemView.findViewById(R.id.tv_item_unit);
            tv_save_amt = itemView.findViewById(R.id.tv_save_amt);
            spinner = itemView.findViewById(R.id.spinner_varient);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            rl_bottm = itemView.findViewById(R.id.rl_bottm);
            add_to_cart = itemView.findViewById(R.id.add_to_cart);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }

        public void bindView(Productdetail item, ItemClickListener listener, String itemPid) {
            // getAdapterPosition is read at tap time, so the position matches the row's current
            // place in the adapter rather than the one it had when bound.
            full_card_bg.setOnClickListener(v -> listener.onItemClick(item, ITEM_CLICK, getAdapterPosition(), itemPid));

        }
    }

    /**
     * For VALUE_CHANGED the item is null and the position is 0, so only the pid carries
     * information.
     */
    public interface ItemClickListener {
        void onItemClick(Productdetail item, int clickType, int position, String pid);
    }


    /**
     * Adds qty of pid to the current cart. On success the card shows 1, and on any other outcome
     * it goes back one step.
     */
    final void addToCart(MyViewHolder holder, String varientType, String pid, String qty, String userId, ProgressBar progressBar, int pos) {

        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            // Retrofit delivers these callbacks on the Android main thread, so they can update the
            // holder's views directly.
            RestManager.instanceOf().addToCart(pid, cartId, qty, userId).enqueue(new Callback<AddToCartResponse>() {
                @Override
                public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        if (response.body().getStatus().equals("200")) {
                            // The returned bid becomes the stored cart id, so later add, update
                            // and delete calls go to the same cart.
                            AppPref.instance(context).setValue(AppConstants.CART_ID, response.body().getBid() + "");
                            Toast.makeText(context, response.body().getMsg() + "", Toast.LENGTH_SHORT).show();
                            listener.onItemClick(null, VALUE_CHANGED, 0, pid);

                            if (varientType.equals("0")) {
                                holder.iv_add_more.setEnabled(true);
                                holder.iv_sub_more.setEnabled(true);
                                holder.cartQntt = 1;
                                holder.tv_add.setText("" + holder.cartQntt);

                            } else {
                                // Recorded for variants so that selecting this variant again in
                                // the spinner shows 1 instead of the old count.
                                AppComonValues.variantCartCount.put(pid, "1");
                                holder.iv_add_more.setEnabled(true);
                                holder.iv_sub_more.setEnabled(true);
                                holder.cartQntt = 1;
                                holder.tv_add.setText("" + holder.cartQntt);

                            }
                            return;
                        }

                    }
                    // Reached when there is no body or the status is not "200". Example: Add
                    // tapped at 0 makes cartQntt 1, a refusal calls undoStep(0) and the card shows
                    // "Add" again.
                    undoStep(holder, holder.cartQntt - 1);
                }

                @Override
                public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                    undoStep(holder, holder.cartQntt - 1);
                }
            });

        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(holder, holder.cartQntt - 1);
        }


    }

    /**
     * Steps pid's quantity by one on the server. type is "add" or "remove", matching the plus or
     * minus tap that already changed cartQntt.
     */
    final void updateCart(MyViewHolder holder, String varientType, String pid, String type, String userId, ProgressBar progressBar) {

        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().updateCartProduct(pid, cartId, type, userId).enqueue(new Callback<UpdateCartProductResponse>() {
                @Override
                public void onResponse(Call<UpdateCartProductResponse> call, Response<UpdateCartProductResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        if (response.body().getStatus().equals("200")) {
                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            listener.onItemClick(null, VALUE_CHANGED, 0, pid);

                            if (varientType.equals("0")) {
                                holder.iv_add_more.setEnabled(true);
                                holder.iv_sub_more.setEnabled(true);
                                // The server's quantity replaces the local count, so the card
                                // shows what the cart holds even if it differs from the local
                                // guess.
                                holder.cartQntt = response.body().getQty();
                                holder.tv_add.setText("" + holder.cartQntt);

                            } else {
                                holder.iv_add_more.setEnabled(true);
                                holder.iv_sub_more.setEnabled(true);
                                holder.cartQntt = response.body().getQty();
                                // Stored as a string because onItemSelected reads the map back
                                // with Integer.parseInt.
                                AppComonValues.variantCartCount.put(pid, "" + response.body().getQty());
                                holder.tv_add.setText("" + holder.cartQntt);
                            }
                            return;
                        }

                    }
                    // Reverses the local step. After "add" it subtracts 1, after "remove" it adds
                    // 1. Example: at 3, minus makes it 2, a failed call calls undoStep(3).
                    undoStep(holder, holder.cartQntt + (type.equals("add") ? -1 : 1));
                }

                @Override
                public void onFailure(Call<UpdateCartProductResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                    undoStep(holder, holder.cartQntt + (type.equals("add") ? -1 : 1));
                }
            });

        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(holder, holder.cartQntt + (type.equals("add") ? -1 : 1));
        }


    }


    /**
     * Removes pid's line from the cart. It is called only after minus is tapped at a count of 1 or
     * less, so cartQntt is at most 0 on entry.
     */
    final void deleteFromCart(MyViewHolder holder, String varientType, String pid, ProgressBar progressBar) {

        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().deleteCartProduct(pid, cartId).enqueue(new Callback<CartDeleteProductrsponse>() {
                @Override
                public void onResponse(Call<CartDeleteProductrsponse> call, Response<CartDeleteProductrsponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        if (response.body().getStatus().equals("200")) {
                            Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            listener.onItemClick(null, VALUE_CHANGED, 0, pid);
                            // Only variant pids get "0" written here. For simple products the map
                            // is written again from productdetail on the next bind.
                            if (!varientType.equals("0"))
                                AppComonValues.variantCartCount.put(pid, "0");
                            return;
                        }

                    }
                    // cartQntt + 1 restores the count from before the minus tap, normally 1,
                    // together with the stepper look.
                    undoStep(holder, holder.cartQntt + 1);
                }

                @Override
                public void onFailure(Call<CartDeleteProductrsponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                    undoStep(holder, holder.cartQntt + 1);
                }
            });

        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(holder, holder.cartQntt + 1);
        }


    }

    /**
     * Puts the card back to count, the cart count before a tap whose call failed, was refused or
     * found no network, with the look onBindViewHolder gives that count and both buttons enabled.
     */
    private void undoStep(MyViewHolder holder, int count) {
        // Set before the redraw so that the next tap steps from the restored count.
        holder.cartQntt = count;
        ProductListAdapter.showCartStepper(context, holder.add_to_cart, holder.tv_add, holder.iv_add_more, holder.iv_sub_more, count);
    }


}
