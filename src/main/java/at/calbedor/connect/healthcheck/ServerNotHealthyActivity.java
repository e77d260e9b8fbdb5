/*
 * Each tap on the retry button disables it, shows the progress indicator and runs the injected
 * health check. A healthy answer relaunches SplashActivity in a fresh task and finishes this page.
 * A not-healthy answer hides the indicator and re-enables the button for another try. Both answers
 * go through runOnUiThread, so view and activity calls run on the main thread whatever thread the
 * callback comes from.
 */
package at.calbedor.connect.healthcheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.R;
import at.calbedor.connect.SplashActivity;
import at.calbedor.connect.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * "Server not reachable" page. Retry runs the health check again; once the server is healthy the
 * startup chain is restarted from the launcher.
 */
public class ServerNotHealthyActivity extends AppCompatActivity {

    @BindView(R.id.retry_progress)
    CircleProgressBar retryProgressBar;
    @BindView(R.id.retry_button)
    Button retryButton;

    /**
     * Koin resolves the service only at the first getValue, which happens at the first retry.
     */
    private final Lazy<HealthCheckService> healthCheckServiceLazy = KoinJavaComponent.inject(HealthCheckService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_not_healthy);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; the click listener below needs retryButton already bound.
        ButterKnife.bind(this);
        CommonUtils.adjustFontScale(this);

        retryButton.setOnClickListener(v -> retry());
    }

    private void retry() {
        // Disabling the button blocks a second tap from starting a parallel check while one is
        // pending.
        retryButton.setEnabled(false);
        retryProgressBar.setVisibility(View.VISIBLE);
        healthCheckServiceLazy.getValue().performHealthCheck(new HealthCheckCallback() {
            @Override
            public void onServerHealthy() {
                runOnUiThread(() -> {
                    Intent intent = new Intent(ServerNotHealthyActivity.this, SplashActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes this page and everything under it,
                    // so startup begins on an empty back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onServerNotHealthy() {
                runOnUiThread(() -> {
                    retryProgressBar.setVisibility(View.INVISIBLE);
                    retryButton.setEnabled(true);
                });
            }
        });
    }
}
