/*
 * Carries five read-only display choices for one chat row, set once in the constructor and
 * returned by getters. The holders pass it to the text view's bubble styling and to the row
 * binding. There are no setters, so a change in grouping means building a new instance.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;

/**
 * Where a message stands in a run of messages by one sender, and whether its time shows.
 */
public class MessageRenderOptions {
    private final boolean headOfContext;
    private final boolean tailOfContext;
    private final boolean connectBubbleToTop;
    private final boolean connectBubbleToBottom;
    /**
     * Whether and how the row shows its time. The value is stored as given, null included.
     */
    private final TimeVisibility timeVisibility;

    public MessageRenderOptions(
            boolean headOfContext,
            boolean tailOfContext,
            boolean connectBubbleToTop,
            boolean connectBubbleToBottom,
            TimeVisibility timeVisibility
    ) {
        this.headOfContext = headOfContext;
        this.tailOfContext = tailOfContext;
        this.connectBubbleToTop = connectBubbleToTop;
        this.connectBubbleToBottom = connectBubbleToBottom;
        this.timeVisibility = timeVisibility;
    }

    public boolean isHeadOfContext() {
        return headOfContext;
    }

    public boolean isTailOfContext() {
        return tailOfContext;
    }

    public boolean connectBubbleToTop() {
        return connectBubbleToTop;
    }

    public boolean connectBubbleToBottom() {
        return connectBubbleToBottom;
    }

    public TimeVisibility getTimeVisibility() {
        return timeVisibility;
    }
}
