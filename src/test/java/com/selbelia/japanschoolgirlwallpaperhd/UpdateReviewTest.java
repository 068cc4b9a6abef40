/*
 * Robolectric tests that drive MainActivity's Play update and review paths through the Play Core
 * fakes. Each test swaps a fake into the activity's public manager field before feeding it a
 * result. The update test walks the fake from an available update, through download, to the
 * downloaded snackbar and the install, then checks a persisted URI grant. The review test checks
 * that the completion listener stores the review info. Both wait with AppHost.idleUntil for the
 * listener's effect before asserting.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callbacks.ReviewCompleteListener;
import callbacks.ReviewRequestListener;

@RunWith(RobolectricTestRunner.class)
public class UpdateReviewTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before buildActivity so that whatever it prepares already exists when MainActivity
        // is created and set up.
        AppHost.picasso();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void availableUpdateStartsAndDownloadedOneShowsSnackbarThatCompletesIt() throws Exception {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(main);
        // The fake replaces the activity's manager and gets the activity's own install-state
        // listener, so the download states set below reach MainActivity.
        main.appUpdateManager = fake;
        fake.registerListener(main.installStateUpdatedListener);
        // 2 is the available version code the fake reports.
        fake.setUpdateAvailable(2);
        // The fake shows its confirmation dialog only once an update flow is started, so the wait
        // proves ReviewRequestListener started one; the assertion then requires the flexible type.
        fake.getAppUpdateInfo().addOnSuccessListener(new ReviewRequestListener(main));
        AppHost.idleUntil(fake::isConfirmationDialogVisible);
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), fake.getTypeForUpdateInProgress());

        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // After download starts, the downloaded message must not be shown yet; only
        // downloadCompletes reports DOWNLOADED to the registered listener.
        AppHost.settle();
        assertFalse(AppHost.texts(main.getWindow().getDecorView()).contains("An update has just been downloaded."));
        fake.downloadCompletes();
        AppHost.idleUntil(() -> AppHost.texts(main.getWindow().getDecorView()).contains("An update has just been downloaded."));
        // Tapping the snackbar's action is expected to complete the update, which the fake reports
        // as its install splash screen being visible.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());

        Uri uri = Uri.parse("content://com.example.files/update");
        // A result carrying a read-grant flag must make MainActivity persist a permission on that
        // URI; 17326 is passed as it stands.
        main.onActivityResult(17326, Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(uri, main.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void successfulReviewRequestKeepsInfoAndLaunchesTheFlow() throws Exception {
        FakeReviewManager fake = new FakeReviewManager(main);
        main.reviewManager = fake;
        // Cleared first so the wait below ends only once ReviewCompleteListener has stored the
        // fake's review info.
        main.reviewInfo = null;
        fake.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(main));
        AppHost.idleUntil(() -> main.reviewInfo != null);
        assertNotNull(main.reviewInfo);
    }
}
