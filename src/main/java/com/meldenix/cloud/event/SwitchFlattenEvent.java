/*
 * Carries a position, two boolean flags and a FlattenImageModel, set once and exposed by getters,
 * and match accepts any object.
 */
package com.meldenix.cloud.event;

import com.meldenix.cloud.model.FlattenImageModel;

public class SwitchFlattenEvent extends BaseEvent {

    private boolean isTwoPage;
    private boolean isFolder;
    private FlattenImageModel flattenImageModel;
    private int position;

    /**
     * The two adjacent booleans arrive as isFolder then isTwoPage, which the compiler cannot catch
     * if swapped at a call site. The body assigns by name, so its order differs harmlessly from
     * the parameters, and the model is kept by reference.
     */
    public SwitchFlattenEvent(EventType eventType, int position, boolean isFolder, boolean isTwoPage, FlattenImageModel flattenImageModel) {
        super(eventType);
        this.position = position;
        this.isTwoPage = isTwoPage;
        this.isFolder = isFolder;
        this.flattenImageModel = flattenImageModel;
    }

    public boolean isTwoPage() {
        return isTwoPage;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public FlattenImageModel getFlattenImageModel() {
        return flattenImageModel;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
