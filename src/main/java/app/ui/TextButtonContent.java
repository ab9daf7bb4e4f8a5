package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The text button's label (TextButtonContent.kt) as one shared slot lambda, for Composables. */
public final class TextButtonContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final TextButtonContent instance = new TextButtonContent();

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        TextButtonContentKt.TextButtonContent(scope, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
