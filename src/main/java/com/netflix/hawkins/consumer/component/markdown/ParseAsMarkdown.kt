/*
 * Turns a Markdown string into a Compose AnnotatedString. parseMarkdown parses it with the
 * CommonMark flavour of the intellij markdown parser. appendNode then walks the tree from the root
 * and writes text, span styles and link annotations into one shared AnnotatedString.Builder. Node
 * types without a branch of their own are appended as their source text with backslash escapes
 * removed. If anything throws, onExceptionThrown decides between rethrowing a wrapped exception
 * and returning the input as plain text.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import kotlin.text.Regex
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Forwards to parseMarkdown, which takes the two callbacks in the opposite order.
 */
@Composable
fun parseAsMarkdown(
    s: String,
    markdownMetrics: MarkdownMetrics,
    onLinkClick: (String) -> Unit,
    onExceptionThrown: (Exception) -> Boolean
): AnnotatedString {
    return parseMarkdown(s, markdownMetrics, onExceptionThrown, onLinkClick)
}

/**
 * Appends this node and its children to [builder], styling each node type
 * with [markdownMetrics].
 */
private fun ASTNode.appendNode(
    builder: AnnotatedString.Builder,
    depth: Int,
    s: String,
    markdownMetrics: MarkdownMetrics,
    onLinkClick: (String) -> Unit,
): AnnotatedString.Builder {
    when (type) {
        // These containers add no style or separator of their own; any line breaks come from token
        // children that reach the else branch.
        MarkdownElementTypes.MARKDOWN_FILE,
        MarkdownElementTypes.PARAGRAPH -> {
            // keep going and handle the children
            children.forEach { child -> child.appendNode(builder, depth + 1, s, markdownMetrics, onLinkClick) }
        }
        MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.ATX_1,
        MarkdownElementTypes.SETEXT_2,
        MarkdownElementTypes.ATX_2,
        MarkdownElementTypes.ATX_3,
        MarkdownElementTypes.ATX_4,
        MarkdownElementTypes.ATX_5,
        MarkdownElementTypes.ATX_6 -> {
            // The else only completes the when; the enclosing branch admits just these eight
            // heading types.
            val textStyle = when (type) {
                MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.ATX_1 -> markdownMetrics.text()
                MarkdownElementTypes.SETEXT_2, MarkdownElementTypes.ATX_2 -> markdownMetrics.heading2()
                MarkdownElementTypes.ATX_3 -> markdownMetrics.heading3()
                MarkdownElementTypes.ATX_4 -> markdownMetrics.heading4()
                MarkdownElementTypes.ATX_5 -> markdownMetrics.heading5()
                MarkdownElementTypes.ATX_6 -> markdownMetrics.heading6()
                else -> {
                    markdownMetrics.text()
                }
            }
            // Only family, size and weight are copied from the TextStyle, so its color, line
            // height and letter spacing do not reach the heading text.
            builder.withStyle(
                SpanStyle(
                    fontFamily = textStyle.fontFamily,
                    fontSize = textStyle.fontSize,
                    fontWeight = textStyle.fontWeight
                )
            ) {
                // Skip the first child of an ATX heading; a setext heading keeps only its content
                val headingChildren =
                    if (type == MarkdownElementTypes.SETEXT_1 || type == MarkdownElementTypes.SETEXT_2) {
                        // A setext heading keeps only its SETEXT_CONTENT children, so the
                        // underline tokens of === or --- are not appended.
                        children.filter { child -> child.type == MarkdownTokenTypes.SETEXT_CONTENT }
                    } else {
                        // An ATX heading's first child is the leading # marker. A heading node
                        // with no children would make subList(1, 0) throw
                        // IllegalArgumentException, which parseMarkdown's catch handles.
                        children.subList(1, children.size)
                    }
                for (child in headingChildren) {
                    child.appendNode(
                        this,
                        depth + 1,
                        s,
                        markdownMetrics,
                        onLinkClick
                    )
                }
            }
        }
        // Only leading and trailing WHITE_SPACE children are dropped; every other token reaches the else branch as
        // source text.
        MarkdownTokenTypes.ATX_CONTENT -> {
            // Append the heading content without its leading and trailing whitespace tokens.
            children
                .dropWhile { child -> child.type == MarkdownTokenTypes.WHITE_SPACE }
                .dropLastWhile { child -> child.type == MarkdownTokenTypes.WHITE_SPACE }
                .forEach { child -> child.appendNode(builder, depth + 1, s, markdownMetrics, onLinkClick) }
        }
        MarkdownElementTypes.STRONG -> {
            builder.withStyle(
                if (markdownMetrics.strong() != null) {
                    // strong() is called a second time here; if it returned null on this call,
                    // requireNotNull would throw IllegalArgumentException and reach
                    // parseMarkdown's catch.
                    val strong = requireNotNull(markdownMetrics.strong()) {
                        _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(207)
                    }
                    SpanStyle(
                        // fixme - should this be more than just the font family + size + weight?
                        fontFamily = strong.fontFamily,
                        fontSize = strong.fontSize,
                        fontWeight = strong.fontWeight
                    )
                } else {
                    // With no global strong style, only the weight changes and the surrounding
                    // family and size stay.
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                }
            ) {
                // Removes the two-character delimiters on each side, one token per character:
                // "**bold**" has children *, *, TEXT, *, * and only TEXT is appended.
                children
                    .drop(2)
                    .dropLast(2)
                    .forEach { child -> child.appendNode(this, depth + 1, s, markdownMetrics, onLinkClick) }
            }
        }
        MarkdownElementTypes.EMPH -> {
            // Emphasis refers to *italics*
            builder.withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                // Removes the single * or _ delimiter on each side, for example "*a*" appends only
                // a.
                children.drop(1).dropLast(1).forEach { child ->
                    child.appendNode(this, depth + 1, s, markdownMetrics, onLinkClick)
                }
            }
        }
        MarkdownElementTypes.INLINE_LINK -> {
            // If either the destination or the LINK_TEXT child is missing, the whole link, text
            // included, is omitted from the output.
            val destination = children.findLast { child ->
                child.type == MarkdownElementTypes.LINK_DESTINATION
            } ?: return builder

            val text = children.find { child ->
                child.type == MarkdownElementTypes.LINK_TEXT
            } ?: return builder

            // LINK_TEXT children begin with [ and end with ], so the wrapper keeps only the inner
            // children. LINK_TEXT has no branch of its own, so the wrapper reaches the else branch
            // and appends the source slice from its first to its last inner child. Emphasis
            // markers inside link text are therefore appended as raw characters: "[see *docs*]"
            // gives "see *docs*".
            val strippedEdgeTextNode =
                if (text.type == MarkdownElementTypes.LINK_TEXT && text.children.size >= 2) {
                    CompositeASTNode(
                        MarkdownElementTypes.LINK_TEXT,
                        text.children.subList(1, text.children.size - 1)
                    )
                } else {
                    text
                }

            // A destination of "<>" or one with no text is empty after removing the angle
            // brackets, so the link and its text are omitted.
            if (destination.getTextInNode(s).toString().removeSurrounding("<", ">").isEmpty()) {
                // return early if there is no destination text
                return builder
            }

            // The url is the raw destination text, so angle brackets around it stay in the url
            // passed to LinkAnnotation and onLinkClick.
            val url = destination.getTextInNode(s).toString()
            val start = builder.length
            // pushLink must be matched by the pop below; the annotation covers everything appended
            // in between.
            builder.pushLink(
                LinkAnnotation.Url(
                    url = url,
                    linkInteractionListener = { onLinkClick(url) }
                )
            )
            builder.withStyle(markdownMetrics.linkStyle()) {
                strippedEdgeTextNode.appendNode(
                    builder,
                    depth + 1,
                    s,
                    markdownMetrics,
                    onLinkClick
                )
            }
            builder.pop()
        }
        // Each LIST_ITEM becomes a bullet, two tabs, its content and a newline: "- a\n- b" gives
        // "•\t\ta\n•\t\tb\n". Other children of the list, such as line-break tokens between items,
        // are skipped. A nested list inside an item recurses through this branch.
        MarkdownElementTypes.UNORDERED_LIST -> {
            val listItems =
                children.filter { it.type == MarkdownElementTypes.LIST_ITEM }
            listItems.forEach { li ->
                builder.append("•\t\t")
                li.children
                    .filter { it.type != MarkdownTokenTypes.LIST_BULLET }
                    .forEach {
                        it.appendNode(builder, depth + 1, s, markdownMetrics, onLinkClick)
                    }
                builder.append("\n")
            }
        }
        else -> {
            // Takes the source slice for any unmatched node, such as TEXT, WHITE_SPACE and EOL
            // tokens. Unhandled composite nodes, such as code spans, are appended with their
            // delimiters.
            val nodeText = getTextInNode(s).toString()
            // Drops a backslash before ASCII punctuation only: "\*" becomes "*" and "\\" becomes
            // "\", while "\n" as two characters stays unchanged.
            val unescaped =
                nodeText.replace(Regex("""\\([!"#${'$'}%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""")) {
                    it.groups[1]?.value.orEmpty()
                }

            builder.append(unescaped)
        }
    }
    return builder
}

