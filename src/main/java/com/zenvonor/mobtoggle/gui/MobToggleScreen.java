/*
 * Client screen that draws a chest background and lays out every catalogued mob as a toggleable
 * spawn-egg icon, 45 per page, above an action row for bulk changes, paging and saving.
 * method_25426 rebuilds the slot list, clamps the page and centres the panel. Drawing, tooltips
 * and clicks all walk the same page window through slotX, slotY and isMouseInSlot, so a hit always
 * lands on the icon drawn there. Clicks change MobToggle.CONFIG in memory only; save is called
 * solely from the save-and-close slot.
 */
package com.zenvonor.mobtoggle.gui;

import com.zenvonor.mobtoggle.MobToggle;
import com.zenvonor.mobtoggle.config.MobCategory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Single-screen GUI that uses the vanilla chest texture as a background.
 * No tabs, no buttons. Every mob lives in this one screen.
 *
 * Layout (top-left = col 0):
 *
 *   Row 0-4: Mob slots (9 columns x 5 rows = 45 per page)
 *   Row 5:   Action row
 *              col 0 = Enable All
 *              col 1 = Disable All
 *              col 3 = Prev Page
 *              col 4 = Page info
 *              col 5 = Next Page
 *              col 8 = Save & Close
 */
public class MobToggleScreen extends class_437 {

    // ----------------------------------------------------------------
    //  Constants
    // ----------------------------------------------------------------

    private static final class_2960 CHEST_TEXTURE =
            class_2960.method_60655("minecraft", "textures/gui/container/generic_54.png");

    private static final int COLS = 9;
    private static final int TOTAL_ROWS = 6;
    private static final int MOB_ROWS = 5;
    /**
     * Slots are 18px squares. The 16px interior begins one pixel in from each edge, and both
     * isMouseInSlot and the overlays use that interior.
     */
    private static final int SLOT_SIZE = 18;
    private static final int GUI_WIDTH = 176;

    // Vanilla 54-slot chest layout:
    //   topHeight = 6 * 18 + 17 = 125   (top 6 slot rows + top rim)
    //   bottomRim = 7

    private static final int MOB_SLOTS_PER_PAGE = MOB_ROWS * COLS;

    // Action-row column indices
    private static final int COL_ENABLE_ALL  = 0;
    /**
     * Columns 2, 6 and 7 of the action row are left empty, so clicks there fall through to the
     * superclass.
     */
    private static final int COL_DISABLE_ALL = 1;
    private static final int COL_PREV_PAGE   = 3;
    private static final int COL_PAGE_INFO   = 4;
    private static final int COL_NEXT_PAGE   = 5;
    private static final int COL_SAVE_CLOSE  = 8;

    // ----------------------------------------------------------------
    //  State
    // ----------------------------------------------------------------

    private int guiX, guiY;
    /**
     * Zero-based. It is not reset in method_25426, so a repeated init clamps the current page
     * instead of returning to the first one.
     */
    private int page = 0;
    /**
     * Always at least 1 once method_25426 has run.
     */
    private int totalPages;

    /**
     * One entry per unique mob id, in catalogue order. Page p shows indices p*45 through p*45+44.
     */
    private final List<MobSlot> mobSlots = new ArrayList<>();

    // ----------------------------------------------------------------
    //  Inner class
    // ----------------------------------------------------------------

    private record MobSlot(String mobId, String displayName, String category, class_1799 icon) {}

    // ================================================================
    //  Constructor / init
    // ================================================================

    public MobToggleScreen() {
        super(class_2561.method_43471("mobtoggle.screen.title"));
    }

