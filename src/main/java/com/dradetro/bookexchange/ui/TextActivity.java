/*
 * Shows a title and a body of text under a toolbar whose colours the caller chooses. start packs
 * the title, content and two colours into the Intent under private keys. onCreate reads them back,
 * sets the toolbar title and the text, then applies the colours to the toolbar and the status bar.
 */
package com.dradetro.bookexchange.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dradetro.bookexchange.R;
import com.dradetro.reusable.ui.ToolbarActivity;

public class TextActivity extends ToolbarActivity {

    /**
     * These keys are private, so start is the only way shown to fill them for onCreate.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String PRIMARY = "primary";
    private static final String PRIMARY_DARK = "primary_dark";

    @Bind(R.id.text) TextView textView;

    private String title;
    private String content;
    private int primary;
    private int primaryDark;

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra(TITLE);
        content = getIntent().getStringExtra(CONTENT);
        // Extras are resolved colour ints, not resource ids; without them the colour read from
        // R.color.primary is used.
        primary = getIntent().getIntExtra(PRIMARY, getResources().getColor(R.color.primary));
        // A missing PRIMARY_DARK falls back to the same R.color.primary resource as the toolbar
        // colour.
        primaryDark = getIntent().getIntExtra(PRIMARY_DARK, getResources().getColor(R.color.primary));

        setToolbarTitle(title);
        textView.setText(content);
        setupPalette();
    }

    private void setupPalette() {
        setToolbarBackground(primary);
        setStatusBarColor(primaryDark);
    }

    /**
     * The caller passes colours already resolved to ints, matching what onCreate reads and applies
     * directly.
     */
    public static void start(Context context, String title, String content, int primary, int primaryDark) {
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CONTENT, content);
        intent.putExtra(PRIMARY, primary);
        intent.putExtra(PRIMARY_DARK, primaryDark);
        context.startActivity(intent);
    }
}