/**
 * Parses [markdown] as CommonMark and builds an [AnnotatedString] from its AST,
 * styling each kind of node with [markdownMetrics].
 */
private fun parseMarkdown(
    markdown: String,
    markdownMetrics: MarkdownMetrics,
    onExceptionThrown: (Exception) -> Boolean,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    // The try covers both parsing and the whole tree walk, so exceptions from appendNode also land
    // in the catch.
    return try {
        val flavour = CommonMarkFlavourDescriptor()
        val tree = MarkdownParser(flavour).buildMarkdownTreeFromString(markdown)

        val annotatedString =
            tree.appendNode(AnnotatedString.Builder(), 0, markdown, markdownMetrics, onLinkClick)
                .toAnnotatedString()

        annotatedString
    } catch (e: Exception) {
        // A true result rethrows with e as the cause. The message holds only the counts of [, ],
        // (, ), *, _ and the input length, joined by separator, not the Markdown text itself.
        if (onExceptionThrown(e)) {
            val separator = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(20)
            throw Exception(
                "Failed to parse markdown: ${markdown.count { c -> c == '[' }}$separator${markdown.count { c -> c == ']' }}$separator${
                    markdown.count { c ->
                        c == '('
                    }
                }$separator${markdown.count { c -> c == ')' }}$separator${markdown.count { c -> c == '*' }}$separator${
                    markdown.count { c -> c == '_' }
                }$separator${markdown.length}",
                e
            )
        } else {
            // This option allows for display raw text instead of a complete crash
            AnnotatedString(markdown)
        }
    }
}
