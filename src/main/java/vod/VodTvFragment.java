package vod;

/**
 * The VOD player for televisions.
 */
public class VodTvFragment extends BaseVodFragment {
}
