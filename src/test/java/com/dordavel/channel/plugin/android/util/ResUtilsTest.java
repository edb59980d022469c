/*
 * Checks ResUtils lookups: language texts fall back to English, an unknown key comes back as
 * itself, and the overload without a language reads a plain resource string.
 */
package com.dordavel.channel.plugin.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dordavel.channel.plugin.android.open.option.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResUtilsTest {

    @Test
    public void resolvesKeysWithEnglishFallback() {
        Context context = RuntimeEnvironment.getApplication();
        // No Korean text ships: the English one stands in.
        assertEquals("Unknown", ResUtils.getString(context, Language.KOREAN, "ch.unknown"));
        // An unknown key is returned unchanged rather than as an error.
        assertEquals("ch.no_such_key", ResUtils.getString(context, Language.ENGLISH, "ch.no_such_key"));
        assertEquals("http://localhost:8989/socket/route", ResUtils.getString(context, "socket_gateway_endpoint"));
    }
}
