/*
 * Wraps runtime permission requests in Observables. The constructor finds, or adds, one headless
 * fragment per activity under a fixed tag, and request defers to it. The fragment checks each
 * permission and keeps one pending subject per permission, shared by overlapping requests. It asks
 * the system only for permissions that have no subject yet. Its result callback feeds each subject
 * one answer, completes it and removes it; each request folds these answers into a single Boolean.
 */
package com.dordavel.channel.plugin.android.util.rxpermission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dordavel.rx.Observable;
import com.dordavel.rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests as Observables. The answers reach a headless fragment added to the
 * activity, so the activity itself needs no onRequestPermissionsResult.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final RxPermissionsFragment fragment;

    public RxPermissions(@NonNull Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // Reusing the tagged fragment means every RxPermissions made for the same activity shares
        // one set of pending subjects.
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // Executing the pending transaction at once attaches the fragment before request can
            // call getActivity. Allowing state loss keeps the commit from throwing after the
            // activity has saved its state.
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragment = fragment;
    }

    /**
     * On subscription, asks for the permissions not yet granted. Emits true once when all are
     * granted, false as soon as one is denied.
     */
    public Observable<Boolean> request(String... permissions) {
        // defer re-runs the check on every subscription, so a later subscriber sees the current
        // grant state.
        return Observable.defer(() -> fragment.request(permissions));
    }

    public static class RxPermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        // Answers awaited, by permission
        private final Map<String, PublishSubject<Boolean>> subjects = new HashMap<>();

        public RxPermissionsFragment() {
            // The fragment is retained across configuration changes, so pending subjects survive a
            // rotation while the system dialog is open.
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            List<Observable<Boolean>> results = new ArrayList<>();
            List<String> unrequested = new ArrayList<>();
            for (String permission : permissions) {
                // An already granted permission needs no dialog and answers true at once.
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(true));
                    continue;
                }
                PublishSubject<Boolean> subject = subjects.get(permission);
                // A permission that is already waiting reuses its subject and is not asked again.
                // Two requests for the same permission in a row open one dialog, and both get its
                // answer.
                if (subject == null) {
                    subject = PublishSubject.create();
                    subjects.put(permission, subject);
                    unrequested.add(permission);
                }
                results.add(subject);
            }
            if (!unrequested.isEmpty()) {
                requestPermissions(unrequested.toArray(new String[0]), REQUEST_CODE);
            }
            // all emits once, after every source completes, or emits false early on the first
            // denial; with no permissions it emits true.
            return Observable.merge(results).all(granted -> granted);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results for other request codes are ignored.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // Removing the subject lets a later request ask again; permissions without a
                // subject are skipped.
                PublishSubject<Boolean> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    // Completing the subject lets all in request finish and emit.
                    subject.onCompleted();
                }
            }
        }
    }
}
