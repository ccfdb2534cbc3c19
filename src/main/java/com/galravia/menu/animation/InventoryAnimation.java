/*
 * Base for menu animations: start runs the subclass's setAnimation on the main thread every tick,
 * and stop cancels that task and rewinds position so the next start begins from the first step.
 */
package com.galravia.menu.animation;

import com.galravia.Liba;
import com.galravia.menu.Menu;
import com.galravia.utils.Debug;

import java.util.List;

import org.bukkit.Bukkit;

public abstract class InventoryAnimation {

    Menu menu;
    int task;
    List<Integer> slots;

    int position = 0; // Текущая позиция анимации

    public InventoryAnimation(Menu menu, List<Integer> slots) {
        this.menu = menu;
        this.slots = slots;
    }

    public abstract void setAnimation();

    public void start() {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Liba.getPlugin(), this::setAnimation, 0, 1);
        Debug.logChat("Anim start");
    }

    public void stop() {
        Bukkit.getScheduler().cancelTask(task);
        task = 0;
        Debug.logChat("Anim stop");
        position = 0;
    }

    /**
     * Both the 0 that stop leaves and the -1 that a failed schedule returns read as off.
     */
    public boolean isEnable() {
        return task > 0;
    }
}
