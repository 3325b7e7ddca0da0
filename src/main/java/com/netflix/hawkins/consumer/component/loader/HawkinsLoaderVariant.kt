package com.netflix.hawkins.consumer.component.loader

/** The loader's colour: Default on the SDK's dark surfaces, Alternate on light ones. */
enum class HawkinsLoaderVariant { Default, Alternate }
