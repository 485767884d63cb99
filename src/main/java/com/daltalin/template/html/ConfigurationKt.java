/*
 * Adds the HTML template to a given service registry: a service object goes in directly, then a
 * plugin through the file manager module.
 */
package com.daltalin.template.html;

import app.util2.Intrinsics;

import com.daltalin.core.ServiceRegistry;

import htmlregistration.HtmlSuspendLambda;
import htmlregistration.HtmlPreviewLambda;

public final class ConfigurationKt
{
	/**
	 * Module entry point. Registers this template's service and its plugin.
	 */
	public static void configure(final ServiceRegistry serviceRegistry)
	{
		// Checks the registry, named "<this>" as a receiver, before either registration.
		Intrinsics.checkNotNullParameter("<this>", serviceRegistry);
		ServiceRegistry.addService(serviceRegistry, new HtmlSuspendLambda(2, null));
		com.daltalin.filemanager.ConfigurationKt.addPlugin(serviceRegistry, new HtmlPreviewLambda(2, null));
	}
}
