package com.dordavel.channel.plugin.android.bind;

/**
 * Something that runs until it is unbound: a subscription, a state binding, a dialog. A controller
 * keeps it, under an action or not, and unbinds it with that action or on clear.
 */
public abstract class Binder {

    /**
     * Kept without an action, so only clear() stops it.
     */
    public void bind(BinderController controller) {
        controller.getBinderCollection().add(this);
    }

    /**
     * Replaces (and unbinds) the binder the controller held under the same action.
     */
    public void bind(BinderController controller, BindAction action) {
        controller.getBinderCollection().put(action, this);
    }

    /**
     * A binder that cannot tell counts as running while it is held.
     */
    public boolean isRunning() {
        return true;
    }

    public abstract void unbind();
}
