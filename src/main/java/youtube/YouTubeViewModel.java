package youtube;

import base.BaseViewModel;

/**
 * View model of the YouTube player screen.
 */
public class YouTubeViewModel extends BaseViewModel {
}
