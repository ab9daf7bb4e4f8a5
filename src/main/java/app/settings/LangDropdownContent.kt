package app.settings

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import callbacks.ValueChangeLambda
import composables.ComposableLambdas
import icons.DropdownTrailingIcon
import layout.ExpandableSemanticsElement
import material.ExpandPointerBlock
import material.ExposedDropdownMenuBoxScope
import material.TextFields
import menu.ExpandClickHandler
import menus.MenuItemsContent
import node.ModifierElements
import pointer.PointerInputHandler
import pointer.PointerInputs
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import state.DismissCallback

class LangDropdownContent(val option: LangOption, val selection: MutableState) :
    Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        // Adds the scope's change bits when the caller did not supply them.
        val dirty = if ((changed and 6) == 0) changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2) else changed
        // Skips only when the scope is reported unchanged (bit 2) with bit 16 set and bit 1 clear;
        // option and selection are not in these bits.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val s = option.label
            val focusModifier = androidx.compose.ui.focus.a_2.a(scope.focusRequester)
            val expanded = scope.expanded
            // One handler serves both pointer taps and the expand semantics, so both paths go
            // through the same instance.
            val expandClick = ExpandClickHandler(scope.onExpandedChange, scope.anchorType, expanded)
            val pointerBlock = ExpandPointerBlock(expandClick, null)
            val defaultNode = PointerInputs.defaultNode
            // Anchor modifier: focus, tap handling and expand/collapse semantics, then the layout modifier.
            val anchorModifier = focusModifier.then(
                ModifierElements.combine(
                    SuspendPointerInputElement(expandClick, null, PointerInputHandler(pointerBlock), 6),
                    ExpandableSemanticsElement(expanded, scope.expandedDescription, scope.collapsedDescription, scope.toggleDescription, expandClick, scope.keyboardController)
                )
            ).then(androidx.compose.foundation.layout.c_2.a)
            composer.startReplaceGroup(718217728)
            var remembered = composer.rememberedValue()
            val empty = Composers.Empty
            // Created only on the first composition of this group; later passes reuse the stored
            // lambda instance.
            if (remembered === empty) {
                remembered = ValueChangeLambda(7)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = remembered as (String) -> Unit
            composer.endGroup(false)
            TextFields.textField(s, onValueChange, anchorModifier, false, true, null, null, null, null,
                ComposableLambdas.composableLambda(-1491829177, DropdownTrailingIcon(selection, 1), composer), null, null, null, false, null, null, null,
                true, 0, 0, null, null, null, composer, 805330992, 12582912, 0)
            // selection must hold a Boolean; it decides whether the menu is shown, and any other
            // value throws.
            val expandedValue = selection.value as Boolean
            composer.startReplaceGroup(718232370)
            var rememberedDismiss = composer.rememberedValue()
            if (rememberedDismiss === empty) {
                rememberedDismiss = DismissCallback(selection, 4)
                composer.updateRememberedValue(rememberedDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = rememberedDismiss as () -> Unit
            composer.endGroup(false)
            // Scope change bits move up three places into the second mask: dirty 4 gives 6 or 32,
            // that is 38.
            scope.exposedDropdownMenu(expandedValue, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null,
                ComposableLambdas.composableLambda(-1799897504, MenuItemsContent(selection, 1), composer), composer, 48, 6 or ((dirty shl 3) and 0x70))
        }
    }
}
