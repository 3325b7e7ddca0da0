/*
 * Declares a persisted GraphQL query that takes no variables and fetches a login configuration and
 * a list of countries. The server knows the operation by a fixed id, not by its text. At run time
 * the Apollo client calls adapter() to parse the response into Data and the nested classes below,
 * and calls rootField() to describe the selection tree.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetricsCollectorInitializer as NgpLoginConfigurationQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTableAdapterE

class NgpLoginConfigurationQuery() :
    Query<NgpLoginConfigurationQuery.Data> {
    override fun name(): String = "NgpLoginConfiguration"

    /**
     * Every call throws IllegalStateException, so the operation can only be sent by its id.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun id(): String =
        "01df6f9e-d3ad-4a32-b737-65928cab5615"

    override fun adapter(): Adapter<Data> =
        NgpLoginConfigurationQueryResponseAdapter.DataAdapter.obj()

    /**
     * The query takes no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override fun rootField(): CompiledField {
        // The root field name is looked up by index in StringTableAdapterE, and its child
        // selections come from NgpLoginConfigurationQuerySelections.getMetric().
        return CompiledField.Builder(StringTableAdapterE.getString(2837), QueryType.type).selections(NgpLoginConfigurationQuerySelections.getMetric()).build();
    }

    /**
     * Both fields are nullable, so callers must handle a response that lacks either one.
     */
    data class Data(
        val ngpLoginConfiguration: NgpLoginConfiguration?,
        val countries: List<Country>?,
    ) : Query.Data

    /**
     * Only flowKey is non-null, and the fields marked deprecated raise compiler warnings when
     * used.
     */
    data class NgpLoginConfiguration(
        val flowKey: String,
        val recaptchaConfiguration: RecaptchaConfiguration?,
        val userLoginId: UserLoginId?,
        val password: Password?,
        @Deprecated(message = "Experimental")
        val supportsSignup: Boolean?,
        @Deprecated(message = "Experimental")
        val startGuestMode: StartGuestMode?,
        @Deprecated(message = "Experimental")
        val welcomeDescription: WelcomeDescription?,
        @Deprecated(message = "Experimental")
        val signIn: SignIn?,
    )

    data class RecaptchaConfiguration(
        val siteKey: String,
        val timeoutMs: Int,
    )

    /**
     * Each limit may be null, so a validator must skip any check whose value is missing.
     */
    data class UserLoginId(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?,
    )

    data class Password(
        val minLength: Int?,
        val maxLength: Int?,
        val validationPattern: String?,
    )

    data class StartGuestMode(
        val label: Label?,
    )

    data class Label(
        val value: String?,
    )

    data class WelcomeDescription(
        val value: String?,
    )

    data class SignIn(
        val label: Label1?,
    )

    data class Label1(
        val value: String?,
    )

    /**
     * Only code is required, while the prefix and the name may be missing.
     */
    data class Country(
        val phoneCodePrefix: String?,
        val code: String,
        val name: Name?,
    )

    data class Name(
        val value: String?,
    )

    companion object
}
