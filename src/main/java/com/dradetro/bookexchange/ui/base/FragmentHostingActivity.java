/*
 * Hosts one fragment chosen from the launching intent's extras. Callers call startFragment with
 * either an int id, which is wrapped in a Bundle under FRAGMENT_ID, or a full Bundle.
 * startFragment launches this activity with those extras. onCreate passes the extras to
 * FragmentRegister.getFragment and shows the returned fragment through replaceFragment. The
 * toolbar gets back navigation.
 */
package com.dradetro.bookexchange.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.FragmentRegister;
import com.dradetro.reusable.ui.ContainerActivity;

public class FragmentHostingActivity extends ContainerActivity {
    public static final String FRAGMENT_ID = "fragment_id";

    @Override
    public void initToolbar(ActionBar toolbar) {
        setNavigationBackEnabled(toolbar);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_hosting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The whole extras Bundle goes to the register, so any extra keys a caller adds to a
        // custom bundle reach the fragment lookup as well.
        Fragment fragment = FragmentRegister.getFragment(bundle);
        replaceFragment(fragment);
    }

    /**
     * @param fragmentID a constant int which FragmentRegister can process
     */
    public static void startFragment(Context context, int fragmentID) {
        Bundle bundle = new Bundle();
        bundle.putInt(FRAGMENT_ID, fragmentID);
        startFragment(context, bundle);
    }

    public static void startFragment(Context context, Bundle bundle) {
        // A null bundle is rejected here, before any intent is built or any activity is started.
        if (bundle == null) {
            throw new IllegalArgumentException("Bundle must not be null");
        }
        Intent intent = new Intent(context, FragmentHostingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
