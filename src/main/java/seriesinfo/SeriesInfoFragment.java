package seriesinfo;

import fragments.HostedFragment;

/**
 * Series details for phones.
 */
public class SeriesInfoFragment extends HostedFragment {
}
