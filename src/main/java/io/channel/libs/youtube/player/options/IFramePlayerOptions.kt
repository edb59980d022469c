package io.channel.libs.youtube.player.options

/** Player parameters (playerVars) of the IFrame player. */
class IFramePlayerOptions private constructor(val controls: Int) {

    class Builder {
        /**
         * Controls show unless the builder is told otherwise.
         */
        private var controls = 1

        /** 0 hides the IFrame's own controls, 1 shows them. */
        fun controls(controls: Int): Builder = apply { this.controls = controls }

        fun build(): IFramePlayerOptions = IFramePlayerOptions(controls)
    }
}
