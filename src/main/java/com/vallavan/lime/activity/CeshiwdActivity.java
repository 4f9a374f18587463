/*
 * Shows the activity_ceshiwd layout and does nothing else: it has no fields, bindings or handlers.
 */
package com.vallavan.lime.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.vallavan.lime.R;

public class CeshiwdActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshiwd);
    }
}
