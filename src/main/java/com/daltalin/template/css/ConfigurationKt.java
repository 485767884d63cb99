/*
 * Adds the CSS template to a service registry by registering one service object and then one
 * plugin through the file manager module.
 */
package com.daltalin.template.css;

import app.util2.Intrinsics;

import com.daltalin.core.ServiceRegistry;

import app.export.ContextPreviewLambda;
import app.export.ContextSuspendLambda;

public final class ConfigurationKt
{
	/**
	 * Module entry point. Registers this template's service and its plugin.
	 */
	public static void configure(final ServiceRegistry serviceRegistry)
	{
		// The registry is checked under the receiver name "<this>" before either registration uses
		// it.
		Intrinsics.checkNotNullParameter("<this>", serviceRegistry);
		ServiceRegistry.addService(serviceRegistry, new ContextSuspendLambda(2, null));
		com.daltalin.filemanager.ConfigurationKt.addPlugin(serviceRegistry, new ContextPreviewLambda(2, null));
	}
}
