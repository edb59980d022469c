/*
 * A State limited to enum values that starts from the given default.
 */
package com.dordavel.channel.plugin.android.store.state;

public class EnumState<E extends Enum<E>> extends State<E> {

    public EnumState(E defaultValue) {
        super(defaultValue);
    }
}
