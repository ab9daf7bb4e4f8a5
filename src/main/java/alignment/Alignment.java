/*
 * Shared bias presets for placing content: nine two-axis BiasAlignment values, three VerticalBias
 * and three direction-aware DirectionalHorizontalBias, each axis at -1, 0 or 1. The class itself
 * is a CoroutineContext.Key, with one instance kept as companion.
 */
package alignment;

import kotlin.coroutines.CoroutineContext;

public final class Alignment implements CoroutineContext.Key {
    /**
     * Bias -1 gives offset 0 (start or top), 0 gives half the free space and 1 gives all of it,
     * per (1 + bias) * free / 2.
     */
    public static final BiasAlignment topStart = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment topCenter = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment topEnd = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment centerStart = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment center = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment centerEnd = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment bottomStart = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment bottomCenter = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment bottomEnd = new BiasAlignment(1.0F, 1.0F);
    public static final VerticalBias verticalTop = new VerticalBias(-1.0F);
    public static final VerticalBias verticalCenter = new VerticalBias(0.0F);
    public static final VerticalBias verticalBottom = new VerticalBias(1.0F);
    public static final DirectionalHorizontalBias horizontalStartBias =
            new DirectionalHorizontalBias(-1.0F);
    public static final DirectionalHorizontalBias horizontalCenter =
            new DirectionalHorizontalBias(0.0F);
    public static final DirectionalHorizontalBias horizontalEnd =
            new DirectionalHorizontalBias(1.0F);
    /**
     * BiasedElement.getKey returns this instance, so all BiasedElements share one key.
     */
    public static final Alignment companion = new Alignment();
}
