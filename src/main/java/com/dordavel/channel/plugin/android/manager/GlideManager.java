/*
 * Wraps Glide image loading in a fluent builder that tolerates a missing request manager. A static
 * factory picks a private subclass that types the request as Drawable, GifDrawable or Bitmap, and
 * the base constructor first obtains the request manager from the given context. Each option
 * method stores the configured request back in the shared builder and returns this, so a caller
 * chains a load, then options, then one terminal call: into an ImageView, into success and failure
 * callbacks, or a blocking get. When no manager could be obtained, builder stays null and the
 * chain does nothing, except get, which throws.
 */
package com.dordavel.channel.plugin.android.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.dordavel.channel.plugin.android.glide.GlideChannelApp;
import com.dordavel.rx.functions.Action0;
import com.dordavel.rx.functions.Action1;

import io.channel.com.bumptech.glide.RequestBuilder;
import io.channel.com.bumptech.glide.RequestManager;
import io.channel.com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.channel.com.bumptech.glide.load.resource.gif.GifDrawable;
import io.channel.com.bumptech.glide.request.target.CustomTarget;
import io.channel.com.bumptech.glide.request.target.Target;
import io.channel.com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * T is the decoded resource type that builder produces and that the callbacks and get return.
 */
public class GlideManager<T> {

    /**
     * Null when the context was a finishing or destroyed activity, or when obtaining the manager
     * threw; clear checks it before use.
     */
    @Nullable
    protected RequestManager manager;
    /**
     * Set only by the subclasses' constructors from manager; the base constructor leaves it null,
     * so an instance made directly from this class ignores every option and into call.
     */
    @Nullable
    protected RequestBuilder<T> builder;

    public GlideManager(final Context context) {
        // Failures while obtaining a request manager leave it null
        try {
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                // isDestroyed exists only from API 17, so on older versions only isFinishing
                // guards against loading into a dead activity.
                boolean isDestroyed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
                if (!activity.isFinishing() && !isDestroyed) {
                    this.manager = GlideChannelApp.with(activity);
                }
            } else {
                this.manager = GlideChannelApp.with(context);
            }
        } catch (Exception e) {
        }
    }

    public static GlideManager<Drawable> with(Context context) {
        return new DrawableGlideManager(context);
    }

    public static GlideManager<GifDrawable> withGif(Context context) {
        return new GifDrawableGlideManager(context);
    }

    public static GlideManager<Bitmap> withBitmap(Context context) {
        return new BitmapGlideManager(context);
    }

    /**
     * Each option method follows this pattern: Glide returns the updated request, which must be
     * stored back in builder, and a null builder makes the call a no-op.
     */
    public GlideManager<T> load(@Nullable String url) {
        if (builder != null) {
            builder = builder.load(url);
        }
        return this;
    }

    public GlideManager<T> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        if (builder != null) {
            builder = builder.load(resourceId);
        }
        return this;
    }

    public GlideManager<T> load(@Nullable Uri uri) {
        if (builder != null) {
            builder = builder.load(uri);
        }
        return this;
    }

    public GlideManager<T> centerCrop() {
        if (builder != null) {
            builder = builder.centerCrop();
        }
        return this;
    }

    public GlideManager<T> dontAnimate() {
        if (builder != null) {
            builder = builder.dontAnimate();
        }
        return this;
    }

    /**
     * DATA caches the original fetched bytes before decoding, so other sizes or transforms can be
     * produced from disk without fetching again.
     */
    public GlideManager<T> cacheOrigin() {
        if (builder != null) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return this;
    }

    /**
     * RESOURCE caches the decoded and transformed result, so a repeat request with the same size
     * and options skips decoding.
     */
    public GlideManager<T> cacheResult() {
        if (builder != null) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        return this;
    }

    public GlideManager<T> override(int width, int height) {
        if (builder != null) {
            builder = builder.override(width, height);
        }
        return this;
    }

    public GlideManager<T> placeholder(@DrawableRes int placeholder) {
        if (builder != null) {
            builder = builder.placeholder(placeholder);
        }
        return this;
    }

    public GlideManager<T> error(@DrawableRes int error) {
        if (builder != null) {
            builder = builder.error(error);
        }
        return this;
    }

    /**
     * Glide cancels any earlier request targeting the same view before starting this one.
     */
    public void into(@NonNull ImageView imageView) {
        if (builder != null) {
            builder.into(imageView);
        }
    }

    /**
     * The thumbnail loads from a copy of this request, so it arrives as the same type T as the
     * full image.
     */
    public GlideManager<T> thumbnail(Context context, String thumbnailUrl) {
        // The clone carries the source and options set so far, and then its source is replaced
        // with thumbnailUrl; options added after this call apply only to the full request.
        if (builder != null) {
            RequestBuilder<T> thumbRequest = builder.clone().load(thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            builder = builder.thumbnail(thumbRequest);
        }
        return this;
    }

    /**
     * Failures are ignored by passing an empty failure action.
     */
    public void into(Action1<T> successAction) {
        into(successAction, () -> {
        });
    }

    public void into(Action1<T> successAction, Action0 failedAction) {
        if (builder != null) {
            // A CustomTarget built without a size asks for the resource at its original
            // dimensions.
            builder.into(new CustomTarget<T>() {
                @Override
                public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
                    successAction.call(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                // The error drawable is not forwarded; the failure action only learns that the
                // load failed.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    failedAction.call();
                }

            });
        }
    }

    public T get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // SIZE_ORIGINAL for both sides asks Glide to decode at the source's own dimensions.
        return get(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, timeout, timeUnit);
    }

    public T get(int width, int height, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (builder != null) {
            // submit starts the request, and get blocks the calling thread until it finishes,
            // fails or the timeout passes, throwing TimeoutException in the last case.
            return builder.submit(width, height).get(timeout, timeUnit);
        } else {
            // A missing builder is reported as an ExecutionException wrapping a
            // NullPointerException, so callers handle it alongside ordinary load failures.
            throw new ExecutionException(new NullPointerException());
        }
    }

    /**
     * Uses manager rather than builder, so it works for any instance whose manager exists; it
     * cancels the view's pending load and releases its resource.
     */
    public void clear(ImageView imageView) {
        if (manager != null) {
            manager.clear(imageView);
        }
    }

    /**
     * Each subclass runs the base constructor first so manager is resolved, then fixes the request
     * type; if there is no manager, builder stays null.
     */
    private static class DrawableGlideManager extends GlideManager<Drawable> {

        public DrawableGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asDrawable();
            }
        }
    }

    private static class GifDrawableGlideManager extends GlideManager<GifDrawable> {

        public GifDrawableGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asGif();
            }
        }
    }

    private static class BitmapGlideManager extends GlideManager<Bitmap> {

        public BitmapGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asBitmap();
            }
        }
    }
}
