package youtube;

import fragments.HostedFragment;

/**
 * The YouTube player for phones.
 */
public class YouTubeFragment extends HostedFragment {
}
