package com.garnorio.lionplus.data.model;

/**
 * The app update settings that the remote config may carry.
 */
public class AppUpdateConfig {
}
