/*
 * Redraw modes checked after a slot's click action runs; null means none.
 */
package com.galravia.menu.buttons;

public enum ButtonType {
    UPDATE,
    UPDATEFORALL
}
