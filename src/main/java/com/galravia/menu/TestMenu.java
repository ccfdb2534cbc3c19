/*
 * Builds a sample 54-slot menu with viewer ID "test", so every instance shares one viewer group.
 * It shows a toggle button and a random-material button whose update reaches all viewers. It plays
 * a sound on open, logs to chat on close and cancels general clicks.
 */
package com.galravia.menu;

import com.galravia.menu.buttons.BooleanButton;
import com.galravia.menu.buttons.ButtonType;
import com.galravia.menu.buttons.TextButton;
import com.galravia.utils.Debug;
import com.galravia.utils.ItemUtil;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

public class TestMenu extends Menu {

    boolean enable = true;

    public TestMenu() {
        super("#6faf90Test", 54, "test");


        //BooleanButton: green wool when enabled, red wool when disabled
        BooleanButton button = new BooleanButton(new ItemStack(Material.GREEN_WOOL), new ItemStack(Material.RED_WOOL), enable);

        button.setButtonType(ButtonType.UPDATE);
        setButton(1, button, (p, e) -> {
            // Action button: toggle the flag and pass it to the button
            enable = !enable;
            button.setVariable(enable);
        });

        //Test Material button
        List<Material> materials = List.of(Material.values());
        materials.stream().filter(Material::isBlock);
        // nextInt(20) gives an index from 0 to 19, so only the first twenty Material constants in
        // declaration order can be picked.
        Random random = new Random();
        TextButton textButton = new TextButton(ItemUtil.create(new ItemStack(materials.get(random.nextInt(20))), "#d344daTitle"), ButtonType.UPDATEFORALL);
        // Each click swaps the text button's item for another of those twenty materials.
        setButton(2, textButton, (p, e) -> textButton.setItemStack(new ItemStack(materials.get(random.nextInt(20)))));

        //Actions
        setMenuOpenAction(p -> p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1, 1));
        setMenuClose(p -> Debug.logChat(p.getInventory().getContents().toString()));
        // Both general handlers cancel every click event they get, keeping items in place.
        setGeneralInvClickAction((player, event) -> {
            event.setCancelled(true);
        });
        setGeneralClickAction((player, event) -> {
            event.setCancelled(true);
        });


    }
}
