/*
 * Started through startActivityForResult with the caller's request code. onCreate reads the
 * permission list and either finishes at once as granted or asks the system;
 * onRequestPermissionsResult then checks again and finishes. The outcome reaches the caller's
 * onActivityResult only as a result code, with no data intent.
 */
package com.example.hp.cloudbying.owner.shezhi.tijian_tu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for the permissions passed in the extra and finishes with PERMISSIONS_GRANTED when all are
 * granted, else PERMISSIONS_DENIED. The caller's request code comes back with it.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * Key of the string array carried from startActivityForResult to onCreate.
     */
    private static final String EXTRA_PERMISSIONS = "com.example.hp.cloudbying.permission.extra_permission";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            // Asks for the whole list, including permissions already granted; the request code 0
            // is used only within this activity.
            ActivityCompat.requestPermissions(this, permissions, 0);
        } else {
            setResult(PERMISSIONS_GRANTED);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the granted state afresh instead of reading grantResults, so every listed
        // permission must be granted now to return PERMISSIONS_GRANTED.
        setResult(new PermissionsChecker(this).lacksPermissions(permissions) ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED);
        finish();
    }
}
