/*
 * Hosts one container that shows one of four screens, switched by four bottom buttons whose clicks
 * all land in onClick. Each switch builds a new fragment and replaces whatever occupies
 * R.id.container.
 */
package com.v4.sall.sehatshaar;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.v4.sall.sehatshaar.fragments.AboutUsFragment;
import com.v4.sall.sehatshaar.fragments.FavoriteFragment;
import com.v4.sall.sehatshaar.fragments.HomeFragment;
import com.v4.sall.sehatshaar.fragments.SearchFragment;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_favorites).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
        // Only a first start adds the home screen. After recreation the fragment manager restores
        // the screen that was showing, and adding another fragment would replace it.
        if (savedInstanceState == null)
            showFragment(new HomeFragment());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the first three falls through to the about screen, so a new button
        // wired to this listener needs its own branch.
        if (id == R.id.btn_home)
            showFragment(new HomeFragment());
        else if (id == R.id.btn_search)
            showFragment(new SearchFragment());
        else if (id == R.id.btn_favorites)
            showFragment(new FavoriteFragment());
        else
            showFragment(new AboutUsFragment());
    }

    private void showFragment(Fragment fragment) {
        // There is no back-stack entry, so Back leaves the activity rather than returning to the
        // previous screen. The commit runs later on the main thread, not before this call returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
