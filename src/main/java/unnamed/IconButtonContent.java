/*
 * Builds the icon inside a playback button from values fixed at construction. When the composer
 * allows execution, it picks a glyph dimension from the action's ordinal and a tint that depends
 * on selection or on the enabled state. It then works out an optional filled flag and a vector
 * path, and draws that path at the normalized dimension. The override icon's path takes precedence
 * over the built-in per-action paths. When the composer does not execute, the group is skipped and
 * Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Draws the icon of a playback control button, using the override icon's path when one is set.
 */
public final class IconButtonContent implements Function3 {
    public final ControlAction name;
    public final Theme theme;
    public final boolean selected;
    public final boolean enabled;
    public final ButtonStyle size;
    public final IconRes overrideIcon;
    public final boolean darkForeground;
    public final boolean dark;
    public final TextStyleFactory intent;

    public IconButtonContent(ControlAction name, Theme theme, boolean selected, boolean enabled, ButtonStyle size,
            IconRes overrideIcon, boolean darkForeground, boolean dark, TextStyleFactory intent) {
        this.name = name;
        this.theme = theme;
        this.selected = selected;
        this.enabled = enabled;
        this.size = size;
        this.overrideIcon = overrideIcon;
        this.darkForeground = darkForeground;
        this.dark = dark;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object bits) {
        Theme theme = this.theme;
        IconSizes metrics = theme.iconSizes;
        BoxScopeImpl boxScope = (BoxScopeImpl) scope;
        Composer cy = (Composer) composer;
        int changed = (Integer) bits;
        boxScope.getClass();
        int likeFlag = 1;
        // The low change bit is passed, together with whether bits 0 and 4 differ from bit 4
        // alone. For changed = 16 the second argument is false, and for changed = 17 it is true.
        boolean execute = cy.shouldExecute(changed & 1, (changed & 0x11) != 16);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            ControlAction name = this.name;
            int ordinal = name.ordinal();
            float dim;
            // Ordinals 1 and 3 use the compact size and ordinal 2 uses the now-playing glyph size.
            // Every other ordinal uses the standard size.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    dim = theme.nowPlaying.playGlyph;
                } else if (ordinal != 3) {
                    dim = metrics.standard;
                } else {
                    dim = metrics.compact;
                }
            } else {
                dim = metrics.compact;
            }
            boolean selected = this.selected;
            String iconPath = null;
            int iconTint;
            if (selected) {
                // When selected, the configuration local is read only for a null check, and the
                // tint is a fixed ARGB constant. When unselected, the tint is resolved from the
                // enabled flag.
                cy.startGroup(67144162);
                cy.consume(LocalThemeHolder.configurationLocal).getClass();
                cy.endGroup(false);
                iconTint = -329221;
            } else {
                cy.startGroup(67144561);
                iconTint = NowPlayingComposablesKt.resolveTint(this.enabled, null, cy, 2);
                cy.endGroup(false);
            }
            // rating is 1 for LIKE or DISLIKE and 0 for any other action.
            int rating = name != ControlAction.LIKE && name != ControlAction.DISLIKE ? 0 : likeFlag;
            // filled is TRUE when the button is selected, when the action is PREVIOUS or NEXT, or
            // when a like/dislike uses the FILLED style. Otherwise it is null. For example, an
            // unselected LIKE with FILLED gives TRUE, and with any other style gives null.
            Boolean filled = !selected && name != ControlAction.PREVIOUS && name != ControlAction.NEXT
                    && (rating == 0 || size != ButtonStyle.FILLED) ? null : Boolean.TRUE;
            IconRes overrideIcon = this.overrideIcon;
            // With an override, the built-in switch and its early return are both bypassed.
            if (overrideIcon != null) {
                iconPath = overrideIcon.path;
            } else {
                // Built-in vector path for each action; some actions have none.
                switch (name.ordinal()) {
                    case 0:
                        iconPath = "M19 4.5v15L8.5 12zM4.5 4H7v16H4.5z";
                        break;
                    case 1:
                    case 3:
                        break;
                    case 2:
                        // Ordinal 2 has three path variants, chosen first by darkForeground and
                        // then by dark.
                        if (!darkForeground) {
                            iconPath = "M7 4.5v15a1 1 0 0 0 1.5.86l12.5-7.5a1 1 0 0 0 0-1.72L8.5 3.64A1 1 0 0 0 7 4.5z";
                            break;
                        }
                        if (this.dark) {
                            iconPath = "M5 5h14v14H5z";
                            break;
                        }
                        iconPath = "M6 4h4v16H6zm8 0h4v16h-4z";
                        break;
                    case 4:
                        iconPath = "M5 4.5v15l10.5-7.5zM17 4h2.5v16H17z";
                        break;
                    case 5:
                        iconPath = "M2 21h4V9H2zm20-11a2 2 0 0 0-2-2h-6.3l1-4.6v-.3a1.5 1.5 0 0 0-.5-1.1L13.2 1 6.6 7.6A2 2 0 0 0 6 9v10a2 2 0 0 0 2 2h9a2 2 0 0 0 1.8-1.2l3-7.1A2 2 0 0 0 22 12z";
                        break;
                    case 6:
                        iconPath = "M15 3H6a2 2 0 0 0-1.8 1.2l-3 7.1A2 2 0 0 0 1 12v2a2 2 0 0 0 2 2h6.3l-1 4.6v.3a1.5 1.5 0 0 0 .5 1.1l1.1 1 6.6-6.6A2 2 0 0 0 17 15V5a2 2 0 0 0-2-2zm4 0v12h4V3z";
                        break;
                    default:
                        Assert.unreachable();
                        return null;
                }
                // Ordinals 1 and 3 leave the path null, so nothing is drawn for them, but Unit is
                // still returned.
                if (iconPath == null) {
                    return unit;
                }
            }
            // The ARGB tint is converted to a color value, and the dimension is normalized through
            // the text style factory before drawing.
            AsyncImageKt.DrawNamedPath(iconPath, ColorUtils.fromArgb(iconTint), intent.normalizeFloat(dim), null, filled, cy, 0, 8);
            return unit;
        }
        cy.skipToGroupEnd();
        return unit;
    }
}
