package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.games.AppContextHolder
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SdkDebug
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

/**
 * Initializer class of Netflix SDK.
 */
class NetflixSdkInitializer : Initializer<NetflixGames> {
    companion object {
        const val TAG = "nf_NetflixSdkInitializer"
    }

    /**
     * Checks if required dependencies for the Netflix SDK are available
     * in the current application classpath.
     *
     * @param classNames Array of fully qualified class names to check for dependencies.
     * @return Returns a map where each key is a class name from the input array,
     *         and the value is `true` if the class is found in the classpath, and `false` otherwise.
     */
    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        // associateWith keeps input order; a duplicate class name collapses into one key.
        return classNames.associateWith { className ->
            try {
                // Class.forName also initializes the class. Only ClassNotFoundException counts as
                // missing; other errors propagate out of create.
                Class.forName(className)
                true
            } catch (_: ClassNotFoundException) {
                false
            }
        }
    }


    /**
     * Validates the required dependencies for the Netflix SDK by checking their presence in the classpath.
     * If any required dependencies are missing, this function throws a [RuntimeException] with details
     * of the missing dependencies.
     *
     * @throws RuntimeException if any required dependencies are missing.
     */
    private fun checkDependencies() {
        val dependencies = arrayOf(
            StringTable8.resolve(5459),
            StringTableAdapterE.decode(5457),
            StringTableAdapterE.lookupLabel(5458)
        )

        val dependencyAvailability = areClassesAvailable(dependencies)
        // An empty result means every class loaded and nothing is thrown.
        val missingDependencies = dependencyAvailability.filterValues { !it }

        val missingDepsDetails = buildString {
            append("\n Missing dependencies: \n")
            missingDependencies.forEach { (k, _) ->
                append("${StringTable7.text(1200)}$k is missing \n")
            }
        }

        if (missingDependencies.isNotEmpty()) {
            throw RuntimeException(
                "Missing dependencies: Please ensure that all required Netflix SDK dependencies are included in your project. $missingDepsDetails"
            )
        }
    }

    /**
     * Initializes the NetflixGames instance after validating required dependencies if enabled.
     *
     * @param context The context provided by the app component
     * @return Returns the singleton instance of the NetflixGames class.
     * @throws Exception If the required dependencies are missing and dependency checks are enabled.
     */
    override fun create(context: Context): NetflixGames {
        Log.info(StringTableAdapterD.decode(5461),"create($context)")
        // The context is stored before the check, so it is set even if checkDependencies throws.
        AppContextHolder.init(context)
        // The check runs only with SdkDebug enabled, after LogSettingsInitializer may have
        // disabled it.
        if (SdkDebug.isEnabled()) {
            checkDependencies()
        }

        return NetflixGames.getInstanceInternal()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies = mutableListOf<Class<out Initializer<*>>>(
            LogSettingsInitializer::class.java
        )
        // androidx.startup calls dependencies() before it runs the listed initializers. SdkDebug
        // can be read here before LogSettingsInitializer has run, so DebugInitializer may still be
        // listed.
        if (SdkDebug.isEnabled()) {
            dependencies.add(DebugInitializer::class.java)
        }
        return dependencies
    }
}
