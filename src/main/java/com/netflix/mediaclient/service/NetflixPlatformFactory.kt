/*
 * Assembles the platform: one synchronized call builds every agent and module in a fixed order and
 * wraps the list in a NetflixPlatformImpl. Each one gets the client context, its own dependency
 * list and a logger. Some instances are shared: the device-auth client goes to two modules and the
 * user agent to three, so each is built before the modules that use it.
 */
package com.netflix.mediaclient.service

import android.graphics.Color
import android.view.KeyEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Constructor
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

object NetflixPlatformFactory {
    /**
     * One factory object serves every graphql client built through createGraphqlClient, across all
     * platforms this object creates.
     */
    private val graphqlClientFactory = com.netflix.graphql.GraphqlClientFactory()

    /**
     * Logging and graphql start with empty dependency lists; each of the other lists below holds
     * one string key.
     */
    private val loggingDependencies = emptyList<String>()

    private val graphqlDependencies = emptyList<String>()

    private val deviceAuthDependencies = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10137))

    private val mslDependencies = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(10145))

    private val userAgentDependencies = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(10146))

    private val reflectiveModuleDependencies = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(6076))

    /**
     * Built from the same call and argument as userAgentDependencies, so both lists hold the same
     * value.
     */
    private val fcmDependencies = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(10146))

    private val userDataDependencies = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(10147))

    /**
     * Same call and argument as userDataDependencies and auxiliaryModuleDependencies.
     */
    private val configDependencies = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(10147))

    private val auxiliaryModuleDependencies = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(10147))

    private val sharedModuleDependencies = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(10148))

    private val addonDependencies = listOf(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(10148))

    private val platformModuleDependencies =
        listOf(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10149))

    /**
     * Creates a [NetflixPlatformImpl] together with all of its modules.
     */
    @Synchronized
    fun createNetflixPlatform(
        nfgContext: PlatformClientContext,
        clLogger: ClLogger
    ): NetflixPlatformImpl {
        // Callers are serialized by @Synchronized, and each call builds fresh modules; only the
        // graphql client factory is shared between calls.
        Log.debug("nf_NetflixPlatformFactory", "NetflixPlatformFactory::createNetflixPlatform...")
        val context = nfgContext.context
        val esnProvider = com.netflix.mediaclient.service.logging.EsnProviderFactory.create(context)
        val modules = mutableListOf<Any>().apply {
            // The !! makes a null provider from EsnProviderFactory throw NullPointerException
            // here, before any module is added.
            add(com.netflix.mediaclient.service.logging.LoggingAgent(nfgContext, esnProvider!!, loggingDependencies, clLogger))
            add(
                com.netflix.mediaclient.service.graphql.GraphqlAgent(
                    nfgContext,
                    graphqlDependencies,
                    clLogger,
                    ::createGraphqlClient,
                    com.netflix.mediaclient.net.NetworkClientImpl(context)
                )
            )
            // Built once and shared: DeviceAuthModule and MslModule receive this same instance. It
            // logs to its own DefaultClLogger, not to clLogger.
            val deviceAuthAgent = com.netflix.mediaclient.service.deviceauth.client.DeviceAuthClientImpl(
                nfgContext.context,
                com.netflix.games.cl.DefaultClLogger()
            )
            add(
                com.netflix.mediaclient.service.deviceauth.DeviceAuthModule(
                    nfgContext, deviceAuthDependencies, clLogger,
                    deviceAuthAgent
                )
            )

            add(
                com.netflix.mediaclient.service.msl.MslModule(
                    nfgContext,
                    deviceAuthAgent,
                    mslDependencies,
                    clLogger
                )
            )
            add(
                com.netflix.fcm.FcmModule(
                    nfgContext,
                    fcmDependencies,
                    clLogger
                )
            )
            // This single instance is passed to the reflective module, the configuration agent and
            // the user-data agent, so it must exist before them.
            val userAgent = UserAgentImpl(
                nfgContext,
                userAgentDependencies,
                clLogger
            )
            add(
                userAgent
            )
            // The constructor of this module is looked up reflectively.
            val reflectiveModule = try {
                // A cached constructor is used when present. Otherwise lookup resolves one whose
                // parameter types match, in order, the four arguments passed to newInstance below.
                val cached = com.netflix.mediaclient.reflect.ReflectionCache.cached(-2131150155)
                ((cached ?: com.netflix.mediaclient.reflect.ReflectionCache.lookup(
                    (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                    android.os.Process.getGidForName("") + 268,
                    45 - KeyEvent.getModifierMetaStateMask().toByte(),
                    -1175765013,
                    false,
                    null,
                    arrayOf<Class<*>>(
                        PlatformClientContext::class.java,
                        List::class.java,
                        ClLogger::class.java,
                        UserAgent::class.java
                    )
                )) as Constructor<*>).newInstance(
                    nfgContext,
                    reflectiveModuleDependencies,
                    clLogger,
                    userAgent
                )
            } catch (e: Throwable) {
                // Reflective construction wraps the constructor's own exception in an
                // InvocationTargetException, so the cause is rethrown to surface the real error. A
                // throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
            add(
                reflectiveModule
            )
            // Created before UserDataAgent, which takes it as a constructor argument.
            val configAgent = com.netflix.mediaclient.service.config.ConfigurationAgent(
                nfgContext,
                configDependencies,
                clLogger,
                userAgent
            )
            add(
                configAgent
            )
            add(
                com.netflix.mediaclient.service.user.UserDataAgent(
                    nfgContext,
                    userDataDependencies,
                    clLogger,
                    userAgent,
                    configAgent
                )
            )
            add(
                SharedModule(
                    nfgContext,
                    sharedModuleDependencies,
                    clLogger
                )
            )
            add(
                AuxiliaryModule(
                    nfgContext,
                    auxiliaryModuleDependencies,
                    clLogger
                )
            )
            // The player identity agent (looked up by name for auto handles); it waits for the user agent.
            add(com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityAgent(nfgContext, reflectiveModuleDependencies, clLogger))
            // The addon and platform modules come from factories rather than constructors; they
            // are the last entries, so they sit at the end of the list.
            add(
                com.netflix.mediaclient.service.addon.AddonModuleFactory.create(
                    nfgContext,
                    addonDependencies,
                    clLogger
                )
            )
            add(
                com.netflix.mediaclient.service.platform.modules.PlatformModuleFactory.create(
                    nfgContext,
                    platformModuleDependencies,
                    clLogger
                )
            )
        }
        // No non-SDK modules are supplied; the platform gets an empty list.
        val nonSdkModules = emptyList<Any>()
        // toList hands over a read-only snapshot in add order, so the builder list is not shared
        // with the platform.
        return NetflixPlatformImpl(
            nfgContext,
            modules.toList(),
            nonSdkModules
        )
    }

    /**
     * Passed to GraphqlAgent as a function reference; each call delegates to the shared
     * graphqlClientFactory with the given auth state and config.
     */
    private fun createGraphqlClient(
        authState: com.netflix.mediaclient.service.deviceauth.DeviceAuthState,
        config: com.netflix.mediaclient.service.graphql.GraphqlConfig
    ): com.netflix.nfgsdk.internal.graphql.client.GraphqlClient {
        return graphqlClientFactory.create(authState, config)
    }
}
