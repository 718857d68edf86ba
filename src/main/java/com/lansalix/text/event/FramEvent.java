/*
 * Event object holding one boolean flag, set in the constructor and changeable through its setter.
 */
package com.lansalix.text.event;

public class FramEvent {

    private boolean isLand;

    public FramEvent(boolean isLand) {
        this.isLand = isLand;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }
}
