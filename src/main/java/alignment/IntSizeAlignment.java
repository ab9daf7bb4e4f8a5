package alignment;

import androidx.compose.ui.unit.LayoutDirection;

/** Places content of one packed size (width in the high 32 bits) within another: the offset, packed alike. */
public interface IntSizeAlignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
