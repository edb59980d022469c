/*
 * Load states for a screen: loading, error, idle with content, or empty. The companion maps each
 * older FetchState onto one of these, with COMPLETE becoming IDLE and FAILED becoming ERROR.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    LOADING,
    ERROR,
    IDLE,
    EMPTY;

    @Deprecated(message = "Remove when FetchState is gone")
    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState = when (fetchState) {
            FetchState.COMPLETE -> LoadState.IDLE
            FetchState.FAILED -> LoadState.ERROR
            FetchState.LOADING -> LoadState.LOADING
            FetchState.EMPTY -> LoadState.EMPTY
        }
    }
}
