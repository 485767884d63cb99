package com.daltalin.core;

/**
 * The config an ActivityProfile is built with; the one implementation is config.AppConfigImpl.
 */
public interface AppConfig {
}
