/*
 * Carries one boolean flag as an event object; the constructor sets it and the setter can change
 * it later.
 */
package com.lansalix.text.event;

public class ExitEvent {

    private boolean isLand;

    public ExitEvent(boolean isLand) {
        this.isLand = isLand;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }
}
