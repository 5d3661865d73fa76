/*
 * Screen for entering a new delivery address. After ButterKnife fills the view fields, listeners
 * are attached: back and continue both close the screen, and continue also shows a confirmation
 * toast. Checking the "others" option reveals an extra label input, and unchecking it hides that
 * input again. The text fields are bound, but none of the listeners here reads them.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;

public class AddNewAddressActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.rb_others)
    RadioButton rb_others;
    @BindView(R.id.til_ownlabl)
    TextInputLayout til_ownlabl;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etstreet)
    EditText etstreet;
    @BindView(R.id.etflat)
    EditText etflat;
    @BindView(R.id.etLocal)
    EditText etLocal;
    @BindView(R.id.rg_address_type)
    RadioGroup rg_address_type;
    @BindView(R.id.rg_person_header)
    RadioGroup rg_person_header;
    @BindView(R.id.card_continue)
    CardView card_continue;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        // Must run after setContentView and before any bound field is used, since it fills those
        // fields from the inflated layout.
        ButterKnife.bind(this);
        context = this;
        back.setOnClickListener(view -> {
            finish();
        });
        // finish() only schedules the close, so the toast shown after it is still displayed.
        card_continue.setOnClickListener(view -> {

            finish();
            Toast.makeText(context, "Added Sucessfully ", Toast.LENGTH_SHORT).show();
        });
        // Because the listener fires on each check state change, selecting another radio button
        // hides the custom label field again.
        rb_others.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    til_ownlabl.setVisibility(View.VISIBLE);
                }else {
                    til_ownlabl.setVisibility(View.GONE);
                }
            }
        });


    }
}
