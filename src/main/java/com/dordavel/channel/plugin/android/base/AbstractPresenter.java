package com.dordavel.channel.plugin.android.base;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.RxBus;

/**
 * A presenter holds its view and the bindings it starts; release ends them. Actions posted on the
 * bus (socket lost, shutdown) reach handleAction until then.
 */
public abstract class AbstractPresenter<V> implements BinderController {

    protected V view;

    private final BinderCollection binderCollection = new BinderCollection();

    public AbstractPresenter(V view) {
        this.view = view;
        // Bound to this presenter, so release() stops bus events along with the other binders.
        RxBus.bind(event -> {
            // Other bus events are ignored.
            if (event instanceof ActionType) {
                handleAction((ActionType) event);
            }
        }, this);
    }

    @NonNull
    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    public void init() {
    }

    /**
     * Does nothing by default; subclasses override it to react to actions.
     */
    public void handleAction(ActionType actionType) {
    }

    /**
     * The bus binding is made only in the constructor, so a released presenter gets no more
     * actions.
     */
    public void release() {
        clear();
    }
}
