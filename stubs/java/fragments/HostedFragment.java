// Replaces AndroidX fragment's Fragment (an AAR that Debian's aapt cannot link); here it sits on
// the platform's android.app.Fragment.
package fragments;

import android.app.Fragment;

public class HostedFragment extends Fragment {
}
