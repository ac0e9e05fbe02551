package youtube;

import fragments.HostedFragment;

/**
 * The YouTube player for televisions.
 */
public class YouTubeTvFragment extends HostedFragment {
}