    @Override
    protected void method_25426() {
        buildMobSlots();

        // With the 33 unique ids, ceil(33/45) gives 1 page. Math.max keeps the count at 1 even for
        // an empty list, so the clamp below never drives page below 0.
        totalPages = Math.max(1, (int) Math.ceil((double) mobSlots.size() / MOB_SLOTS_PER_PAGE));
        // Pulls an out-of-range page back to the last page, for example when init runs again.
        if (page >= totalPages) page = totalPages - 1;

        int topHeight   = TOTAL_ROWS * SLOT_SIZE + 17; // 125
        int guiHeight   = topHeight + 7; // 132
        // Subtracting the 176-by-132 panel from field_22789 and field_22790 and halving the
        // remainder centres the panel on each axis.
        guiX = (field_22789 - GUI_WIDTH) / 2;
        guiY = (field_22790 - guiHeight) / 2;
    }

    // ----------------------------------------------------------------
    //  Build the list of every mob we know about
    // ----------------------------------------------------------------

    private void buildMobSlots() {
        // Cleared first because init can run more than once on the same screen; without it every
        // slot would be appended again.
        mobSlots.clear();
        List<String> seen = new ArrayList<>();
        for (MobCategory cat : MobCategory.values()) {
            for (String mobId : cat.getMobIds()) {
                // The first category that lists an id supplies its tooltip category; later
                // duplicates are skipped.
                if (!seen.contains(mobId)) {
                    seen.add(mobId);
                    mobSlots.add(new MobSlot(mobId, formatMobName(mobId), cat.getDisplayName(), getSpawnEgg(mobId)));
                }
            }
        }
    }

    private String formatMobName(String mobId) {
        // Strips the namespace and title-cases each underscore-separated word, so
        // minecraft:wither_skeleton becomes Wither Skeleton.
        String name = mobId.contains(":") ? mobId.split(":")[1] : mobId;
        name = name.replace("_", " ");
        StringBuilder sb = new StringBuilder();
        for (String word : name.split(" ")) {
            // Empty pieces come from doubled or leading underscores and are skipped, so no extra
            // spaces appear.
            if (!word.isEmpty()) {
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
            }
        }
        return sb.toString().trim();
    }

    private class_1799 getSpawnEgg(String mobId) {
        String mobName = mobId.replace("minecraft:", "");
        // ender_dragon is special-cased to a fixed item instead of a registry lookup.
        if (mobName.equals("ender_dragon")) {
            return new class_1799(class_1802.field_8840);
        }
        class_2960 eggId = class_2960.method_60655("minecraft", mobName + "_spawn_egg");
        // Looks up minecraft:<name>_spawn_egg in field_41178. An id with no entry yields
        // field_8162, which is swapped below for field_8077 so every slot still has an icon.
        class_1792 egg = class_7923.field_41178.method_63535(eggId);
        // Unknown ids resolve to the registry's default (air)
        if (egg == class_1802.field_8162) {
            return new class_1799(class_1802.field_8077);
        }
        return new class_1799(egg);
    }

    // ================================================================
    //  Coordinate helpers
    // ================================================================

    /** Slot left-edge (including the 1-px border) */
    private int slotX(int col) {
        // Column 0 starts 8px from the panel's left edge, so column 3 starts at guiX + 62.
        return guiX + 8 + col * SLOT_SIZE;
    }

    private int slotY(int row) {
        // Row 0 starts 18px below the panel top, under the title, so the action row (row 5) starts
        // at guiY + 108.
        return guiY + 18 + row * SLOT_SIZE;
    }

    private boolean isMouseInSlot(int mouseX, int mouseY, int col, int row) {
        int sx = slotX(col);
        int sy = slotY(row);
        // Only the 16x16 interior counts, so the border pixels between neighbouring slots belong
        // to no slot. For a slot at sx = 8, x from 9 to 24 hits.
        return mouseX >= sx + 1 && mouseX < sx + SLOT_SIZE - 1
            && mouseY >= sy + 1 && mouseY < sy + SLOT_SIZE - 1;
    }

    // ================================================================
    //  Rendering
    // ================================================================

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawing order matters: the superclass first, then the background, icons and action row,
        // and tooltips last so they sit above everything else.
        super.method_25394(context, mouseX, mouseY, delta);

        // Background: top portion (rows 0-5 + rim), then bottom strip
        int topHeight   = TOTAL_ROWS * SLOT_SIZE + 17; // 125

