package com.daltalin.subscription;

import lazyvalue.PriorityContext;

import runtime.Reflections;

import android.os.Bundle;

import base.CursorController;

import content.ContentSingletons;

import slot.ComposableSlot;

import app.subscription.ActivityActionLambda;
import app.subscription.SubscriptionViewModel;
import app.subscription.SubscriptionViewModelFactory;

import app.ui3.ScreenLambda;

/**
 * Public Android entry point. Hosts the subscription screen and hands the
 * optional dark-theme hint to the internal content invocable.
 */
public final class SubscriptionActivity extends CursorController
{
    public static final int STABILITY = 0;

    public final PriorityContext viewModel;

    public SubscriptionActivity()
    {
        SubscriptionViewModelFactory factory = new SubscriptionViewModelFactory(this, 0);
        // The factory and both action lambdas capture this activity; the two lambdas differ only
        // by their integer argument.
        viewModel = new PriorityContext(Reflections.classOf(SubscriptionViewModel.class), new ActivityActionLambda(this, 0), factory, new ActivityActionLambda(this, 1));
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The base class setup runs before the intent is read or any content is attached.
        super.onCreate(savedInstanceState);
        // Null when the caller did not pass a theme preference.
        var isDarkTheme = getIntent().hasExtra("com.daltalin.subscription.key.dark_theme") ? getIntent().getBooleanExtra("com.daltalin.subscription.key.dark_theme", false) : null;
        // isDarkTheme is a nullable Boolean, so the screen can tell a missing preference apart
        // from an explicit false.
        ScreenLambda screen = new ScreenLambda(this, 13, isDarkTheme);
        ContentSingletons.setContent(this, new ComposableSlot(-605951110, screen, true));
    }
}
