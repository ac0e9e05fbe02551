package vod;

import base.BaseViewModel;

/**
 * View model of the VOD player screen.
 */
public class VodViewModel extends BaseViewModel {
}
