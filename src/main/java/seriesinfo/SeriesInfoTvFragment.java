package seriesinfo;

import fragments.HostedFragment;

/**
 * Series details for televisions.
 */
public class SeriesInfoTvFragment extends HostedFragment {
}
