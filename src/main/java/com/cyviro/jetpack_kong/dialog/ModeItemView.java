/*
 * Menu item tied to one PlayerProfile by index. The XML "mode" attribute or refreshIcon calls h,
 * which reloads the profile from the application's modes, caches its locked state and passes a
 * value to icon.f. The click listener set in the constructor leads to ModeUnlockTask, which reads
 * modeIndex, mode and menu.
 */
package com.cyviro.jetpack_kong.dialog;

import com.cyviro.jetpack_kong.JetpackKongApplication;
import com.cyviro.jetpack_kong.mode.PlayerProfile;
import com.cyviro.jetpack_kong.gameplay.MainMenuPage;

import org.xmlpull.v1.XmlPullParser;

public class ModeItemView extends com.funzio.pure2D.k.b {
    public PlayerProfile mode;
    public MainMenuPage menu;
    JetpackKongApplication application = JetpackKongApplication.getInstance();
    int modeIndex;
    private boolean locked;
    private com.funzio.pure2D.h.a_2 icon;

    public ModeItemView() {
        a(new ModeItemClickListener(this));
    }


    /**
     * Locked modes pass 9 to icon.f and unlocked ones their own index, e.g. mode 2 gives 2; before
     * the XML hook icon is null and only the fields change.
     */
    private ModeItemView h(int mode) {
        modeIndex = mode;
        this.mode = JetpackKongApplication.getInstance().modes.get(mode);
        locked = this.mode.isLocked();
        if (icon != null) {
            icon.f(locked ? 9 + 0 : modeIndex);
        }
        return this;
    }

    /**
     * Returns true only when the locked state differs from the cached one, e.g. a mode unlocked
     * since the last call.
     */
    public boolean refreshIcon() {
        boolean oldLocked = locked;
        h(modeIndex);
        return oldLocked != locked;
    }

    @Override
    public void a(com.funzio.pure2D.k.s xml) {
        super.a(xml);
        icon = (com.funzio.pure2D.h.a_2) a("icon");
        // Runs after icon is bound so the icon value is applied.
        refreshIcon();
    }


    @Override
    public void a(XmlPullParser pullParser, com.funzio.pure2D.k.s xml) {
        super.a(pullParser, xml);
        String mode = pullParser.getAttributeValue(null, "mode");
        if (mode != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric attribute.
            h(Integer.valueOf(mode));
        }
    }
}
