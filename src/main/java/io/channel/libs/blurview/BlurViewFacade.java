package io.channel.libs.blurview;

/** Settings of a ChBlurView after setupWith; each returns this for chaining. */
public interface BlurViewFacade {
    /**
     * Which BlurAlgorithm, such as RenderScriptBlur, makes the blurred copy.
     */
    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    /**
     * Handed on to the algorithm's blur call for each frame.
     */
    BlurViewFacade setBlurRadius(float radius);

    /** Whether the blur follows each frame of the root view (default true). */
    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    /** Pass true if the blur view never moves or transforms relative to the root view. */
    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);
}
