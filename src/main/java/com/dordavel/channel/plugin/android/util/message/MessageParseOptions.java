/*
 * Immutable parse settings that can only be made through the nested builder, because the
 * constructor is private.
 */
package com.dordavel.channel.plugin.android.util.message;

/**
 * How MessageParser reads a text: with variables (${name}) filled from the marketing message, or
 * left as written.
 */
public class MessageParseOptions {

    private final boolean enableVariable;

    private MessageParseOptions(boolean enableVariable) {
        this.enableVariable = enableVariable;
    }

    public boolean isEnableVariable() {
        return enableVariable;
    }

    public static class MessageParseOptionsBuilder {
        /**
         * Variables are on unless withEnableVariable(false) is called, so create().build() gives
         * options with variables enabled.
         */
        private boolean enableVariable = true;

        public static MessageParseOptionsBuilder create() {
            return new MessageParseOptionsBuilder();
        }

        /**
         * Returns the same builder, so calls can be chained before build().
         */
        public MessageParseOptionsBuilder withEnableVariable(boolean enableVariable) {
            this.enableVariable = enableVariable;
            return this;
        }

        public MessageParseOptions build() {
            return new MessageParseOptions(enableVariable);
        }
    }
}
