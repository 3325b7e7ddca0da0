/*
 * Holds the result of a GraphQL fragment as value objects with read-only fields: a required
 * flowKey and mode, plus an optional error whose alert carries an errorCode string and
 * typename-plus-LocValue parts for title, message and action labels. Each nested class exposes its
 * fields through accessor functions and defines equals, hashCode and toString over every field.
 * Two trees therefore compare equal only when every level matches.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as LocValue
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOptionCompanion

/**
 * flowKey and mode must be present; only error may be null, and even its absence takes part in
 * equality and hashing.
 */
class SignupFlowState(
    private val flowKey: String,
    private val mode: Mode,
    private val error: Error?,
) : Fragment.Data {

    /**
     * Both typename and modeFields count in equality, so equal fields under a different __typename
     * give an unequal Mode.
     */
    class Mode(
        private val typename: String,
        private val modeFields: ModeFields,
    ) {
        fun typename(): String = this.typename

        fun modeFields(): ModeFields = this.modeFields

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Mode) return false
            if (typename != other.typename) return false
            if (modeFields != other.modeFields) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + modeFields.hashCode()
            return result
        }

        /**
         * Prints the typename field under the __typename label used in the response.
         */
        override fun toString(): String = "Mode(__typename=$typename, modeFields=$modeFields)"
    }

    /**
     * All five parts are optional, so an Alert may be entirely empty.
     */
    class Alert(
        private val title: Title?,
        private val message: Message?,
        private val errorCode: String?,
        private val dismissAction: DismissAction?,
        private val secondaryAction: SecondaryAction?,
    ) {
        fun message(): Message? = this.message

        fun errorCode(): String? = this.errorCode

        fun secondaryAction(): SecondaryAction? = this.secondaryAction

        fun title(): Title? = this.title

        fun dismissAction(): DismissAction? = this.dismissAction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Alert) return false
            if (title != other.title) return false
            if (message != other.message) return false
            if (errorCode != other.errorCode) return false
            if (dismissAction != other.dismissAction) return false
            if (secondaryAction != other.secondaryAction) return false
            return true
        }

        /**
         * Null parts contribute 0 to the 31-based fold. For example, with only title set the
         * result is title's hash times 31^4 (Int overflow wraps silently), and with all five null
         * it is 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (dismissAction?.hashCode() ?: 0)
            result = 31 * result + (secondaryAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Alert(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
    }

    /**
     * Title, Message, Label and Label1 share one shape, a typename plus a LocValue, yet stay
     * distinct types.
     */
    class Title(
        private val typename: String,
        private val locValue: LocValue,
    ) {
        fun typename(): String = this.typename

        fun locValue(): LocValue = this.locValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Title) return false
            if (typename != other.typename) return false
            if (locValue != other.locValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + locValue.hashCode()
            return result
        }

        override fun toString(): String = "Title(__typename=$typename, locValue=$locValue)"
    }

    class DismissAction(
        private val label: Label?,
    ) {
        fun label(): Label? = this.label

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DismissAction) return false
            if (label != other.label) return false
            return true
        }

        /**
         * label may be null; Kotlin's nullable hashCode extension returns 0 in that case, so no
         * null check is needed.
         */
        override fun hashCode(): Int = label.hashCode()

        override fun toString(): String = "DismissAction(label=$label)"
    }

    class Message(
        private val typename: String,
        private val locValue: LocValue,
    ) {
        fun typename(): String = this.typename

        fun locValue(): LocValue = this.locValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false
            if (typename != other.typename) return false
            if (locValue != other.locValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + locValue.hashCode()
            return result
        }

        override fun toString(): String = "Message(__typename=$typename, locValue=$locValue)"
    }

    class SecondaryAction(
        private val label: Label1?,
    ) {
        fun label(): Label1? = this.label

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SecondaryAction) return false
            if (label != other.label) return false
            return true
        }

        /**
         * As in DismissAction, a null label hashes to 0.
         */
        override fun hashCode(): Int = label.hashCode()

        override fun toString(): String = "SecondaryAction(label=$label)"
    }

    /**
     * reason is required and is compared and hashed first; alert is optional.
     */
    class Error(
        private val reason: LeaderboardOptionCompanion,
        private val alert: Alert?,
    ) {
        fun reason(): LeaderboardOptionCompanion = this.reason

        fun alert(): Alert? = this.alert

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (reason != other.reason) return false
            if (alert != other.alert) return false
            return true
        }

        override fun hashCode(): Int {
            var result = reason.hashCode()
            // With no alert the hash is just 31 times the hash of reason.
            result = 31 * result + (alert?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Error(reason=$reason, alert=$alert)"
    }

    class Label1(
        private val typename: String,
        private val locValue: LocValue,
    ) {
        fun typename(): String = this.typename

        fun locValue(): LocValue = this.locValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because of this is-check, a Label and a Label1 with identical contents are never
            // equal.
            if (other !is Label1) return false
            if (typename != other.typename) return false
            if (locValue != other.locValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + locValue.hashCode()
            return result
        }

        override fun toString(): String = "Label1(__typename=$typename, locValue=$locValue)"
    }

    class Label(
        private val typename: String,
        private val locValue: LocValue,
    ) {
        fun locValue(): LocValue = this.locValue

        fun typename(): String = this.typename

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Label) return false
            if (typename != other.typename) return false
            if (locValue != other.locValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + locValue.hashCode()
            return result
        }

        override fun toString(): String = "Label(__typename=$typename, locValue=$locValue)"
    }

    fun flowKey(): String = this.flowKey

    fun mode(): Mode = this.mode

    fun error(): Error? = this.error

    /**
     * Fields are compared in the order flowKey, mode, then error, returning false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupFlowState) return false
        if (flowKey != other.flowKey) return false
        if (mode != other.mode) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Example: with error null the result is 31 * (31 * flowKey's hash + mode's hash), with Int
     * overflow wrapping silently.
     */
    override fun hashCode(): Int {
        var result = flowKey.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values print through their own toString, so the output shows the whole tree.
     */
    override fun toString(): String = "SignupFlowState(flowKey=$flowKey, mode=$mode, error=$error)"
}
