/*
 * Parses and writes an OAuth2 login mutation response through a chain of nested adapters. Data
 * holds oAuth2Login. OAuth2Login reads its __typename and then passes the same object to
 * LoginFields, which holds the account. Account reads its __typename and then passes that object
 * to the shared AccountAdapters fragment adapter. Each nested object goes through obj(true), which
 * opens, closes and buffers the JSON object, so the read methods here see only the fields inside
 * and can rewind to the object's start. Each write mirrors its read: __typename first, then the
 * inner adapter's fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters
import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTable9

object OAuth2LoginMutation_ResponseAdapter {

    /**
     * Keeps the account object's __typename itself and leaves every other field of that same
     * object to the fragment adapter.
     */
    object Account: Adapter<OAuth2LoginMutation.Account> {

        val RESPONSE_NAMES = listOf(

                StringTable1.decodeString(6510),

        )

        val stability = 8

        /**
         * Scans for the single name in RESPONSE_NAMES. selectName skips other names and returns -1
         * once no names remain, which ends the loop. A missing __typename fails the check with
         * IllegalStateException.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.Account {

            var typename: String? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    0 -> typename = StringAdapter.fromJson(reader, adapters)

                    else -> break

                }

            }

            check(typename != null) {

                "__typename was not found"

            }

            // The fragment fields are read from the start of the same object.
            reader.rewind()

            // The rewind depends on the buffered reader that obj(true) supplies at the call site
            // in LoginFields, and that reader lets the fragment adapter make a second pass over
            // the whole object.
            val accountFields = AccountAdapters.AccountAdapter.fromJson(reader, adapters)

            return OAuth2LoginMutation.Account(

                    __typename = typename,

                    accountFields = accountFields

            )

        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.Account {

            return read(reader, adapters)

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.Account) {

            write(writer, adapters, value)

        }

        /**
         * Writes into an object the caller has already opened. No name is written before the
         * fragment's fields, so they land directly in this object next to __typename.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.Account) {

            writer.name("__typename")

            StringAdapter.toJson(writer, adapters, value.__typename)

            AccountAdapters.AccountAdapter.toJson(writer, adapters, value.accountFields)

        }

    }

    /**
     * Root of the response, and its one field is required.
     */
    object Data: Adapter<OAuth2LoginMutation.Data> {

        val RESPONSE_NAMES = listOf(

                StringTable9.decodeString2(7044),

        )

        val stability = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.Data {

            return read(reader, adapters)

        }

        /**
         * If the name never appears, oAuth2Login stays null and the !! throws
         * NullPointerException, so a response without this field cannot be parsed.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.Data {

            var oAuth2Login: OAuth2LoginMutation.OAuth2Login? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    // obj(true) handles the braces of the nested object and buffers it so
                    // OAuth2Login.read can rewind.
                    0 -> oAuth2Login = OAuth2Login.obj(true).fromJson(reader, adapters)

                    else -> break

                }

            }

            return OAuth2LoginMutation.Data(

                    oAuth2Login = oAuth2Login!!

            )

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.Data) {

            write(writer, adapters, value)

        }

        /**
         * Writing uses a literal name rather than the table lookup that read matches against in
         * RESPONSE_NAMES.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.Data) {

            writer.name("oAuth2Login")

            OAuth2Login.obj(true).toJson(writer, adapters, value.oAuth2Login)

        }

    }

    /**
     * Reads in two passes, like Account: __typename first, then a rewind so LoginFields sees the
     * whole object again.
     */
    object OAuth2Login: Adapter<OAuth2LoginMutation.OAuth2Login> {

        val RESPONSE_NAMES = listOf(

                StringTable9.decodeString(6510),

        )

        val stability = 8

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.OAuth2Login {

            var typename: String? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    0 -> typename = StringAdapter.fromJson(reader, adapters)

                    else -> break

                }

            }

            check(typename != null) {

                "__typename was not found"

            }

            // The login fields are read from the start of the same object.
            reader.rewind()

            // LoginFields.read is called directly rather than through obj, because the object is
            // already open and the braces of the outer obj(true) wrapper cover both passes.
            val loginFields = LoginFields.read(reader, adapters)

            return OAuth2LoginMutation.OAuth2Login(

                    __typename = typename,

                    onOAuth2LoginOutcome = loginFields

            )

        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.OAuth2Login {

            return read(reader, adapters)

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.OAuth2Login) {

            write(writer, adapters, value)

        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.OAuth2Login) {

            writer.name("__typename")

            StringAdapter.toJson(writer, adapters, value.__typename)

            // Both writes share one JSON object: __typename first, then the account field written
            // by LoginFields.
            LoginFields.write(writer, adapters, value.onOAuth2LoginOutcome)

        }

    }

    /**
     * Holds the login outcome's one field, the account, which is required.
     */
    object LoginFields: Adapter<OAuth2LoginMutation.OnOAuth2LoginOutcome> {

        val RESPONSE_NAMES = listOf(

                StringTable6.decodeString(5334),

        )

        val stability = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.OnOAuth2LoginOutcome {

            return read(reader, adapters)

        }

        /**
         * As in Data, an absent account name leaves the value null, and the !! throws
         * NullPointerException.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): OAuth2LoginMutation.OnOAuth2LoginOutcome {

            var account: OAuth2LoginMutation.Account? = null

            while (true) {

                when (reader.selectName(RESPONSE_NAMES)) {

                    // The account object is buffered too, so Account.read can rewind inside it.
                    0 -> account = Account.obj(true).fromJson(reader, adapters)

                    else -> break

                }

            }

            return OAuth2LoginMutation.OnOAuth2LoginOutcome(

                    account = account!!

            )

        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.OnOAuth2LoginOutcome) {

            write(writer, adapters, value)

        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: OAuth2LoginMutation.OnOAuth2LoginOutcome) {

            writer.name("account")

            Account.obj(true).toJson(writer, adapters, value.account)

        }

    }

}
