/*
 * Shows the cart's products in a RecyclerView and turns taps on each row's stepper into server
 * calls. The Add card calls addToCart, plus and minus call updateCart, and minus at a count of one
 * or less, or the delete text, calls deleteFromCart. Each holder keeps a working count, cartQntt,
 * that the click handlers change before the request goes out. The Retrofit callbacks later
 * overwrite that count with the server's quantity or step it back through undoUpdate. After each
 * change the server confirms, the ItemClickListener gets VALUE_UPDATED with the product's current
 * list position, or, for an add, the position the row had when bound. setServices must supply the
 * list before any row can bind.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.InternetConnectionCheck;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.add_to_cart_response.AddToCartResponse;
import com.velnolia.gogiagroceryking.model.api_models.cart_product_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.delete_cart_product_res.CartDeleteProductrsponse;
import com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response.UpdateCartProductResponse;

import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the cart list; each row shows prices, discount and a quantity stepper whose add,
 * update and delete calls go to the server; an update that does not get a reply with status "200"
 * puts the row's count back.
 */
public class ProductListInCartAdapter extends RecyclerView.Adapter<ProductListInCartAdapter.MyViewHolder> {
    private static final String TAG = ProductListInCartAdapter.class.getCanonicalName();
    /**
     * Flag values passed as the second argument of ItemClickListener.onItemClick; this adapter
     * itself sends VALUE_UPDATED after server-confirmed changes and ITEM_CLICK on a tap of the row
     * background.
     */
    public static final int VALUE_UPDATED = 101;
    public static final int REMOVE_CLICK = 102;
    public static final int SUB_CAT_CLICK = 103;
    public static final int VARIENT_CLICK = 104;
    private LayoutInflater inflater;
    private Context context;
    List<Productdetail> productdetailList;
    ItemClickListener listener;
    int quantity = 0;
    /**
     * Sent as the bid argument of every add, update and delete request this adapter makes.
     */
    private String cartId = "";
    private String userId = "";
    public final static int ITEM_CLICK = 100;

