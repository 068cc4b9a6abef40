/*
 * Reacts to Play Core app update info for MainActivity. When an update is available and the
 * flexible type is allowed, it starts the flexible flow through the activity's appUpdateManager;
 * otherwise it does nothing.
 */
package callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;

/**
 * On the update info: starts a flexible update (result 17326) when one is available.
 */
public class ReviewRequestListener implements OnSuccessListener<AppUpdateInfo> {
    private final MainActivity activity;

    public ReviewRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed, because an available update may still not permit the flexible
        // type.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // 17326 is the request code that comes back to the activity with the flow's
                // result, which lets the activity recognise it.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                // A send failure is only logged; no update flow starts and the app carries on.
                Log.e("ReviewRequestListener", "Update flow failed", e);
            }
        }
    }
}
