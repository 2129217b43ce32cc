package com.dradetro.reusable.ui;

import android.support.v4.app.Fragment;

import com.dradetro.reusable.R;

/**
 * Toolbar activity that shows a fragment in its layout's R.id.container.
 */
public abstract class ContainerActivity extends ToolbarActivity {

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
