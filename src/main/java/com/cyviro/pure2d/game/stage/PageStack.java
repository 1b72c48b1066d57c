package com.cyviro.pure2d.game.stage;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.k.k;
import com.cyviro.pure2d.game.ui.dialog.GameDialog;

/**
 * 
 * The stage's pages and dialogs, the last one on top. A page hides what is under it; a dialog
 * shows over it. Only the visible ones are touched. A page's h(boolean resumed) is its "shown" hook.
 * 
 */
public final class PageStack extends c {
    final GameStage stage;
    /**
     * The colour the stage is cleared to; null leaves it black.
     */
    com.funzio.pure2D.f.a_2 backgroundColor;

    PageStack(GameStage stage) {
        this.stage = stage;
    }

    public final void setBackgroundColor(com.funzio.pure2D.f.a_2 color) {
        backgroundColor = color;
    }

    /**
     * @return the page or dialog on top, null when empty
     */
    public final c getTopPage() {
        return children.isEmpty() ? null : (c) children.get(children.size() - 1);
    }

    /**
     * Puts the page or dialog on top (moving it there when it is already in). A page is told it is
     * shown afresh: h(false).
     */
    public final void push(c entry) {
        if (!(entry instanceof GameDialog)) {
            for (DisplayObject child : children) {
                child.b(false);
            }
        }
        a((f_2) entry);
        entry.b(true);
        if (entry instanceof k) {
            entry.h(false);
        }
    }

    /**
     * Takes the page off with the dialogs over it; a page pushed over it stays. What is then on top
     * shows again, as after popTo, unless it shows already.
     */
    public final void hide(c page) {
        final int index = children.indexOf(page);
        while (index >= 0 && index < children.size() && (children.get(index) == page || !(children.get(index) instanceof k))) {
            b(children.get(index));
        }
        if (!getTopPage().s_2) {
            popTo(getTopPage());
        }
    }

    /**
     * Takes off everything above the page, which is shown again and told so at the next frame:
     * h(true). When the page is not in, all goes and the page is pushed.
     */
    public final void popTo(c page) {
        final int index = children.indexOf(page);
        while (children.size() > index + 1) {
            b(children.get(children.size() - 1));
        }
        if (index < 0) {
            push(page);
        } else {
            page.b(true);
            if (page instanceof k) {
                stage.a(new PageResumeTask(page));
            }
        }
        if (page instanceof k) {
            stage.onPageShown((k) page);
        }
    }
}
