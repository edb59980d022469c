package com.dordavel.channel.plugin.android.open.enumerate;

/**
 * The outcome of ChannelIO.boot (the names of Const.BOOT_STATUS_*).
 */
public enum BootStatus {
    /**
     * Only SUCCESS comes with a user in BootCallback.
     */
    SUCCESS,
    NOT_INITIALIZED,
    NETWORK_TIMEOUT,
    NOT_AVAILABLE_VERSION,
    SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT,
    ACCESS_DENIED,
    UNKNOWN_ERROR
}
