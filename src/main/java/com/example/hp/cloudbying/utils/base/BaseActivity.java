/*
 * An AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.example.hp.cloudbying.utils.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
