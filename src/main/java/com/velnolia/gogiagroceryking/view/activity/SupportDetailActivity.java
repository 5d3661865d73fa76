/*
 * Shows one support question, taken from the intent extra "q", and opens RaiseIssueBottomFragment
 * as a dialog fragment when the raise-issue card is tapped. Activity results that reach this
 * screen are passed on unchanged to every fragment in its fragment manager.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.view.fragments.RaiseIssueBottomFragment;

import java.util.List;

public class SupportDetailActivity extends AppCompatActivity {

    private Context context;

    @BindView(R.id.backProfile)
    ImageView ivBack;

    @BindView(R.id.card_raiseissue)
    CardView card_raiseissue;

    @BindView(R.id.tv_question)
    TextView tv_question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        context = this;

        ButterKnife.bind(this);

        if (getIntent() != null) {
            String question = getIntent().getStringExtra("q");
            // With no "q" extra, getStringExtra returns null and the question text is left empty.
            tv_question.setText(question);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        card_raiseissue.setOnClickListener(view -> {
            // A new fragment for each tap; its getTag() is still null because it has not been
            // added yet, so it is shown without a tag.
            RaiseIssueBottomFragment fragment = new RaiseIssueBottomFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // forward the result to the attached fragments
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Every fragment gets the same request code and data, so each one has to check the code to
        // tell whether the result is meant for it.
        for (Fragment f : fragmentList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

}
