/*
 * Reads a composed screen through its unmerged semantics tree. nodes lists every node depth first,
 * parent before children. texts flattens their Text values in that order. clickable finds the
 * first node showing an exact text and climbs to the nearest node, itself included, that has an
 * OnClick action.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The screen tests' view of a composed screen: its semantics nodes, their texts, the clickable element around a text. */
fun nodes(view: ComposeView): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
    // The ComposeView's first child is the view root that owns the semantics; the unmerged tree
    // keeps each text on its own node, so texts are not merged into their clickable parent.
    walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    return out
}

fun texts(view: ComposeView) = nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun clickable(view: ComposeView, text: String): SemanticsNode {
    var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    // The search starts at the text node itself, so a clickable text is returned directly; if no
    // ancestor is clickable, node ends null and the !! fails.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node!!
}