        // Draws the upper 125px of the texture, covering six slot rows plus the top rim.
        context.method_25290(class_1921::method_62277, CHEST_TEXTURE,
                guiX, guiY, 0, 0, GUI_WIDTH, topHeight, 256, 256);
        // Adds a 7px bottom rim directly below, closing the panel at a height of 132.
        context.method_25290(class_1921::method_62277, CHEST_TEXTURE,
                guiX, guiY + topHeight, 0, 126, GUI_WIDTH, 7, 256, 256);

        // Title in header area
        context.method_51439(field_22793, field_22785, guiX + 8, guiY + 6, 0x404040, false);

        renderMobSlots(context, mouseX, mouseY);
        renderActionRow(context, mouseX, mouseY);
        renderTooltips(context, mouseX, mouseY);
    }

    private void renderMobSlots(class_332 context, int mouseX, int mouseY) {
        int startIdx = page * MOB_SLOTS_PER_PAGE;

        for (int row = 0; row < MOB_ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = startIdx + row * COLS + col;
                // The break only leaves the current row, but every later row breaks at its first
                // column because idx keeps growing. A short last page therefore just stops
                // drawing.
                if (idx >= mobSlots.size()) break;

                MobSlot slot = mobSlots.get(idx);
                int sx = slotX(col);
                int sy = slotY(row);

                context.method_51427(slot.icon, sx + 1, sy + 1);

                if (MobToggle.CONFIG.isSpawnDisabled(slot.mobId)) {
                    // Disabled mobs get a half-transparent red overlay; the 0x80 alpha byte lets
                    // the icon show through.
                    context.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, 0x80FF0000);
                }

                if (isMouseInSlot(mouseX, mouseY, col, row)) {
                    // The hover highlight is drawn after the red overlay, so a hovered disabled
                    // mob shows both blended together.
                    context.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, 0x80FFFFFF);
                }
            }
        }
    }

    private void renderActionRow(class_332 context, int mouseX, int mouseY) {
        renderActionItem(context, mouseX, mouseY, COL_ENABLE_ALL, class_1802.field_8687);
        renderActionItem(context, mouseX, mouseY, COL_DISABLE_ALL, class_1802.field_8725);

        // The previous and next icons appear only when a page exists in that direction. The
        // tooltip and click code test the same conditions, so a hidden arrow never responds.
        if (page > 0) {
            renderActionItem(context, mouseX, mouseY, COL_PREV_PAGE, class_1802.field_8107);
        }

        renderActionItem(context, mouseX, mouseY, COL_PAGE_INFO, class_1802.field_8407);

        if (page < totalPages - 1) {
            renderActionItem(context, mouseX, mouseY, COL_NEXT_PAGE, class_1802.field_8236);
        }

        renderActionItem(context, mouseX, mouseY, COL_SAVE_CLOSE, class_1802.field_8674);
    }

    private void renderActionItem(class_332 context, int mouseX, int mouseY, int col, class_1792 item) {
        int sx = slotX(col);
        int sy = slotY(MOB_ROWS); // action row is the extra row

        context.method_51427(new class_1799(item), sx + 1, sy + 1);

        if (isMouseInSlot(mouseX, mouseY, col, MOB_ROWS)) {
            context.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, 0x80FFFFFF);
        }
    }

    // ----------------------------------------------------------------
    //  Tooltips
    // ----------------------------------------------------------------

    private void renderTooltips(class_332 context, int mouseX, int mouseY) {
        // Mob slots first
        int startIdx = page * MOB_SLOTS_PER_PAGE;
        for (int row = 0; row < MOB_ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = startIdx + row * COLS + col;
                // Same early stop as in renderMobSlots, so the tooltip window matches the drawn
                // icons.
                if (idx >= mobSlots.size()) break;

                if (isMouseInSlot(mouseX, mouseY, col, row)) {
                    MobSlot slot = mobSlots.get(idx);
                    boolean enabled = MobToggle.CONFIG.isEnabled(slot.mobId);
                    List<class_2561> tooltip = new ArrayList<>();
                    tooltip.add(class_2561.method_43470(slot.displayName).method_27692(class_124.field_1068));
                    tooltip.add(class_2561.method_43470(slot.category).method_27692(class_124.field_1080));
                    if (enabled) {
                        tooltip.add(class_2561.method_43470("Spawning: Enabled").method_27692(class_124.field_1060));
                    } else {
                        tooltip.add(class_2561.method_43470("Spawning: Disabled").method_27692(class_124.field_1061));
                    }
                    tooltip.add(class_2561.method_43470("Click to toggle").method_27692(class_124.field_1063));
                    context.method_51434(field_22793, tooltip, mouseX, mouseY);
                    // Returning on the first match draws at most one tooltip per frame, and a mob
                    // tooltip skips the action-row check.
                    return;
                }
            }
        }

        // Action row
        record ActionTooltip(int col, String label, boolean visible) {}

        // visible repeats the conditions from renderActionRow. The page label is one-based, so
        // page 0 of 1 reads Page 1/1.
        ActionTooltip[] actions = {
                new ActionTooltip(COL_ENABLE_ALL,  "Enable All",          true),
                new ActionTooltip(COL_DISABLE_ALL, "Disable All",         true),
                new ActionTooltip(COL_PREV_PAGE,   "Previous Page",       page > 0),
                new ActionTooltip(COL_PAGE_INFO,   "Page " + (page + 1) + "/" + totalPages, true),
                new ActionTooltip(COL_NEXT_PAGE,   "Next Page",           page < totalPages - 1),
                new ActionTooltip(COL_SAVE_CLOSE,  "Save & Close",        true)
        };

        for (ActionTooltip a : actions) {
            if (a.visible && isMouseInSlot(mouseX, mouseY, a.col, MOB_ROWS)) {
                context.method_51434(field_22793, List.of(class_2561.method_43470(a.label)), mouseX, mouseY);
                return;
            }
        }
    }

    // ================================================================
    //  Input
    // ================================================================

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here; every other button goes straight to the superclass.
        if (button != 0) return super.method_25402(mouseX, mouseY, button);

        // Truncating to int matches the integer hit tests used while drawing.
        int mx = (int) mouseX;
        int my = (int) mouseY;

        // Mob slots
        int startIdx = page * MOB_SLOTS_PER_PAGE;
        for (int row = 0; row < MOB_ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int idx = startIdx + row * COLS + col;
                if (idx >= mobSlots.size()) break;

                if (isMouseInSlot(mx, my, col, row)) {
                    MobSlot slot = mobSlots.get(idx);
                    boolean enabled = MobToggle.CONFIG.isEnabled(slot.mobId);
                    // Flips one mob in memory. The next frame shows the change, but nothing is
                    // written to disk yet.
                    MobToggle.CONFIG.setEnabled(slot.mobId, !enabled);
                    return true;
                }
            }
        }

        // Action row
        if (isMouseInSlot(mx, my, COL_ENABLE_ALL, MOB_ROWS)) {
            MobToggle.CONFIG.enableAll();
            return true;
        }
        if (isMouseInSlot(mx, my, COL_DISABLE_ALL, MOB_ROWS)) {
            MobToggle.CONFIG.disableAll();
            return true;
        }
        // The page bound is checked before the hit test, so a click on a hidden arrow falls
        // through to the superclass.
        if (page > 0 && isMouseInSlot(mx, my, COL_PREV_PAGE, MOB_ROWS)) {
            page--;
            return true;
        }
        if (page < totalPages - 1 && isMouseInSlot(mx, my, COL_NEXT_PAGE, MOB_ROWS)) {
            page++;
            return true;
        }
        if (isMouseInSlot(mx, my, COL_SAVE_CLOSE, MOB_ROWS)) {
            // save runs before closing. If it fails, the error is only logged and the screen
            // closes anyway.
            MobToggle.CONFIG.save();
            method_25419();
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25419() {
        // Passing null to method_1507 clears the current screen; the command opens this screen
        // through that same method.
        field_22787.method_1507(null);
    }
}
