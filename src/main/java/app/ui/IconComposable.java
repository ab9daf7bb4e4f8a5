/*
 * Composable content for two icons, picked by variant: 0 gives the info icon and any other value
 * the settings icon. Each icon is shared through a static instance. On invoke it either skips the
 * group or draws. To draw, it builds the vector on first use from a fixed list of path steps and
 * caches it in a static field of R4 or T4. It then passes the vector, a resource description, a
 * tint and Modifier.Companion through c_2.g to j0_2.a. The info icon takes its tint from
 * AppColors; the settings icon takes it from a value consumed from the composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import C2.R4;
import C2.T4;
import C2.f0_2;

import Q.D_2;
import Q.F_2;
import Q.j0_2;

import java.util.ArrayList;

import m0.G_2;

import androidx.compose.ui.Modifier;

import app.ui.theme.AppColors;

public final class IconComposable implements Function2<Object, Object, Object> {
    /**
     * Composables wraps these two shared instances instead of creating new ones.
     */
    public final static IconComposable infoIcon = new IconComposable(0);
    public final static IconComposable settingsIcon = new IconComposable(1);
    public final int variant;

    public IconComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The same Unit is returned on both the skip path and the draw path, so callers see no
        // difference.
        Unit unit = Unit.INSTANCE;
        Modifier modifier = Modifier.Companion;
        switch(variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the low two bits of changedArg equal 2 and the composer is skipping, nothing
                // is drawn and the group is skipped instead.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    s0.e_2 vector = R4.a;
                    // The vector is built only while R4.a is still null. After the first draw,
                    // every later call reuses that vector, so changes to the path steps below take
                    // effect only once the static field is empty again.
                    if (vector == null) {
                        // The fill is a G_2 over m0.o_2.b. s0.d_2.a applies it to the whole node
                        // list below.
                        s0.d_2 vectorBuilder = new s0.d_2("Filled.Info", false);
                        G_2 fill = new G_2(m0.o_2.b);
                        j0.e_2 builder = new j0.e_2(12);
                        builder.K(12.0F, 2.0F);
                        builder.C(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        builder.N(4.48F, 10.0F, 10.0F, 10.0F);
                        builder.N(10.0F, -4.48F, 10.0F, -10.0F);
                        // nodes is the list held in builder.e, cast to ArrayList. Entries are
                        // added to it directly between builder calls, and this finished list is
                        // what s0.d_2.a receives together with the fill.
                        ArrayList nodes = (ArrayList) builder.e;
                        nodes.add(new s0.m_2(17.52F, 2.0F, 2.0F));
                        builder.A();
                        builder.K(13.0F, 17.0F);
                        builder.G(-2.0F);
                        nodes.add(new s0.r_2(-6.0F));
                        builder.G(2.0F);
                        nodes.add(new s0.r_2(6.0F));
                        builder.A();
                        builder.K(13.0F, 9.0F);
                        builder.G(-2.0F);
                        builder.I(11.0F, 7.0F);
                        builder.G(2.0F);
                        nodes.add(new s0.r_2(2.0F));
                        builder.A();
                        s0.d_2.a(vectorBuilder, nodes, fill);
                        // The chained assignment stores the built vector in R4.a and also uses it
                        // for this draw.
                        vector = R4.a = vectorBuilder.b();
                    }
                    // Looks up the description through f0_2.a, using a fixed resource id and the
                    // composer.
                    String description = f0_2.a(2131558488, composer);
                    // The tint comes from the AppColors singleton, not from the composer.
                    long tint = AppColors.INSTANCE.getIconTintArgb();
                    j0_2.a(vector, description, androidx.compose.foundation.layout.c_2.g(modifier, 32), tint, composer, 384, 0);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Same skip rule as the info branch. For example, changedArg 6 gives 6 & 3 = 2 and
                // skips if the composer is skipping, while 7 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    s0.e_2 vector = T4.a;
                    // Same lazy build as the info icon, but cached in T4.a instead, so the two
                    // icons never share a vector.
                    if (vector == null) {
                        s0.d_2 vectorBuilder = new s0.d_2("Filled.Settings", false);
                        G_2 fill = new G_2(m0.o_2.b);
                        j0.e_2 builder = new j0.e_2(12);
                        builder.K(19.14F, 12.94F);
                        builder.D(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        builder.D(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        builder.J(2.03F, -1.58F);
                        builder.D(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        builder.J(-1.92F, -3.32F);
                        builder.D(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        builder.J(-2.39F, 0.96F);
                        builder.D(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        builder.I(14.4F, 2.81F);
                        builder.D(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        builder.G(-3.84F);
                        builder.D(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        builder.I(9.25F, 5.35F);
                        builder.C(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                        builder.I(5.24F, 5.33F);
                        builder.D(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        builder.I(2.74F, 8.87F);
                        builder.C(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                        builder.J(2.03F, 1.58F);
                        builder.C(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                        builder.N(0.02F, 0.64F, 0.07F, 0.94F);
                        builder.J(-2.03F, 1.58F);
                        builder.D(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        builder.J(1.92F, 3.32F);
                        builder.D(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        builder.J(2.39F, -0.96F);
                        builder.D(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        builder.J(0.36F, 2.54F);
                        builder.D(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        builder.G(3.84F);
                        builder.D(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        builder.J(0.36F, -2.54F);
                        builder.D(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        builder.J(2.39F, 0.96F);
                        builder.D(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        builder.J(1.92F, -3.32F);
                        builder.D(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        builder.I(19.14F, 12.94F);
                        builder.A();
                        builder.K(12.0F, 15.6F);
                        builder.D(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        builder.N(1.62F, -3.6F, 3.6F, -3.6F);
                        builder.N(3.6F, 1.62F, 3.6F, 3.6F);
                        // As in the info branch, the last entry is added straight into builder.e,
                        // and builder.A() is then called before the list is passed on.
                        ArrayList nodes = (ArrayList) builder.e;
                        nodes.add(new s0.m_2(13.98F, 15.6F, 15.6F));
                        builder.A();
                        s0.d_2.a(vectorBuilder, nodes, fill);
                        vector = T4.a = vectorBuilder.b();
                    }
                    // Uses a different fixed resource id from the info icon for its description.
                    String description = f0_2.a(2131558487, composer);
                    // Unlike the info icon, the tint is read from the composer: F_2.a is consumed,
                    // cast to D_2, and its field o is used. The tint therefore follows whatever
                    // value the composition provides.
                    long tint = ((D_2) composer.consume(F_2.a)).o;
                    j0_2.a(vector, description, androidx.compose.foundation.layout.c_2.g(modifier, 32), tint, composer, 384, 0);
                }
                return unit;
            }
        }
    }
}
