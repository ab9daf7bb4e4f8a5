package alignment;

import androidx.compose.ui.unit.LayoutDirection;

/** Places content of one width within another: the x offset. */
public interface HorizontalAlignment {
    int align(int size, int space, LayoutDirection layoutDirection);
}
