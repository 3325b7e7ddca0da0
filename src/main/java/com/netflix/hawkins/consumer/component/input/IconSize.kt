package com.netflix.hawkins.consumer.component.input

/**
 * Available size variants.
 */
enum class IconSize {
    /**
     * Declaration order defines ordinal and entries; Standard comes first.
     */
    Standard,
    Small,
}
