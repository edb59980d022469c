/*
 * Exercises RxPermissions against Robolectric's shadow application, whose granted and denied
 * permission sets decide what request emits. Each test gathers the emitted booleans in results. A
 * request whose permissions are all granted emits true at once. A request with a denied permission
 * emits nothing until the RxPermissionsFragment, found under RxPermissions.TAG, gets its result
 * callback, and then emits a single false.
 */
package com.dordavel.channel.plugin.android.util.rxpermission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
     * results list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Boolean> results = new ArrayList<>();

    @Test
    public void grantedPermissionsEmitTrueWithoutAsking() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(results::add);

        assertEquals(List.of(true), results);
    }

    @Test
    public void oneDeniedPermissionEmitsFalse() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(results::add);
        // CAMERA is not granted yet, so nothing has been emitted before the fragment receives the
        // user's answer.
        assertEquals(List.of(), results);
        // The user denies the one permission asked for
        ((RxPermissions.RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag(RxPermissions.TAG))
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                        new int[]{PackageManager.PERMISSION_DENIED});

        // READ_EXTERNAL_STORAGE was granted, yet one denial turns the combined answer into a
        // single false rather than one value per permission.
        assertEquals(List.of(false), results);
    }
}