    public ProductListInCartAdapter(Context context, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Both ids are read from AppPref only here, so requests from this adapter carry the values
        // stored when it was built.
        this.cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        this.userId = AppPref.instance(context).getValue(AppConstants.USER_ID);
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so removals by removeItemFromList
     * change that same list; every row is then redrawn.
     */
    public void setServices(List<Productdetail> productdetailList) {
        this.productdetailList = productdetailList;
        notifyDataSetChanged();
    }


    /**
     * Removes the entry and redraws all rows; the caller must pass an index that is in the list,
     * which deleteFromCart checks before calling.
     */
    private void removeItemFromList(int position) {
        productdetailList.remove(position);
        notifyDataSetChanged();
        if (productdetailList == null)
            listener.onItemClick(productdetailList.get(position), REMOVE_CLICK, position, "0");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.product_buy_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Fills one row from its product and wires every control again, because a recycled holder
     * still carries the listeners and count of the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Productdetail productdetail = productdetailList.get(position);
        // Every cart row shows the delete text and hides the variant spinner.
        holder.tv_delete_off.setVisibility(View.VISIBLE);
        holder.spinner.setVisibility(View.GONE);
        holder.itemPid = productdetail.getPid();

        if (productdetail.getImageurl() != null) {
            Glide.with(context).load(productdetail.getImageurl()).into(holder.iv_product);
        } else {
            Glide.with(context).clear(holder.iv_product);
        }
        // The quantity arrives as a string and must hold a plain integer, or parseInt throws; it
        // also seeds the holder's working count.
        int qty = Integer.parseInt(productdetail.getQty());
        holder.cartQntt = qty;
        // Prices are shown only up to the first dot, so a cost price of "45.50" is displayed as
        // "₹45".
        StringTokenizer tokenizer = new StringTokenizer(productdetail.getCostprice(), ".");
        StringTokenizer sp_tokenizer = new StringTokenizer(productdetail.getSellingprice(), ".");
        holder.tv_cost_price.setText("₹" + tokenizer.nextToken());
        holder.tv_selling_price.setText("₹" + sp_tokenizer.nextToken());

        // The raw strings are compared, so "45" against "45.00" counts as different and the cost
        // price stays visible even though both display as ₹45.
        if (productdetail.getCostprice().equals(productdetail.getSellingprice())) {
            holder.tv_cost_price.setVisibility(View.GONE);
        } else {
            holder.tv_cost_price.setVisibility(View.VISIBLE);
        }
        holder.tv_p_setails.setText(productdetail.getProductname());

        // A discount of exactly "0" hides the badge; any other value must parse as an integer, so
        // "15" shows "15% OFF".
        if (productdetail.getDiscount().equals("0"))
            holder.tv_cat_off.setVisibility(View.GONE);
        else {
            holder.tv_cat_off.setVisibility(View.VISIBLE);
            holder.tv_cat_off.setText(Integer.parseInt(productdetail.getDiscount()) + "% OFF");
        }
        // At zero the row shows the clickable orange Add card with minus hidden; above zero the
        // card turns white, shows the count and is disabled, so only plus and minus act.
        if (qty == 0) {
            holder.iv_sub_more.setVisibility(View.GONE);/*sub*/
            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_add.setEnabled(false);
            holder.add_to_cart.setEnabled(true);
            holder.tv_add.setText("Add");

        } else {
            holder.add_to_cart.setEnabled(false);
            holder.iv_sub_more.setVisibility(View.VISIBLE);
            holder.tv_add.setText("" + qty);
            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Tapping the Add card raises the count before the request and always sends a quantity of
        // "1"; on success the listener gets the position captured at bind time.
        holder.add_to_cart.setOnClickListener(view -> {/*add*/
            holder.cartQntt++;
            holder.iv_sub_more.setVisibility(View.VISIBLE);/*sub*/
            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_add.setEnabled(true);
            holder.add_to_cart.setEnabled(false);
            addToCart(holder, productdetail.getPid(), cartId, "1", userId, holder.progressBar, position);
        });
        // Plus is disabled until the reply, so a second tap cannot send another request before the
        // first is answered; the displayed count changes only when updateCart succeeds or undoes
        // the step.
        holder.iv_add_more.setOnClickListener(view -> {/*add*/
            holder.cartQntt++;
            holder.add_to_cart.setEnabled(false);
            holder.iv_sub_more.setVisibility(View.VISIBLE);/*sub*/
            holder.iv_add_more.setEnabled(false);
            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
            updateCart(holder, productdetail.getPid(), cartId, "add", userId, holder.progressBar, productdetail);
        });
        holder.iv_sub_more.setOnClickListener(view -> {/*sub*/

            // At a count of one or less, minus deletes the product instead of updating it: 1
            // becomes 0, the Add card returns and deleteFromCart runs. From 3, the else branch
            // shows 2 at once and sends "remove".
            if (holder.cartQntt <= 1) {
                holder.cartQntt--;
                holder.iv_sub_more.setVisibility(View.GONE);/*sub*/
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));
                holder.add_to_cart.setEnabled(true);
                holder.tv_add.setText("Add");
                deleteFromCart(productdetail.getPid(), cartId, holder.progressBar, productdetail);

            } else {
                holder.cartQntt--;
                holder.tv_add.setText("" + holder.cartQntt);
                updateCart(holder, productdetail.getPid(), cartId, "remove", userId, holder.progressBar, productdetail);
            }
        });
        // The row's product, not its bind-time position, goes with the call, so a reply that
        // arrives after rows have moved acts on that product's row.
        holder.tv_delete_off.setOnClickListener(view -> deleteFromCart(productdetail.getPid(), cartId, holder.progressBar, productdetail));

        // bindView attaches the row-background click, which reports ITEM_CLICK with the position
        // read at click time.
        holder.bindView(productdetail, listener, holder.itemPid);

    }

    /**
     * Posts a first add of the product. On status "200" it saves the returned cart id, notifies
     * the listener and sets the count to exactly 1, whatever it held. A failed call only logs;
     * without a network only a toast shows.
     */
    private void addToCart(MyViewHolder viewHolder, String pid, String bid, String qty, String userId, ProgressBar progressBar, int position) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().addToCart(pid, bid, qty, userId).enqueue(new Callback<AddToCartResponse>() {
                @Override
                public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        // Stores the server's cart id in AppPref under CART_ID.
                        AppPref.instance(context).setValue(AppConstants.CART_ID, "" + response.body().getBid());
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        listener.onItemClick(null, ProductListInCartAdapter.VALUE_UPDATED, position, "0");
                        viewHolder.iv_add_more.setEnabled(true);
                        viewHolder.cartQntt = 1;
                        viewHolder.tv_add.setText("" + viewHolder.cartQntt);
                    }
                }

