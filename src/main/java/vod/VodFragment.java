package vod;

/**
 * The VOD player for phones.
 */
public class VodFragment extends BaseVodFragment {
}
