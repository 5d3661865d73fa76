/*
 * Builds the support question list from a string array resource and shows it as a vertical list.
 * Each question is wrapped in a SupportModel together with its 1-based position, and the finished
 * list is handed to the adapter once, after the adapter is attached.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnolia.gogiagroceryking.R;
import com.velnolia.gogiagroceryking.model.SupportModel;
import com.velnolia.gogiagroceryking.view.adapters.SupportQuestionListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the support questions of the support_questions array; the adapter opens a question's
 * SupportDetailActivity.
 */
public class CustomerSupportActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_qns)
    RecyclerView rv_support;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        ButterKnife.bind(this);
        context = this;

        ivBack.setOnClickListener(view -> finish());

        List<SupportModel> models = new ArrayList<>();
        String[] questions = getResources().getStringArray(R.array.support_questions);
        for (int i = 0; i < questions.length; i++) {
            // Numbers are 1-based: the array's first question, at index 0, gets "1", and the third
            // gets "3".
            models.add(new SupportModel(String.valueOf(i + 1), questions[i]));
        }
        SupportQuestionListAdapter adapter = new SupportQuestionListAdapter(context);
        rv_support.setLayoutManager(new LinearLayoutManager(context));
        rv_support.setAdapter(adapter);
        // The data is set once after attaching; nothing on this screen changes the list
        // afterwards.
        adapter.setData(models);
    }
}
