/*
 * Click handler for the update snackbar's button: it asks the activity's appUpdateManager to
 * complete a flexible update that has already downloaded, which installs it and restarts the app.
 */
package callbacks;

import android.view.View;

import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;

/**
 * The update snackbar's action: completes the downloaded update.
 */
public class SnackbarActionListener implements View.OnClickListener {
    private final MainActivity activity;

    public SnackbarActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
