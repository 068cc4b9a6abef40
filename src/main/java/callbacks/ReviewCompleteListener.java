/*
 * Handles completion of MainActivity's review-info request. On success it stores the result in the
 * activity's reviewInfo, then passes that info and the activity to the activity's reviewManager to
 * launch the review flow. A failed task gets no action here.
 */
package callbacks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;

/**
 * On a successful review request: keeps the review info and launches the review flow.
 */
public class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    private final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getResult is valid only on a successful task; on a failed one it throws, so this check
        // must come first.
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
            activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
        }
    }
}
