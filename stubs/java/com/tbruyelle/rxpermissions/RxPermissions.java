/*
 * Stand-in for RxPermissions 0.8 (com.tbruyelle.rxpermissions, not served): the old
 * getInstance(Context).request(String...) API on RxJava 1. Emits true when every permission is
 * granted; otherwise asks the system through a headless fragment on the activity and emits its answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted || !(context instanceof Activity)) {
            return Observable.just(granted);
        }
        Asker asker = new Asker();
        ((Activity) context).getFragmentManager().beginTransaction().add(asker, null).commitNow();
        asker.requestPermissions(permissions, 42);
        return asker.answer;
    }

    /** Headless fragment that receives the answer of the system's permission dialog. */
    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            answer.onNext(granted);
            answer.onCompleted();
        }
    }
}
