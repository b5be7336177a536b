/*
 * Shows a two-tab screen from activity_main: each tab click builds a new HomeFrament or
 * Tab2Frament and swaps it into the content container, and the home tab is shown at start.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renvanor.aoifg.xiangji.R;
import com.renvanor.aoifg.xiangji.fragment.HomeFrament;
import com.renvanor.aoifg.xiangji.fragment.Tab2Frament;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab1).setOnClickListener(v -> showFragment(new HomeFrament()));
        findViewById(R.id.tab2).setOnClickListener(v -> showFragment(new Tab2Frament()));
        showFragment(new HomeFrament());
    }

    private void showFragment(Fragment fragment) {
        // replace drops the previous fragment, so nothing a tab showed is kept across switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
