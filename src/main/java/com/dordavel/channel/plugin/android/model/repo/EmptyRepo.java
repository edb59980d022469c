package com.dordavel.channel.plugin.android.model.repo;

/**
 * A response whose body is not read.
 */
public class EmptyRepo {
}
