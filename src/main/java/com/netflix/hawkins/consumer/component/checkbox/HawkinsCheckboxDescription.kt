/*
 * Models the optional content shown under a checkbox label as one of two value types: a list of
 * clickable links that share a HawkinsLinkType, or a plain string. Each subclass defines equals
 * and hashCode by hand over its constructor fields, so instances compare by content. The base
 * class only supplies a toString that returns the runtime class name.
 */
package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.link.HawkinsLinkType
import kotlinx.collections.immutable.ImmutableList

/**
 * The class is abstract rather than sealed, so subclasses may be declared elsewhere, and a when
 * over it needs an else branch.
 */
abstract class HawkinsCheckboxDescription {

    override fun toString(): String {
        return javaClass.simpleName
    }

    class Links(
        val type: HawkinsLinkType,
        val links: ImmutableList<Link>
    ) : HawkinsCheckboxDescription() {

        class Link(
            val text: String,
            val onClick: () -> Unit
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Link) {
                    return false
                }
                // onClick is compared with the function value's own equals, which for a lambda
                // literal is identity. Two Links with the same text but separately created lambdas
                // are therefore unequal.
                if (text != other.text || onClick != other.onClick) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                // Combines the two field hashes as text * 31 + onClick, consistent with equals;
                // for example, hashes 3 and 5 give 98.
                return text.hashCode() * 31 + onClick.hashCode()
            }

            override fun toString(): String {
                return "Link(text=" + text + ", onClick=" + onClick + ')'
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Links) {
                return false
            }
            // type is compared by reference, while links uses list equality, which checks the
            // elements in order using each Link's equals.
            return type === other.type && links == other.links
        }

        override fun hashCode(): Int {
            return type.hashCode() * 31 + links.hashCode()
        }

        override fun toString(): String {
            return "Links(type=" + type + ", links=" + links + ')'
        }
    }

    class PlainText(val text: String) : HawkinsCheckboxDescription() {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PlainText) {
                return false
            }
            return text == other.text
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "PlainText(text=" + text + ')'
        }
    }
}
