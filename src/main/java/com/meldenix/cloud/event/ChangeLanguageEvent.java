/*
 * Event carrying a language string set once at construction and read through getLanguage; match
 * returns true for any argument.
 */
package com.meldenix.cloud.event;

public class ChangeLanguageEvent extends BaseEvent {
    private String language;

    public ChangeLanguageEvent(EventType eventType, String language) {
        super(eventType);
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean match(Object object) {
        return true;
    }
}
