/*
 * Holds the scope selectors that CssTrigger tests, and the CSS completion engine of seven
 * CssTrigger kinds that CompletionRequest uses for kind 0.
 */
package app.css.completion;

import config.ScheduleConfig;

import app.indent.Selector;

import markdown.AutoCompletionEngine;

public abstract class CssMeta {
    public static final Selector SELECTOR = ScheduleConfig.selectorOf("meta.selector");
    /**
     * Used by the value trigger and by findNameBefore to find property names.
     */
    public static final Selector PROPERTY_NAME = ScheduleConfig.selectorOf("meta.property-name");

    static {
        ScheduleConfig.selectorOf("meta.property-value");
    }

    public static final AutoCompletionEngine triggers = new AutoCompletionEngine(
            new CssTrigger[] { CssTrigger.ELEMENT, CssTrigger.ATTRIBUTE, CssTrigger.PSEUDO_CLASS, CssTrigger.PSEUDO_ELEMENT,
                    CssTrigger.PROPERTY, CssTrigger.VALUE, CssTrigger.AT_RULE }
            );
}
