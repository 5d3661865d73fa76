/*
 * Shows a splash screen with a background image loaded through Glide and a visible progress bar,
 * then after a fixed delay opens the login screen. The delayed task is posted on a Handler owned
 * by this activity and removed when the activity is destroyed.
 */
package com.velnolia.gogiagroceryking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velnolia.gogiagroceryking.R;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Context context;
    /**
     * Created when the activity object is built, on the main thread, so the posted task runs on
     * the main thread and may start activities.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        context = this;

        // The drawable is read from resources first and then handed to Glide, which sets it on the
        // ImageView.
        Glide.with(context).load(getResources().getDrawable(R.drawable.back_image)).into(iv_back);
        progressBar.setVisibility(View.VISIBLE);

        // After 2000 ms (two seconds) the login screen starts and this activity finishes, so back
        // from login does not return here. Leaving earlier cancels it in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(context, LoginActivity.class));
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed start of the login screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
