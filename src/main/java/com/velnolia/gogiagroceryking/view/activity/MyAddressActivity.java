/*
 * Shows the signed-in user's saved addresses and a link to the add-address screen. onCreate only
 * wires the views and the adapter; the list itself is fetched in onResume through
 * RestManager.getAddresses with the user id stored in AppPref. Coming back from
 * AddNewAddressActivity therefore runs the fetch again. An empty or missing list hands null to the
 * adapter and shows a toast.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.controller.appdb.AppPref;
import com.velnolia.gogiagroceryking.controller.network.RestManager;
import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.address.AddressList;
import com.velnolia.gogiagroceryking.view.adapters.AddressesAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One AddressesAdapter row per address the user has saved, reloaded each time the screen shows.
 */
public class MyAddressActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.ll_add_new_address)
    LinearLayout ll_add_new_address;
    @BindView(R.id.rv_my_addresses)
    RecyclerView rv_my_addresses;
    private Context context;
    /**
     * Created in onCreate before any fetch, so onResume's callback always has an adapter to fill.
     */
    private AddressesAdapter addressesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        context = this;

        back.setOnClickListener(view -> finish());
        // No result is expected back; the new address shows up through the fetch in onResume.
        ll_add_new_address.setOnClickListener(view ->
                startActivity(new Intent(context, AddNewAddressActivity.class)));

        // Edit opens AddNewAddressActivity in the adapter itself; the rows carry no address, so
        // delete can only be acknowledged.
        addressesAdapter = new AddressesAdapter(context, (data, clickType) -> {
            if (clickType == AddressesAdapter.DELETE_CLICK) {
                Toast.makeText(context, "Delete Clicked", Toast.LENGTH_SHORT).show();
            }
        });
        rv_my_addresses.setLayoutManager(new LinearLayoutManager(context));
        rv_my_addresses.setAdapter(addressesAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user id is read from AppPref again on each resume rather than cached in a field.
        RestManager.instanceOf().getAddresses(AppPref.instance(context).getValue(AppConstants.USER_ID))
                .enqueue(new Callback<AddressList>() {
                    @Override
                    public void onResponse(Call<AddressList> call, Response<AddressList> response) {
                        AddressList addressList = response.body();
                        // A null body, a null list and an empty list all fall through to the else
                        // branch.
                        if (addressList != null && addressList.getAddresses() != null
                                && !addressList.getAddresses().isEmpty()) {
                            // The reply's list is copied into a new ArrayList before it is handed
                            // to the adapter.
                            addressesAdapter.setServices(new ArrayList<>(addressList.getAddresses()));
                        } else {
                            // On an empty result the adapter receives null instead of keeping the
                            // list from an earlier load.
                            addressesAdapter.setServices(null);
                            Toast.makeText(context, "No address found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressList> call, Throwable t) {
                        // Retrofit calls onFailure for network and conversion errors alike; both
                        // get this message, and the adapter keeps its previous rows.
                        Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
