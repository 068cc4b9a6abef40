/* Stand-in for the app's ad layer (not served here): the UMP consent request and state MainActivity keeps. */
package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentManager {
    public static ConsentRequestParameters requestParameters;
    public static ConsentInformation consentInformation;
}
