package com.dorsaza.plugin;

import org.apache.cordova.DroidGap;

/**
 * Static slot for the plugin instance, written by the UPosPlugin constructor; null until one is
 * built.
 */
public class PluginHost extends DroidGap {
	
	public static UPosPlugin plugin = null;
    
}
