/*
 * Shows a list of products as rows with image, rounded prices, discount and a cart stepper, and
 * changes the server cart when the stepper is tapped. Plain products (variant type "0") drive the
 * stepper straight from the row; variant products ("1") fill a spinner, and each selection rebinds
 * prices, pid and stepper for that variant. Each tap first changes holder.cartQntt and the views,
 * then addToCart, updateCart or deleteFromCart sends the request; on a "200" reply they apply the
 * server's count and tell the listener VALUE_UPDATED, otherwise undoStep rolls the row back.
 * Counts per pid are also kept in the AppComonValues.variantCartCount map, and the cart id lives
 * in AppPref.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.velnolia.gogiagroceryking.model.api_models.products_response.Productdetail;
import com.velnolia.gogiagroceryking.model.api_models.products_response.Variantdetail;
import com.velnolia.gogiagroceryking.model.api_models.update_cart_product_response.UpdateCartProductResponse;

import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    /**
     * Click type codes passed as clickType to ItemClickListener.onItemClick; ITEM_CLICK comes from
     * a row tap and VALUE_UPDATED after a cart call gets a "200" reply.
     */
    public static final int ITEM_CLICK = 100;
    public static final int ADD_CLICL = 101;
    public static final int REMOVE_CLICK = 102;
    public static final int VALUE_UPDATED = 103;
    public static final int VARIENT_CLICK = 104;
    private static final String TAG = ProductListAdapter.class.getName();
    private LayoutInflater inflater;
    /**
     * Set only by setData and null until then, which getItemCount treats as an empty list.
     */
    List<Productdetail> productdetails;
    Context context;
    ItemClickListener listener;
    int quantity = 0;
    /**
     * Read here and read again from AppPref before every cart call, because a successful add can
     * store a new cart id there.
     */
    private String cartId = "";
    /**
     * Read once when the adapter is built and sent with every add and update request.
     */
    String userId="";

    /**
     * The listener gets both row taps and cart-change notices, so it must be ready before the
     * first bind.
     */
    public ProductListAdapter(Context context, ItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        cartId = AppPref.instance(context)
                .getValue(AppConstants.CART_ID);
        userId = AppPref.instance(context)
                .getValue(AppConstants.USER_ID);
        this.listener = listener;

    }

    /**
     * Keeps the given list itself, not a copy; notifyDataSetChanged rebinds every visible row, so
     * cart stepper state is rebuilt from the new list's cartqty values.
     */
    public void setData(List<Productdetail> productdetails) {
        this.productdetails = productdetails;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.product_buy_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Fills a row from productdetails at pos and wires its stepper: plain products use the product
     * pid directly, while variant products defer all stepper wiring to the spinner's selection
     * listener.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int pos) {
        final Productdetail productdetail = productdetails.get(pos);
        // Starts as the product pid; for a variant product the spinner selection replaces it with
        // the chosen variant's pid.
        holder.itemPid = productdetail.getPid();
        if (productdetail.getImageurl() != null) {
            Glide.with(context).load(productdetail.getImageurl())
                    .into(holder.iv_prd_img);

        } else {
            // Clearing stops a recycled row from still showing the image of the product it held
            // before.
            Glide.with(context).clear(holder.iv_prd_img);
        }


        // Splitting on "." keeps only the part before the decimal point, e.g. a cost of "149.50"
        // shows as "₹149"; each price must contain at least one character other than "." or
        // nextToken throws.
        final StringTokenizer costToken = new StringTokenizer(productdetail.getCostprice(), ".");
        final StringTokenizer sellToken = new StringTokenizer(productdetail.getSellingprice(), ".");
        holder.tv_cost_price.setText("₹" + costToken.nextToken());
        holder.tv_selling_price.setText("₹" + sellToken.nextToken());
        // The struck cost price is hidden only when the two strings match exactly; "100" and
        // "100.00" count as different, so both stay visible.
        if (productdetail.getCostprice().equals(productdetail.getSellingprice()))
            holder.tv_cost_price.setVisibility(View.GONE);
        else
            holder.tv_cost_price.setVisibility(View.VISIBLE);

        holder.tv_p_setails.setText(productdetail.getProductname());

        // intValue drops any fraction when the discount has one, e.g. 12.5 shows as "12% OFF"; a
        // discount of 0 hides the label.
        if (productdetail.getDiscount() == 0) {
            holder.tv_off.setVisibility(View.GONE);
        } else {
            holder.tv_off.setVisibility(View.VISIBLE);
            holder.tv_off.setText(productdetail.getDiscount().intValue() + "% OFF");
        }
        // Only "0" and "1" are handled; for any other value this bind sets neither the spinner's
        // visibility nor any stepper listeners.
        if (productdetail.getVariantType().equals("0")) {
            //Normal Product
            holder.tv_remove_product_from_cart_view.setVisibility(View.INVISIBLE);
            holder.spinner.setVisibility(View.GONE);

            // Caches the plain product's count under its pid as the same string the list gave.
            AppComonValues.variantCartCount.put(productdetail.getPid(), productdetail.getCartqty());
            // parseInt needs a numeric cartqty; 0 gives the orange Add card with minus hidden, any
            // other count shows the number on a white card with minus visible.
            holder.cartQntt = Integer.parseInt(productdetail.getCartqty());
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
            // The count and button state change before the request returns; if the call fails, the
            // status is not "200" or there is no network, the row goes back to its count before
            // the tap.
            holder.add_to_cart.setOnClickListener(v -> {
                // A tap on the Add card goes from 0 to 1 and always asks for quantity "1"; a "200"
                // reply then sets the count to exactly 1.
                holder.cartQntt++;
                holder.iv_sub_more.setVisibility(View.VISIBLE);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_add.setEnabled(true);

                holder.add_to_cart.setEnabled(false);

                holder.tv_add.setText("" + holder.cartQntt);
                addToCart(holder,productdetail.getVariantType(), productdetail.getPid(), "1", userId, holder.progressBar);
            });
            // Plus counts up first and then picks the call: from 0 the new count is 1, so the
            // product is added; from 1 or more it asks the server to add one, e.g. 2 becomes 3
            // through updateCart with "add".
            holder.iv_add_more.setOnClickListener(v -> {
                holder.cartQntt++;
                holder.add_to_cart.setEnabled(false);
                holder.iv_sub_more.setVisibility(View.VISIBLE);
                holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                // Plus stays disabled until the reply to addToCart or updateCart re-enables it, or
                // until they find no network.
                holder.iv_add_more.setEnabled(false);
                if (holder.cartQntt <= 1) {
                    addToCart(holder,productdetail.getVariantType(), productdetail.getPid(), "1", userId,holder.progressBar);
                }else
                {
                    updateCart(holder,productdetail.getVariantType(), productdetail.getPid(), "add", userId,holder.progressBar);
                }



            });

            holder.iv_sub_more.setOnClickListener(v -> {
                // At a count of 1 the step goes to 0, the row shows Add again and the product is
                // deleted from the cart; above 1 it asks for one less, e.g. 3 becomes 2 through
                // updateCart with "remove".
                if (holder.cartQntt <= 1) {
                    holder.cartQntt--;
                    holder.iv_sub_more.setVisibility(View.GONE);
                    holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                    holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));

                    holder.add_to_cart.setEnabled(true);

                    holder.tv_add.setText("Add");
                    deleteFromCart(holder,productdetail.getVariantType(), productdetail.getPid(),holder.progressBar);

                }else
                {
                    holder.cartQntt--;
                    // Minus stays disabled until the reply to updateCart, or until it finds no
                    // network.
                    holder.iv_sub_more.setEnabled(false);

                    updateCart(holder,productdetail.getVariantType(), productdetail.getPid(), "remove", userId,holder.progressBar);


                }
            });

        } else if (productdetail.getVariantType().equals("1")) {


            // Each bind writes every variant's count from the list into the shared map, replacing
            // whatever was cached for those pids.
            for (Variantdetail variantdetail : productdetail.getVariantdetails()) {

                AppComonValues.variantCartCount.put(variantdetail.getPid(),variantdetail.getCartqty());
            }


            holder.tv_remove_product_from_cart_view.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.VISIBLE);
            // The spinner shows each Variantdetail through the spinner_items layout, using the
            // object's toString as its label.
            ArrayAdapter<Variantdetail> arrayAdapter = new ArrayAdapter<Variantdetail>(context, R.layout.spinner_items
                    , productdetail.getVariantdetails());
            holder.spinner.setAdapter(arrayAdapter);
            // Each selection rebinds prices, name, pid, count and all three stepper listeners to
            // the chosen variant, so later taps add or remove that variant's pid rather than the
            // product's.
            holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    // position indexes the same list handed to the ArrayAdapter, so both stay in
                    // step.
                    Variantdetail variantdetail = productdetail.getVariantdetails().get(position);

                    final StringTokenizer costToken = new StringTokenizer(variantdetail.getCostprice(), ".");
                    final StringTokenizer sellToken = new StringTokenizer(variantdetail.getSellingprice(), ".");
                    holder.tv_cost_price.setText("₹" + costToken.nextToken());
                    holder.tv_selling_price.setText("₹" + sellToken.nextToken());

                    holder.tv_p_setails.setText(variantdetail.getProductname()
                    );

                    if (variantdetail.getCostprice().equals(variantdetail.getSellingprice()))
                        holder.tv_cost_price.setVisibility(View.GONE);
                    else
                        holder.tv_cost_price.setVisibility(View.VISIBLE);

                    // The variant pid is later passed to bindView, so a row tap reports the
                    // selected variant.
                    holder.itemPid = variantdetail.getPid();

                    // prefer the locally cached cart count over the one from the product list
                    if (AppComonValues.variantCartCount.get(variantdetail.getPid()) != null) {
                        holder.cartQntt = Integer.parseInt(AppComonValues.variantCartCount.get(variantdetail.getPid()));
                    } else {
                        holder.cartQntt = Integer.parseInt(variantdetail.getCartqty());

                    }

                    // Same zero and non-zero stepper look as the plain-product path, now for the
                    // selected variant's count.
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

                    // Same as the plain Add card, but the request carries the selected variant's
                    // pid.
                    holder.add_to_cart.setOnClickListener(v -> {

                        holder.cartQntt++;
                        holder.iv_sub_more.setVisibility(View.VISIBLE);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));
                        holder.tv_add.setEnabled(true);

                        holder.add_to_cart.setEnabled(false);

                        holder.tv_add.setText("" + holder.cartQntt);

                        addToCart(holder,productdetail.getVariantType(), variantdetail.getPid(), "1", userId,holder.progressBar);

                    });

                    // From 0 the new count is 1 and the variant is added; above that one more is
                    // asked for, e.g. 1 becomes 2 through updateCart with "add" on the variant
                    // pid.
                    holder.iv_add_more.setOnClickListener(v -> {
                        holder.cartQntt++;
                        holder.add_to_cart.setEnabled(false);
                        holder.iv_sub_more.setVisibility(View.VISIBLE);
                        holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.tv_add.setTextColor(context.getResources().getColor(R.color.black));

                        if (holder.cartQntt <= 1) {
                            addToCart(holder,productdetail.getVariantType(), variantdetail.getPid(), "1", userId,holder.progressBar);
                        }
                        else {
                            updateCart(holder,productdetail.getVariantType(), variantdetail.getPid(), "add", userId,holder.progressBar);
                        }


                    });

                    // Same split as the plain path: from 1 the variant is deleted and the row
                    // shows Add, above 1 one less is asked for on the variant pid.
                    holder.iv_sub_more.setOnClickListener(v -> {
                        if (holder.cartQntt <= 1) {
                            holder.cartQntt--;
                            holder.iv_sub_more.setVisibility(View.GONE);
                            holder.add_to_cart.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                            holder.tv_add.setTextColor(context.getResources().getColor(R.color.white));
                            holder.add_to_cart.setEnabled(true);

                            holder.tv_add.setText("Add");
                            // Unlike the plain-product path, minus is also disabled here before
                            // the delete; a delete that does not go through turns it back on, else
                            // only a later "200" from addToCart or updateCart does.
                            holder.iv_sub_more.setEnabled(false);
                            deleteFromCart(holder,productdetail.getVariantType(), variantdetail.getPid(),holder.progressBar);
                        } else {
                            holder.cartQntt--;
                            holder.iv_sub_more.setEnabled(false);

                            updateCart(holder,productdetail.getVariantType(), variantdetail.getPid(), "remove", userId,holder.progressBar);
                        }
                    });


                    // Replaces the row tap listener so the tap reports the currently selected
                    // variant's pid.
                    holder.bindView(productdetail, listener, holder.itemPid);


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Selects the first variant so the row starts on it.
            holder.spinner.setSelection(0);

        }


        // For a plain product this sets the row tap with the product pid; a variant product gets
        // its tap rebound on each selection.
        holder.bindView(productdetail, listener, holder.itemPid);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return productdetails != null ? productdetails.size() : 0;
    }

    /**
     * Holds the row's views plus itemPid and cartQntt, the row's own count, which taps change
     * before the server replies and which the callbacks overwrite or roll back.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_bg;
        private ImageView iv_prd_img;
        TextView tv_cost_price;
        TextView tv_selling_price;
        TextView tv_p_setails;
        ProgressBar progressBar;
        private TextView tv_off;
        ImageView iv_sub_more;
        ImageView iv_add_more;
        TextView tv_add;
        CardView add_to_cart;
        /**
         * Pid the row tap reports: the product pid, or the selected variant's pid for variant
         * products.
         */
        public String itemPid = "";
        /**
         * Local cart count for the pid currently shown; undoStep and the reply handlers write it.
         */
        public int cartQntt = 0;
        private TextView tv_remove_product_from_cart_view;
        private AppCompatSpinner spinner;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_sub_more = itemView.findViewById(R.id.iv_sub_more);
            iv_add_more = itemView.findViewById(R.id.iv_add_more);
            tv_add = itemView.findViewById(R.id.tv_add);
            cl_bg = itemView.findViewById(R.id.cl_bg);
            iv_prd_img = itemView.findViewById(R.id.iv_product);
            tv_selling_price = itemView.findViewById(R.id.tv_selling_price);
            tv_cost_price = itemView.findViewById(R.id.tv_cost_price);
            tv_off = itemView.findViewById(R.id.tv_cat_off);
            tv_p_setails = itemView.findViewById(R.id.tv_p_details);
            tv_remove_product_from_cart_view = itemView.findViewById(R.id.tv_delete_item_from_cart);
            spinner = itemView.findViewById(R.id.spinner_varient);
            add_to_cart = itemView.findViewById(R.id.card_add_to_cart);
            progressBar = itemView.findViewById(R.id.progress_bar);

        }

        /**
         * Each call sets a new click listener on the row background, replacing the one from the
         * previous bind.
         */
        public void bindView(Productdetail productdetail, ItemClickListener listener, String pid) {
            cl_bg.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so it follows moves;
                // RecyclerView gives NO_POSITION (-1) if the row is no longer in the adapter.
                int position = getAdapterPosition();
                listener.onItemClick(productdetail, ITEM_CLICK, position, pid);
            });
        }
    }

    /**
     * Gets row taps as (product, ITEM_CLICK, position, pid) and cart changes as (null,
     * VALUE_UPDATED, 0, "0").
     */
    public interface ItemClickListener {
        void onItemClick(Productdetail productdetail, int clickType, int position, String pid);
    }

    /**
     * With no network it shows a toast and undoes the tap at once; otherwise it shows the row's
     * progress bar, sends the add, and on a "200" reply saves the returned bid as the cart id and
     * sets the count to 1.
     */
    final void addToCart(MyViewHolder viewHolder,String varientType, String pid, String quantity, String userId,ProgressBar progressBar) {

        // Read again here since an earlier add in any row may have stored a new cart id.
        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().addToCart(pid,
                    cartId, quantity, userId)
                    .enqueue(new Callback<AddToCartResponse>() {
                        @Override
                        public void onResponse(Call<AddToCartResponse> call, Response<AddToCartResponse> response) {
                            // The progress bar is hidden first so every reply, good or bad, clears
                            // it.
                            progressBar.setVisibility(View.GONE);

                            // A non-"200" status or empty body puts the row back to its count
                            // before the tap. A null status throws here.
                            if (response != null && response.body() != null && response.body().getStatus().equals("200")) {

                                // The bid is stored as its string form, e.g. 57 becomes "57", and
                                // the next add, update or delete reads it back.
                                AppPref.instance(context)
                                        .setValue(AppConstants.CART_ID, "" + response.body().getBid());

                                Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                // The listener hears of every successful add, with no product and
                                // position 0.
                                listener.onItemClick(null, VALUE_UPDATED, 0,"0" );
                                // Both branches re-enable plus and minus and fix the count at 1;
                                // only variant pids also get "1" written into the shared count
                                // map.
                                if (varientType.equals("0")) {
                                    //quentity update
                                    viewHolder.iv_add_more.setEnabled(true);
                                    viewHolder.iv_sub_more.setEnabled(true);

                                    viewHolder.cartQntt = 1;
                                    viewHolder.tv_add.setText("" + viewHolder.cartQntt);
                                } else {
                                    AppComonValues.variantCartCount.put(pid, "1");

                                    viewHolder.iv_add_more.setEnabled(true);
                                    viewHolder.iv_sub_more.setEnabled(true);

                                    viewHolder.cartQntt = 1;
                                    viewHolder.tv_add.setText("" + viewHolder.cartQntt);
                                }
                            } else {
                                // Undoes the +1 from the tap, e.g. a tap from 0 to 1 goes back to
                                // 0 and shows the orange Add card.
                                undoStep(viewHolder, viewHolder.cartQntt - 1);
                            }
                        }

                        @Override
                        public void onFailure(Call<AddToCartResponse> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);

                            Log.d(TAG, "" + t.getMessage());
                            undoStep(viewHolder, viewHolder.cartQntt - 1);
                        }
                    });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(viewHolder, viewHolder.cartQntt - 1);
        }

    }

    /**
     * type is "add" from plus or "remove" from minus; on a "200" reply the count shown is the
     * server's qty, not the local one.
     */
    final void updateCart(MyViewHolder viewHolder,String varientType, String pid, String type, String userId,ProgressBar progressBar) {

        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);

        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            RestManager.instanceOf().updateCartProduct(pid,
                    cartId, type, userId)
                    .enqueue(new Callback<UpdateCartProductResponse>() {
                        @Override
                        public void onResponse(Call<UpdateCartProductResponse> call, Response<UpdateCartProductResponse> response) {

                            progressBar.setVisibility(View.GONE);

                            if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                                Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                listener.onItemClick(null, VALUE_UPDATED, 0,"0" );
                                if (varientType.equals("0")) {
                                    //quentity update
                                    viewHolder.iv_add_more.setEnabled(true);
                                    viewHolder.iv_sub_more.setEnabled(true);


                                    // The server's qty replaces the local count, so it can differ
                                    // from what the tap showed, e.g. a local 3 shows as 2 if the
                                    // reply says 2.
                                    viewHolder.cartQntt = response.body().getQty();
                                    viewHolder.tv_add.setText("" + viewHolder.cartQntt);

                                } else {

                                    viewHolder.iv_add_more.setEnabled(true);
                                    viewHolder.iv_sub_more.setEnabled(true);


                                    viewHolder.cartQntt = response.body().getQty();
                                    // Only the variant branch writes the new qty into the shared
                                    // map, as a string.
                                    AppComonValues.variantCartCount.put(pid, "" + response.body().getQty());
                                    viewHolder.tv_add.setText("" + viewHolder.cartQntt);
                                }
                            } else {
                                // Reverses the local step: "add" takes one off and "remove" adds
                                // one back, e.g. a minus from 3 to 2 that fails returns to 3.
                                undoStep(viewHolder, viewHolder.cartQntt + (type.equals("add") ? -1 : 1));
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateCartProductResponse> call, Throwable t) {

                            progressBar.setVisibility(View.GONE);

                            Log.d(TAG, "" + t.getMessage());
                            undoStep(viewHolder, viewHolder.cartQntt + (type.equals("add") ? -1 : 1));

                        }
                    });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(viewHolder, viewHolder.cartQntt + (type.equals("add") ? -1 : 1));

        }

    }

    /**
     * Sends no user id and no quantity; the row already shows Add when it runs, so a "200" reply
     * changes no views.
     */
    final void deleteFromCart(MyViewHolder viewHolder,String varientType, String pid,ProgressBar progressBar) {

        cartId = AppPref.instance(context).getValue(AppConstants.CART_ID);


        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            // Uses the cart id read from AppPref just above, not the one read in the constructor.
            RestManager.instanceOf().deleteCartProduct(pid,
                    cartId)
                    .enqueue(new Callback<CartDeleteProductrsponse>() {
                        @Override
                        public void onResponse(Call<CartDeleteProductrsponse> call, Response<CartDeleteProductrsponse> response) {

                            progressBar.setVisibility(View.GONE);

                            if (response != null && response.body() != null && response.body().getStatus().equals("200")) {
                                Toast.makeText(context, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                listener.onItemClick(null, VALUE_UPDATED, 0,"0" );
                                // Only variant pids get "0" in the map here; a plain product's
                                // entry is rewritten from the list on its next bind.
                                if (!varientType.equals("0"))
                                    AppComonValues.variantCartCount.put(pid, "0");
                            } else {
                                // The tap left the count at 0, so adding one brings back 1 with
                                // the count and minus shown.
                                undoStep(viewHolder, viewHolder.cartQntt + 1);
                            }
                        }

                        @Override
                        public void onFailure(Call<CartDeleteProductrsponse> call, Throwable t) {

                            progressBar.setVisibility(View.GONE);

                            Log.d(TAG, "" + t.getMessage());
                            undoStep(viewHolder, viewHolder.cartQntt + 1);
                        }
                    });
        } else {
            Toast.makeText(context, "Try again later", Toast.LENGTH_SHORT).show();
            undoStep(viewHolder, viewHolder.cartQntt + 1);
        }

    }

    /**
     * Puts the row back to count, the cart count before a tap whose call failed, was refused or
     * found no network, with the look onBindViewHolder gives that count and both buttons enabled.
     */
    private void undoStep(MyViewHolder viewHolder, int count) {
        // The count is set before redrawing so the next plus or minus steps from the restored
        // value.
        viewHolder.cartQntt = count;
        showCartStepper(context, viewHolder.add_to_cart, viewHolder.tv_add, viewHolder.iv_add_more, viewHolder.iv_sub_more, count);
    }

    /**
     * Gives a product row's or card's cart stepper the look for count, with both buttons enabled:
     * the orange Add card at 0, otherwise the count with minus shown. Both product adapters use it.
     */
    static void showCartStepper(Context context, CardView addToCart, TextView tvAdd, ImageView plus, ImageView minus, int count) {
        // Enabling both buttons clears the disabled state a pending request left on them.
        plus.setEnabled(true);
        minus.setEnabled(true);
        minus.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // The Add card takes taps only at 0, matching how onBindViewHolder sets it; with a count,
        // only plus and minus act.
        addToCart.setEnabled(count == 0);
        addToCart.setCardBackgroundColor(context.getResources().getColor(count == 0 ? R.color.orange : R.color.white));
        tvAdd.setTextColor(context.getResources().getColor(count == 0 ? R.color.white : R.color.black));
        tvAdd.setEnabled(count != 0);
        // Shows "Add" at 0, otherwise the number, e.g. a count of 2 shows "2".
        tvAdd.setText(count == 0 ? "Add" : "" + count);
    }
}
