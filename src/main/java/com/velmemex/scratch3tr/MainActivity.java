package com.velmemex.scratch3tr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    // The screen of each menu entry, in the order of the entries in activity_main.
    private static final Class<?>[] SCREENS = {b1.class, b3.class, b4.class, b5.class, b6.class,
            b7.class, b8.class, b9.class, b10.class, b11.class, b13.class, b15.class, b16.class,
            bloklarim.class, degiskenler.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
    }

    // The onClick of every menu entry.
    public void open(View entry) {
        ViewGroup menu = (ViewGroup) entry.getParent();
        // The entry's position among its parent's children picks the screen, so that parent must
        // hold the entries alone and in SCREENS order; an extra entry throws
        // ArrayIndexOutOfBoundsException.
        startActivity(new Intent(this, SCREENS[menu.indexOfChild(entry)]));
    }
}
