/*
 * Computes a width in dp for one entity while composing. It divides the screen width from the
 * current Configuration by an entities-per-row factor, chosen from the orientation and the screen
 * size class. The result is stored in the composer's remembered slot, so it is calculated once and
 * read back on later recompositions.
 */
package com.netflix.depp.impl.layout;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

public final class EntityWidthProvider {
    public static final float rememberEntityWidth(Composer $composer) {
        $composer.startReplaceGroup(-760910423);
        ComposerKt.sourceInformation($composer, "C(rememberEntityWidth)11@387L7,12@406L1233:EntityWidthProvider.kt#b3o0uh");
        CompositionLocal<Configuration> localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
        ComposerKt.sourceInformationMarkerStart($composer, 2023513938, "CC:CompositionLocal.kt#9igjgp");
        Object consumed = $composer.consume(localConfiguration);
        ComposerKt.sourceInformationMarkerEnd($composer);
        Configuration configuration = (Configuration) consumed;
        $composer.startReplaceGroup(467387906);
        ComposerKt.sourceInformation($composer, "CC(remember):EntityWidthProvider.kt#9igjgp");
        Object remembered = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The size class is screenLayout & 15, where 1 is small, 2 normal, 3 large and 4 xlarge;
        // any other value uses 3.0. Portrait divides by 2.5, 3.5, 4.5 or 5.5, and landscape by
        // 3.0, 3.5, 4.0 or 4.5. For example, portrait normal at 360 dp gives 360 / 3.5 ≈ 102.9 dp.
        // Landscape normal at 801 dp first does integer division, 801 / 2 = 400, then 400 / 3.5 ≈
        // 114.3 dp.
        if (remembered == empty) {
            // Entities per row depend on orientation and screen size class; landscape uses half the screen width.
            float value = Dp.constructor_impl(configuration.orientation == 2 ? configuration.screenWidthDp / 2 / ((configuration.screenLayout & 15) != 1 ? (configuration.screenLayout & 15) != 2 ? (configuration.screenLayout & 15) != 3 ? (configuration.screenLayout & 15) != 4 ? 3.0f : 4.5f : 4.0f : 3.5f : 3.0f) : configuration.screenWidthDp / ((configuration.screenLayout & 15) != 1 ? (configuration.screenLayout & 15) != 2 ? (configuration.screenLayout & 15) != 3 ? (configuration.screenLayout & 15) != 4 ? 3.0f : 5.5f : 4.5f : 3.5f : 2.5f));
            remembered = Dp.box_impl(value);
            $composer.updateRememberedValue(remembered);
        }
        float entityWidth = ((Dp) remembered).unbox_impl();
        // Closes both replace groups opened above, innermost first. Dropping either call would
        // leave the composer's group stack unbalanced.
        $composer.endReplaceGroup();
        $composer.endReplaceGroup();
        return entityWidth;
    }
}
