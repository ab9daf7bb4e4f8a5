// Stand-in name for Compose's RowScope, used by app/settings/TextButtonContent.
package layout

typealias RowScope = androidx.compose.foundation.layout.RowScope
