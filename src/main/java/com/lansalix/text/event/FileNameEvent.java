package com.lansalix.text.event;

/**
 * Posted when the share image is saved; name is its file path.
 */
public class FileNameEvent {

    private String name;

    public FileNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
