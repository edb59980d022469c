/*
 * Builds every screen from one frame holding a navigation bar, a content area and a progress
 * overlay. The frame is set before the subclass's onCreate(), so init() and initNavigation() can
 * fill it. It owns a binder collection and at most one presenter, and releases both in onDestroy.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener;
import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.databinding.ChViewActivityFrameBinding;

/**
 * A screen whose content layout sits under an optional navigation bar. onCreate() returning false
 * closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements BinderController, OnGlobalNavigationButtonClickListener {

    /**
     * Returned by getBinderCollection for the BinderController interface; onDestroy calls clear()
     * before the activity is destroyed.
     */
    private final BinderCollection binderCollection = new BinderCollection();

    private ChViewActivityFrameBinding frameBinding;

    @Nullable
    private BaseAdapterPresenter presenter;

    @NonNull
    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameBinding = ChViewActivityFrameBinding.inflate(getLayoutInflater());
        // The bar and its content margin start hidden; a screen that calls initNavigation shows
        // both.
        setNavigationVisibility(View.GONE);
        setContentView(frameBinding.getRoot());

        // Returning false finishes the screen straight away, after setContentView has already run.
        if (!onCreate()) {
            finish();
        }
    }

    protected abstract boolean onCreate();

    protected void init(@LayoutRes int layoutId) {
        // Inflates into the frame's content area and attaches it there, so subclasses can find
        // their views with findViewById after this call.
        getLayoutInflater().inflate(layoutId, frameBinding.chLayoutActivityFrameContent, true);
    }

    /**
     * Shows the bar, binds it to the channel and the unread count, and routes its buttons to
     * onButtonClick. The bar is returned so callers can chain more settings.
     */
    public GlobalNavigation initNavigation() {
        setNavigationVisibility(View.VISIBLE);
        return getNavigation()
                .bindChannel()
                .bindUserAlertCount()
                .setButtonClickListener(this);
    }

    public GlobalNavigation getNavigation() {
        return frameBinding.chViewActivityFrameGlobalNavigation;
    }

    private void setNavigationVisibility(int visibility) {
        frameBinding.chViewActivityFrameGlobalNavigation.setVisibility(visibility);
        // The margin under the bar is hidden with it, so the content takes its place when there is
        // no bar.
        frameBinding.chLayoutActivityFrameContentMargin.setVisibility(visibility);
    }

    /**
     * Starts the presenter; it is released with the screen.
     */
    public void bindPresenter(BaseAdapterPresenter presenter) {
        // init runs at once, and the presenter is kept so onDestroy can release it.
        this.presenter = presenter;
        presenter.init();
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        // Only BACK and EXIT act here; subclasses handle other buttons after calling super.
        switch (button) {
            case BACK:
                onBackPressed();
                break;
            case EXIT:
                finish();
                break;
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(@Nullable String message) {
        // The message sits next to the progress indicator; null leaves the text empty.
        frameBinding.chTextActivityFrameShowContent.setText(message);
        frameBinding.chProgressActivityFrameShowContent.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        frameBinding.chProgressActivityFrameShowContent.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the bindings are cleared and before super.onDestroy.
        if (presenter != null) {
            presenter.release();
        }
        clear();
        super.onDestroy();
    }
}
