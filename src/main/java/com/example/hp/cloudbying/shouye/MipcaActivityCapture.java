/*
 * Shows the activity_mipca_capture layout and adds no behaviour of its own.
 */
package com.example.hp.cloudbying.shouye;

import android.app.Activity;
import android.os.Bundle;

import com.example.hp.cloudbying.R;

public class MipcaActivityCapture extends Activity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipca_capture);

    }

}
