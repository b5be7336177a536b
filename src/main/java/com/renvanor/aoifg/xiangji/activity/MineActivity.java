/*
 * Shows a BlankFragment straight in the window's root content view, with no layout of its own.
 */
package com.renvanor.aoifg.xiangji.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvanor.aoifg.xiangji.fragment.BlankFragment;

public class MineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new BlankFragment()).commit();
    }
}
