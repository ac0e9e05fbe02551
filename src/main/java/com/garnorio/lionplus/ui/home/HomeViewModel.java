package com.garnorio.lionplus.ui.home;

import base.BaseViewModel;

/**
 * View model of the home screen.
 */
public class HomeViewModel extends BaseViewModel {
}
