/*
 * Lists saved addresses in a RecyclerView. Each row has an options button that opens a popup menu
 * with edit and delete. Both menu choices report to AddressItemClickListener with null data and
 * EDIT_CLICK or DELETE_CLICK. Edit also starts AddNewAddressActivity with "action" set to "old"
 * and "id" set to "1", then shows a short toast. The row count follows the size of the list given
 * to setServices, and is zero before that. The list entries are never read when a row is bound.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.view.activity.AddNewAddressActivity;

import java.util.List;

public class AddressesAdapter  extends RecyclerView.Adapter<AddressesAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    Context context;
    private AddressItemClickListener listener;
    List<Object> addressList;
    /**
     * These values are passed as clickType, so a single listener method can tell edit from delete.
     */
    public static final int EDIT_CLICK=101;
    public static final int DELETE_CLICK=102;

    public AddressesAdapter(Context context, AddressItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    public void setServices(List<Object> mData) {
        this.addressList = mData;
        notifyDataSetChanged();
    }

    //inteface for handling onclicks
    public interface AddressItemClickListener {
        void onItemClick(Object data, int clickType);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.address_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The data is null, so binding only attaches the options handler. Each rebind replaces the
        // handler left by the holder's previous row.
        holder.bind(null,listener);
    }

    @Override
    public int getItemCount() {
        return addressList != null ? addressList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout constraint_bg;
        private ImageView iv_detail;
        private ImageView actionMenuView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            actionMenuView=itemView.findViewById(R.id.actionMenuView);

        }

        public void bind(Object data, AddressItemClickListener listener){
            // A new popup is built on every tap, anchored to the options button so it opens beside
            // it.
            actionMenuView.setOnClickListener(view -> {
                // create instance of PopupMenu  onclick of button
                PopupMenu popup = new PopupMenu(context, actionMenuView);
                // Inflating popup menu from menu_address_options.xml file
                popup.inflate(R.menu.menu_address_options);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // A menu id other than edit or delete falls through the switch and does
                        // nothing.
                        switch(menuItem.getItemId()) {
                            case R.id.medit:
                                // The order is fixed: first the listener is told, then the edit
                                // screen is started, then the toast appears.
                                listener.onItemClick(null,EDIT_CLICK);
                                Intent intent=new Intent(context, AddNewAddressActivity.class);
                                intent.putExtra("action","old");
                                intent.putExtra("id","1");
                                context.startActivity(intent);
                                Toast.makeText(context,"Edit Clicked",Toast.LENGTH_SHORT).show();
                                break;
                            case R.id.mdelete:
                                listener.onItemClick(null,DELETE_CLICK);
                                break;
                        }
                        // Returning false reports the menu click as not consumed. The handling
                        // above has already run either way.
                        return false;
                    }
                });
                // Showing the popup menu
                popup.show();
            });
        }
    }
}
