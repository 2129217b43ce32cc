package com.dradetro.bookexchange.ui;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.orhanobut.hawk.Hawk;
import com.parse.ParseUser;
import com.dradetro.bookexchange.R;
import com.dradetro.bookexchange.data.FragmentRegister;
import com.dradetro.bookexchange.data.KEY;
import com.dradetro.bookexchange.ui.base.FragmentHostingActivity;
import com.dradetro.bookexchange.ui.fragment.BookListFragment;
import com.dradetro.bookexchange.ui.fragment.MainFragment;
import com.dradetro.bookexchange.ui.fragment.MessageFragment;
import com.dradetro.bookexchange.ui.fragment.SearchResultFragment;
import com.dradetro.reusable.ui.ContainerActivity;

/**
 * 启动页面：首次使用先看介绍，未登录先登录，否则显示首页。
 * 抽屉菜单通往其它所有页面。
 */
public class MainActivity extends ContainerActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Bind(R.id.nav_view)
    NavigationView navigationView;

    @Override
    public int getContentViewID() {
        return R.layout.activity_main;
    }

    @Override
    public void initToolbar(ActionBar toolbar) {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                (Toolbar) findViewById(R.id.toolbar), R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationView.setNavigationItemSelectedListener(this);

        if (!Hawk.get(KEY.HAS_SHOW_INTRO, false)) {
            //第一次使用，先看介绍
            startActivity(IntroActivity.class);
            finish();
        } else if (!Hawk.get(KEY.HAS_LOGIN, false) || ParseUser.getCurrentUser() == null) {
            //还没有登录
            startActivity(LoginActivity.class);
            finish();
        } else if (savedInstanceState == null) {
            replaceFragment(new MainFragment());
        }
    }

    /**
     * 标记抽屉中当前的页面
     */
    public void setDrawerItemChecked(int id) {
        navigationView.setCheckedItem(id);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new MainFragment());
                return true;
            case R.id.nav_published:
                replaceFragment(BookListFragment.newInstance(BookListFragment.PUBLISHED));
                setToolbarTitle("我发布的书");
                return true;
            case R.id.nav_exchanged:
                replaceFragment(BookListFragment.newInstance(BookListFragment.EXCHANGED));
                setToolbarTitle("我换出的书");
                return true;
            case R.id.nav_request:
                startMessageFragment(MessageFragment.REQUEST);
                break;
            case R.id.nav_response:
                startMessageFragment(MessageFragment.RESPONSE);
                break;
            case R.id.nav_profile:
                startActivity(ProfileActivity.class);
                break;
            case R.id.nav_feedback:
                FragmentHostingActivity.startFragment(this, FragmentRegister.FEEDBACK_FRAGMENT);
                break;
            case R.id.nav_about:
                FragmentHostingActivity.startFragment(this, FragmentRegister.ABOUT_FRAGMENT);
                break;
        }
        // 打开的是另一个页面，抽屉的选中项保持不变
        return false;
    }

    private void startMessageFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(FragmentHostingActivity.FRAGMENT_ID, FragmentRegister.MESSAGE_FRAGMENT);
        bundle.putInt(MessageFragment.TYPE, type);
        FragmentHostingActivity.startFragment(this, bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("搜索书名");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                bundle.putInt(FragmentHostingActivity.FRAGMENT_ID, FragmentRegister.SEARCH_FRAGMENT);
                bundle.putString(SearchResultFragment.QUERY, query);
                FragmentHostingActivity.startFragment(MainActivity.this, bundle);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }
}
