package com.garnorio.lionplus.ui.series_info;

import base.BaseViewModel;

/**
 * View model of the series info screen.
 */
public class SeriesInfoViewModel extends BaseViewModel {
}
