/*
 * Registers the JavaScript template with a service registry, adding one service object and then
 * one plugin through the file manager module's addPlugin helper.
 */
package com.daltalin.template.javascript;

import app.util2.Intrinsics;

import com.daltalin.core.ServiceRegistry;

import jsregistration.JavaScriptSuspendLambda;
import jsregistration.JavaScriptPreviewLambda;

public final class ConfigurationKt
{
	/**
	 * Module entry point. Registers this template's service and its plugin.
	 */
	public static void configure(final ServiceRegistry serviceRegistry)
	{
		Intrinsics.checkNotNullParameter("<this>", serviceRegistry);
		// Each call builds a fresh lambda object, so every configure call registers new instances.
		ServiceRegistry.addService(serviceRegistry, new JavaScriptSuspendLambda(2, null));
		com.daltalin.filemanager.ConfigurationKt.addPlugin(serviceRegistry, new JavaScriptPreviewLambda(2, null));
	}
}
