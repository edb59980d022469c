/*
 * Immutable set of four int margins, given to the constructor in the order left, top, right,
 * bottom; the units are whatever the caller passes.
 */
package com.dordavel.channel.plugin.android.model.etc;

public class MarginBox {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public MarginBox(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