                @Override
                public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                }
            });
        } else
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends one step, flag "add" or "remove", for a product. On status "200" the server's quantity
     * becomes the value for both the model and the holder. Every other outcome (a refusal, a
     * failed call or no network) runs undoUpdate to reverse the step the tap made.
     */
    private void updateCart(MyViewHolder viewHolder, String pid, String bid, String flag, String uid, ProgressBar progressBar, Productdetail productdetail) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().updateCartProduct(pid, bid, flag, uid).enqueue(new Callback<UpdateCartProductResponse>() {
                @Override
                public void onResponse(Call<UpdateCartProductResponse> call, Response<UpdateCartProductResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // The model is updated before notifyDataSetChanged, since the rebind reads
                        // qty from it and would otherwise show the old count.
                        productdetail.setQty("" + response.body().getQty());

                        // The position is looked up from the product object because rows may have
                        // moved since binding; it is -1 if the list no longer holds the product.
                        listener.onItemClick(null, ProductListInCartAdapter.VALUE_UPDATED, productdetailList.indexOf(productdetail), "0");
                        notifyDataSetChanged();
                        // These holder updates run before the rebind that notifyDataSetChanged
                        // schedules, so the row shows the server count at once and both buttons
                        // accept taps again.
                        viewHolder.iv_add_more.setEnabled(true);
                        viewHolder.iv_sub_more.setEnabled(true);
                        viewHolder.cartQntt = response.body().getQty();
                        viewHolder.tv_add.setText("" + viewHolder.cartQntt);
                    } else
                        undoUpdate(viewHolder, flag);
                }

                @Override
                public void onFailure(Call<UpdateCartProductResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());
                    undoUpdate(viewHolder, flag);
                }
            });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoUpdate(viewHolder, flag);
        }
    }

    /**
     * Puts the count of an update that failed, was refused or found no network back to what it
     * was before the tap, and enables plus again.
     */
    private void undoUpdate(MyViewHolder viewHolder, String flag) {
        // An "add" step is taken back by 1 and a "remove" step is given back, so a count that a
        // plus tap raised from 3 to 4 returns to 3.
        viewHolder.cartQntt += flag.equals("add") ? -1 : 1;
        viewHolder.tv_add.setText("" + viewHolder.cartQntt);
        viewHolder.iv_add_more.setEnabled(true);
    }

    /**
     * Deletes the product from the server cart. On status "200" the listener hears VALUE_UPDATED
     * with the product's current position, which may be -1, and only then is the row removed. A
     * failed call only logs.
     */
    private void deleteFromCart(String pid, String bid, ProgressBar progressBar, Productdetail productdetail) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().deleteCartProduct(pid, bid).enqueue(new Callback<CartDeleteProductrsponse>() {
                @Override
                public void onResponse(Call<CartDeleteProductrsponse> call, Response<CartDeleteProductrsponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                        Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        int position = productdetailList.indexOf(productdetail);
                        listener.onItemClick(null, ProductListInCartAdapter.VALUE_UPDATED, position, "0");
                        // The product is gone from the list when it was reloaded meanwhile.
                        if (position >= 0)
                            removeItemFromList(position);
                    }
                }

                @Override
                public void onFailure(Call<CartDeleteProductrsponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "" + t.getMessage());

                }
            });
        } else
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();

    }

    @Override
    public int getItemCount() {
        // Zero rows until setServices supplies a list.
        return productdetailList != null ? productdetailList.size() : 0;
    }

    /**
     * Holds the row's views, found once, and cartQntt, the working count that click handlers
     * change and server callbacks overwrite; cartQntt is reset from the product's qty on each
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemClickListener listener;
        public String itemPid = "";
        public int cartQntt = 0;
        private TextView tv_delete_off;
        private ImageView iv_sub_more;
        private ImageView iv_add_more;
        private TextView tv_add;
        private ConstraintLayout cl_bg;
        private ImageView iv_product;
        private TextView tv_selling_price;
        private TextView tv_cost_price;
        private TextView tv_cat_off;
        private TextView tv_p_setails;
        private AppCompatSpinner spinner;
        private CardView add_to_cart;
        private ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_delete_off = itemView.findViewById(R.id.tv_delete_item_from_cart);
            iv_sub_more = itemView.findViewById(R.id.iv_sub_more);
            iv_add_more = itemView.findViewById(R.id.iv_add_more);
            tv_add = itemView.findViewById(R.id.tv_add);
            cl_bg = itemView.findViewById(R.id.cl_bg);
            iv_product = itemView.findViewById(R.id.iv_product);
            tv_selling_price = itemView.findViewById(R.id.tv_selling_price);
            tv_cost_price = itemView.findViewById(R.id.tv_cost_price);
            tv_cat_off = itemView.findViewById(R.id.tv_cat_off);
            tv_p_setails = itemView.findViewById(R.id.tv_p_details);
            spinner = itemView.findViewById(R.id.spinner_varient);
            add_to_cart = itemView.findViewById(R.id.card_add_to_cart);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }

        /**
         * The position is read at tap time, so it may be RecyclerView.NO_POSITION (-1) if the row
         * is being removed at that moment.
         */
        public void bindView(Productdetail productdetail, ItemClickListener listener, String itemPid) {
            /**
             * always get the adapter position to avoid inconsistencies
             * during pagination and inserting, removing items from the dataset
             */
            this.listener = listener;
            cl_bg.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClick(productdetail, ITEM_CLICK, position, itemPid);
            });
        }
    }

    /**
     * One callback serves every event, told apart by flag; for VALUE_UPDATED this adapter passes a
     * null product and itemPid "0", and for ITEM_CLICK it passes the bound product and its pid.
     */
    public interface ItemClickListener {
        void onItemClick(Productdetail productdetail, int flag, int position, String itemPid);
    }
}
