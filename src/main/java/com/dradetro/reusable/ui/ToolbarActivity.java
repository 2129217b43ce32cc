package com.dradetro.reusable.ui;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dradetro.reusable.R;

/**
 * Activity whose layout holds a toolbar (R.id.toolbar); the toolbar becomes the action bar and is
 * handed to initToolbar.
 */
public abstract class ToolbarActivity extends BaseActivity {

    private Toolbar toolbar;

    public abstract void initToolbar(ActionBar toolbar);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initToolbar(getSupportActionBar());
    }

    /**
     * Shows the up arrow; pressing it closes this screen.
     */
    public void setNavigationBackEnabled(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarBackground(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Gives the app bar (R.id.app_bar) a 4dp elevation.
     */
    public void showAppBarShadow() {
        ViewCompat.setElevation(findViewById(R.id.app_bar), 4 * getResources().getDisplayMetrics().density);
    }
}
